/*
 * Builds UpdateStreamIfNeededUseCase instances for Dagger from two providers, one for a
 * StreamRepository and one for a ConnectivityService. create and the constructor only store the
 * providers, so nothing is resolved until get() runs. get() then resolves both and hands them to
 * newInstance, which calls the constructor.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases;

import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateStreamIfNeededUseCase_Factory implements Factory<UpdateStreamIfNeededUseCase> {
  private final Provider<StreamRepository> streamRepositoryProvider;

  private final Provider<ConnectivityService> networkProvider;

  public UpdateStreamIfNeededUseCase_Factory(Provider<StreamRepository> streamRepositoryProvider,
      Provider<ConnectivityService> networkProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public UpdateStreamIfNeededUseCase get() {
    // The argument order must match the constructor: the repository first, then the connectivity
    // service held in networkProvider.
    return newInstance(streamRepositoryProvider.get(), networkProvider.get());
  }

  public static UpdateStreamIfNeededUseCase_Factory create(Provider<StreamRepository> streamRepositoryProvider,
      Provider<ConnectivityService> networkProvider) {
    return new UpdateStreamIfNeededUseCase_Factory(streamRepositoryProvider, networkProvider);
  }

  public static UpdateStreamIfNeededUseCase newInstance(StreamRepository streamRepository,
      ConnectivityService network) {
    return new UpdateStreamIfNeededUseCase(streamRepository, network);
  }
}
