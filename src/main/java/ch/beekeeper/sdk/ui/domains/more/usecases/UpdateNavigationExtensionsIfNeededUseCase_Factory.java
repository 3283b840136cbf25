/*
 * Dagger factory for UpdateNavigationExtensionsIfNeededUseCase. It holds providers for the
 * navigation extension repository and the connectivity service and resolves both in get(). Both go
 * to newInstance, which forwards them to the constructor, where the connectivity service is handed
 * on to the base class.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases;

import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNavigationExtensionsIfNeededUseCase_Factory implements Factory<UpdateNavigationExtensionsIfNeededUseCase> {
  private final Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider;

  /**
   * Source of the ConnectivityService that the use case passes to its base class.
   */
  private final Provider<ConnectivityService> connectivityServiceProvider;

  public UpdateNavigationExtensionsIfNeededUseCase_Factory(Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    this.navigationExtensionRepositoryProvider = navigationExtensionRepositoryProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
  }

  @Override
  public UpdateNavigationExtensionsIfNeededUseCase get() {
    // Both providers are queried on each call, repository first, so repeated calls yield distinct
    // use case instances.
    return newInstance(navigationExtensionRepositoryProvider.get(),
        connectivityServiceProvider.get());
  }

  public static UpdateNavigationExtensionsIfNeededUseCase_Factory create(Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    return new UpdateNavigationExtensionsIfNeededUseCase_Factory(navigationExtensionRepositoryProvider,
        connectivityServiceProvider);
  }

  /**
   * Direct construction path that takes already-resolved dependencies.
   */
  public static UpdateNavigationExtensionsIfNeededUseCase newInstance(NavigationExtensionRepository navigationExtensionRepository,
      ConnectivityService connectivityService) {
    return new UpdateNavigationExtensionsIfNeededUseCase(navigationExtensionRepository,
        connectivityService);
  }
}
