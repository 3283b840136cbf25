/*
 * Obtains the ChatsConnectionMonitorType from a BeekeeperSdk. get() resolves the SDK provider and
 * calls the static provideChatsConnectionMonitor, which asks MultiplatformProvidersModule for the
 * monitor and rejects a null result.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.chats.ChatsConnectionMonitorType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideChatsConnectionMonitorFactory implements Factory<ChatsConnectionMonitorType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideChatsConnectionMonitorFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public ChatsConnectionMonitorType get() {
    // The SDK is resolved at call time, so a factory created before the SDK exists still works
    // once it is available.
    return provideChatsConnectionMonitor(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideChatsConnectionMonitorFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideChatsConnectionMonitorFactory(beekeeperSdkProvider);
  }

  public static ChatsConnectionMonitorType provideChatsConnectionMonitor(BeekeeperSdk beekeeperSdk) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideChatsConnectionMonitor(beekeeperSdk));
  }
}
