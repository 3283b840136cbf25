/*
 * Dagger members injector that fills the two use case fields of NavigationExtensionSyncWorker, a
 * fetch use case and an update-if-needed use case, after the worker has been created.
 * injectMembers resolves each provider and assigns the result through the static inject methods.
 * Those methods write the worker's fields directly, so the fields must be visible to this package.
 */
package ch.beekeeper.sdk.ui.domains.more.workers;

import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationExtensionSyncWorker_MembersInjector implements MembersInjector<NavigationExtensionSyncWorker> {
  private final Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider;

  private final Provider<UpdateNavigationExtensionsIfNeededUseCase> updateNavigationExtensionsIfNeededUseCaseProvider;

  public NavigationExtensionSyncWorker_MembersInjector(Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider,
      Provider<UpdateNavigationExtensionsIfNeededUseCase> updateNavigationExtensionsIfNeededUseCaseProvider) {
    this.fetchNavigationExtensionsUseCaseProvider = fetchNavigationExtensionsUseCaseProvider;
    this.updateNavigationExtensionsIfNeededUseCaseProvider = updateNavigationExtensionsIfNeededUseCaseProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the interface.
   */
  public static MembersInjector<NavigationExtensionSyncWorker> create(Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider,
      Provider<UpdateNavigationExtensionsIfNeededUseCase> updateNavigationExtensionsIfNeededUseCaseProvider) {
    return new NavigationExtensionSyncWorker_MembersInjector(fetchNavigationExtensionsUseCaseProvider,
        updateNavigationExtensionsIfNeededUseCaseProvider);
  }

  @Override
  public void injectMembers(NavigationExtensionSyncWorker instance) {
    // The fetch use case is assigned first, then the update check. Neither assignment depends on
    // the other.
    injectFetchNavigationExtensionsUseCase(instance,
        fetchNavigationExtensionsUseCaseProvider.get());
    injectUpdateNavigationExtensionsIfNeededUseCase(instance,
        updateNavigationExtensionsIfNeededUseCaseProvider.get());
  }

  /**
   * Static, so a field can be set on an explicit instance without going through the stored
   * providers.
   */
  public static void injectFetchNavigationExtensionsUseCase(NavigationExtensionSyncWorker instance,
      FetchNavigationExtensionsUseCase fetchNavigationExtensionsUseCase) {
    instance.fetchNavigationExtensionsUseCase = fetchNavigationExtensionsUseCase;
  }

  /**
   * Overwrites any value already present on the worker.
   */
  public static void injectUpdateNavigationExtensionsIfNeededUseCase(NavigationExtensionSyncWorker instance,
      UpdateNavigationExtensionsIfNeededUseCase updateNavigationExtensionsIfNeededUseCase) {
    instance.updateNavigationExtensionsIfNeededUseCase = updateNavigationExtensionsIfNeededUseCase;
  }
}
