/*
 * Supplies an OfflineDataSyncStatusObserverType built from a BeekeeperSdk. Construction only
 * stores the SDK provider; the SDK is fetched and passed to
 * MultiplatformProvidersModule.provideOfflineDataSyncStatusObserver each time get() runs.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.offline.utils.OfflineDataSyncStatusObserverType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiplatformProvidersModule_ProvideOfflineDataSyncStatusObserverFactory implements Factory<OfflineDataSyncStatusObserverType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideOfflineDataSyncStatusObserverFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public OfflineDataSyncStatusObserverType get() {
    // Because nothing is cached here, whether callers share one observer depends on what the
    // module method returns, not on this class.
    return provideOfflineDataSyncStatusObserver(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideOfflineDataSyncStatusObserverFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideOfflineDataSyncStatusObserverFactory(beekeeperSdkProvider);
  }

  public static OfflineDataSyncStatusObserverType provideOfflineDataSyncStatusObserver(
      BeekeeperSdk beekeeperSdk) {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideOfflineDataSyncStatusObserver(beekeeperSdk));
  }
}
