/*
 * Dagger factory that creates FetchNavigationExtensionsUseCase from one
 * NavigationExtensionRepository provider. get() resolves the provider and delegates to
 * newInstance.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases;

import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchNavigationExtensionsUseCase_Factory implements Factory<FetchNavigationExtensionsUseCase> {
  /**
   * Kept as a provider so the repository is looked up only when an instance is requested.
   */
  private final Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider;

  public FetchNavigationExtensionsUseCase_Factory(Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider) {
    this.navigationExtensionRepositoryProvider = navigationExtensionRepositoryProvider;
  }

  @Override
  public FetchNavigationExtensionsUseCase get() {
    // A new use case is returned on each call. Sharing of the repository is left to the provider.
    return newInstance(navigationExtensionRepositoryProvider.get());
  }

  /**
   * Static alias for the constructor that wraps the provider without resolving it.
   */
  public static FetchNavigationExtensionsUseCase_Factory create(Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider) {
    return new FetchNavigationExtensionsUseCase_Factory(navigationExtensionRepositoryProvider);
  }

  public static FetchNavigationExtensionsUseCase newInstance(NavigationExtensionRepository navigationExtensionRepository) {
    return new FetchNavigationExtensionsUseCase(navigationExtensionRepository);
  }
}
