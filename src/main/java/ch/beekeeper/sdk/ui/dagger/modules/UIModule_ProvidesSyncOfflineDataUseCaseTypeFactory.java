/*
 * Supplies the SyncOfflineDataUseCaseType through UIModule.providesSyncOfflineDataUseCaseType,
 * with an OfflineModeSyncStarter as its only input. get() resolves the stored starter provider
 * each time and passes it on, while create() and the constructor just keep the provider.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SyncOfflineDataUseCaseType;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncStarter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvidesSyncOfflineDataUseCaseTypeFactory implements Factory<SyncOfflineDataUseCaseType> {
  private final Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider;

  public UIModule_ProvidesSyncOfflineDataUseCaseTypeFactory(
      Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider) {
    this.offlineModeSyncStarterProvider = offlineModeSyncStarterProvider;
  }

  @Override
  public SyncOfflineDataUseCaseType get() {
    return providesSyncOfflineDataUseCaseType(offlineModeSyncStarterProvider.get());
  }

  public static UIModule_ProvidesSyncOfflineDataUseCaseTypeFactory create(
      Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider) {
    return new UIModule_ProvidesSyncOfflineDataUseCaseTypeFactory(offlineModeSyncStarterProvider);
  }

  public static SyncOfflineDataUseCaseType providesSyncOfflineDataUseCaseType(
      OfflineModeSyncStarter offlineModeSyncStarter) {
    // The null check makes a missing module result fail here with an exception, rather than
    // surfacing later as a null use case.
    return Preconditions.checkNotNullFromProvides(UIModule.providesSyncOfflineDataUseCaseType(offlineModeSyncStarter));
  }
}
