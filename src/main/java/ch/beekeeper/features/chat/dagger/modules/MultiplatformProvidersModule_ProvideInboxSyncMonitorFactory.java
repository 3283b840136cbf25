/*
 * Obtains the InboxSyncMonitorType from a BeekeeperSdk. get() resolves the SDK provider and passes
 * the SDK to the static provideInboxSyncMonitor, which delegates to MultiplatformProvidersModule
 * and checks for null.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.chats.InboxSyncMonitorType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideInboxSyncMonitorFactory implements Factory<InboxSyncMonitorType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideInboxSyncMonitorFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public InboxSyncMonitorType get() {
    // The SDK is looked up on each call, not at construction time.
    return provideInboxSyncMonitor(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideInboxSyncMonitorFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideInboxSyncMonitorFactory(beekeeperSdkProvider);
  }

  public static InboxSyncMonitorType provideInboxSyncMonitor(BeekeeperSdk beekeeperSdk) {
    // Fails with a NullPointerException instead of returning null from the module.
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideInboxSyncMonitor(beekeeperSdk));
  }
}
