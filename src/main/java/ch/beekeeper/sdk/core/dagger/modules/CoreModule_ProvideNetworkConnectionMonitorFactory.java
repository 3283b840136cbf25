/*
 * Supplies a NetworkConnectionMonitor from CoreModule.provideNetworkConnectionMonitor, using a
 * Context taken from its provider each time get() runs. Its only state is that provider, so the
 * factory itself keeps no monitor between calls.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import android.content.Context;

import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideNetworkConnectionMonitorFactory implements Factory<NetworkConnectionMonitor> {
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideNetworkConnectionMonitorFactory(Provider<Context> contextProvider) {
    // Stored unresolved; the Context is only requested when get() is called.
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectionMonitor get() {
    return provideNetworkConnectionMonitor(contextProvider.get());
  }

  public static CoreModule_ProvideNetworkConnectionMonitorFactory create(
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideNetworkConnectionMonitorFactory(contextProvider);
  }

  public static NetworkConnectionMonitor provideNetworkConnectionMonitor(Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.provideNetworkConnectionMonitor(context));
  }
}
