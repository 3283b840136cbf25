/*
 * Builds a FetchAndStoreStreamsUseCase by pulling a StreamRepository from its provider and passing
 * it to CoreModule.provideFetchAndStoreStreamsUseCase. The injected get() and the static helper
 * share one path, so both apply the same null check. The factory keeps no use case of its own, so
 * each get() builds through the module again.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStoreStreamsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideFetchAndStoreStreamsUseCaseFactory implements Factory<FetchAndStoreStreamsUseCase> {
  /**
   * Only resolved inside get(), so no repository is requested when the factory itself is built.
   */
  private final Provider<StreamRepository> streamRepositoryProvider;

  public CoreModule_ProvideFetchAndStoreStreamsUseCaseFactory(
      Provider<StreamRepository> streamRepositoryProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
  }

  @Override
  public FetchAndStoreStreamsUseCase get() {
    return provideFetchAndStoreStreamsUseCase(streamRepositoryProvider.get());
  }

  public static CoreModule_ProvideFetchAndStoreStreamsUseCaseFactory create(
      Provider<StreamRepository> streamRepositoryProvider) {
    return new CoreModule_ProvideFetchAndStoreStreamsUseCaseFactory(streamRepositoryProvider);
  }

  public static FetchAndStoreStreamsUseCase provideFetchAndStoreStreamsUseCase(
      StreamRepository streamRepository) {
    return Preconditions.checkNotNullFromProvides(CoreModule.provideFetchAndStoreStreamsUseCase(streamRepository));
  }
}
