/*
 * Produces FetchAndStoreStreamsUseCase objects for Dagger from a single StreamRepository provider,
 * which is resolved again in every get() call and passed to newInstance.
 */
package ch.beekeeper.sdk.core.domains.streams.sync;

import ch.beekeeper.sdk.core.domains.streams.StreamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAndStoreStreamsUseCase_Factory implements Factory<FetchAndStoreStreamsUseCase> {
  private final Provider<StreamRepository> streamsRepositoryProvider;

  public FetchAndStoreStreamsUseCase_Factory(
      Provider<StreamRepository> streamsRepositoryProvider) {
    this.streamsRepositoryProvider = streamsRepositoryProvider;
  }

  @Override
  public FetchAndStoreStreamsUseCase get() {
    // One new use case per call, built around whatever repository the provider returns at that
    // time.
    return newInstance(streamsRepositoryProvider.get());
  }

  public static FetchAndStoreStreamsUseCase_Factory create(
      Provider<StreamRepository> streamsRepositoryProvider) {
    return new FetchAndStoreStreamsUseCase_Factory(streamsRepositoryProvider);
  }

  public static FetchAndStoreStreamsUseCase newInstance(StreamRepository streamsRepository) {
    return new FetchAndStoreStreamsUseCase(streamsRepository);
  }
}
