/*
 * Supplies a GetOfflineSyncErrorDialogUseCaseType to the Dagger graph by delegating to
 * UIModule.provideGetOfflineSyncErrorDialogUseCase. The constructor and create() only store the
 * two providers. Each get() resolves both providers, passes the results to the static provision
 * method, and returns the module's value only after a null check.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveManifestSyncErrorUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveOfflineDataUpdatesErrorUseCaseType;
import ch.beekeeper.sdk.ui.usecases.dialog.GetOfflineSyncErrorDialogUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvideGetOfflineSyncErrorDialogUseCaseFactory implements Factory<GetOfflineSyncErrorDialogUseCaseType> {
  /**
   * Source of the manifest-sync error observer. It is kept unresolved, so nothing is fetched until
   * get() runs.
   */
  private final Provider<ObserveManifestSyncErrorUseCaseType> observeManifestSyncErrorUseCaseProvider;

  private final Provider<ObserveOfflineDataUpdatesErrorUseCaseType> observeOfflineDataUpdatesErrorUseCaseProvider;

  public UIModule_ProvideGetOfflineSyncErrorDialogUseCaseFactory(
      Provider<ObserveManifestSyncErrorUseCaseType> observeManifestSyncErrorUseCaseProvider,
      Provider<ObserveOfflineDataUpdatesErrorUseCaseType> observeOfflineDataUpdatesErrorUseCaseProvider) {
    this.observeManifestSyncErrorUseCaseProvider = observeManifestSyncErrorUseCaseProvider;
    this.observeOfflineDataUpdatesErrorUseCaseProvider = observeOfflineDataUpdatesErrorUseCaseProvider;
  }

  @Override
  public GetOfflineSyncErrorDialogUseCaseType get() {
    // Both providers are queried on every call, manifest first. Whether the result is shared or
    // fresh depends on how these providers and UIModule are scoped.
    return provideGetOfflineSyncErrorDialogUseCase(observeManifestSyncErrorUseCaseProvider.get(), observeOfflineDataUpdatesErrorUseCaseProvider.get());
  }

  public static UIModule_ProvideGetOfflineSyncErrorDialogUseCaseFactory create(
      Provider<ObserveManifestSyncErrorUseCaseType> observeManifestSyncErrorUseCaseProvider,
      Provider<ObserveOfflineDataUpdatesErrorUseCaseType> observeOfflineDataUpdatesErrorUseCaseProvider) {
    return new UIModule_ProvideGetOfflineSyncErrorDialogUseCaseFactory(observeManifestSyncErrorUseCaseProvider, observeOfflineDataUpdatesErrorUseCaseProvider);
  }

  public static GetOfflineSyncErrorDialogUseCaseType provideGetOfflineSyncErrorDialogUseCase(
      ObserveManifestSyncErrorUseCaseType observeManifestSyncErrorUseCase,
      ObserveOfflineDataUpdatesErrorUseCaseType observeOfflineDataUpdatesErrorUseCase) {
    // checkNotNullFromProvides throws if UIModule returns null, so a caller never receives a null
    // use case. This static method can also be called directly with ready instances, skipping the
    // providers.
    return Preconditions.checkNotNullFromProvides(UIModule.provideGetOfflineSyncErrorDialogUseCase(observeManifestSyncErrorUseCase, observeOfflineDataUpdatesErrorUseCase));
  }
}
