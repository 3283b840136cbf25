/*
 * Supplies the SyncManifestUseCaseType by handing an OfflineModeSyncStarter to
 * UIModule.provideSyncManifestUseCase. The starter provider is stored at construction and resolved
 * on each get(), and a null result from the module causes an exception.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SyncManifestUseCaseType;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncStarter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvideSyncManifestUseCaseFactory implements Factory<SyncManifestUseCaseType> {
  /**
   * The same starter type also feeds UIModule_ProvidesSyncOfflineDataUseCaseTypeFactory, so both
   * sync use cases are built from an OfflineModeSyncStarter.
   */
  private final Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider;

  public UIModule_ProvideSyncManifestUseCaseFactory(
      Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider) {
    this.offlineModeSyncStarterProvider = offlineModeSyncStarterProvider;
  }

  @Override
  public SyncManifestUseCaseType get() {
    return provideSyncManifestUseCase(offlineModeSyncStarterProvider.get());
  }

  public static UIModule_ProvideSyncManifestUseCaseFactory create(
      Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider) {
    return new UIModule_ProvideSyncManifestUseCaseFactory(offlineModeSyncStarterProvider);
  }

  public static SyncManifestUseCaseType provideSyncManifestUseCase(
      OfflineModeSyncStarter offlineModeSyncStarter) {
    return Preconditions.checkNotNullFromProvides(UIModule.provideSyncManifestUseCase(offlineModeSyncStarter));
  }
}
