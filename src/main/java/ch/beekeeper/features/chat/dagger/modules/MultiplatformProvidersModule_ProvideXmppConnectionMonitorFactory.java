/*
 * Obtains the XMPPConnectionMonitorType from a BeekeeperSdk. get() resolves the SDK provider and
 * calls the static provideXmppConnectionMonitor, which asks MultiplatformProvidersModule for the
 * monitor and rejects a null result.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideXmppConnectionMonitorFactory implements Factory<XMPPConnectionMonitorType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideXmppConnectionMonitorFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public XMPPConnectionMonitorType get() {
    // The SDK provider is queried on every call, and the module method runs again each time.
    return provideXmppConnectionMonitor(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideXmppConnectionMonitorFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideXmppConnectionMonitorFactory(beekeeperSdkProvider);
  }

  public static XMPPConnectionMonitorType provideXmppConnectionMonitor(BeekeeperSdk beekeeperSdk) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideXmppConnectionMonitor(beekeeperSdk));
  }
}
