/*
 * Supplies a StreamsSyncServiceType from a BeekeeperSdk via
 * MultiplatformProvidersModule.provideStreamsSyncServiceType; get() resolves the SDK and delegates
 * each time it is called.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.streams.sync.service.StreamsSyncServiceType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiplatformProvidersModule_ProvideStreamsSyncServiceTypeFactory implements Factory<StreamsSyncServiceType> {
  // Sole state; set once in the constructor and read on each get().
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideStreamsSyncServiceTypeFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public StreamsSyncServiceType get() {
    // No instance is kept here, so each repeated get() call invokes the module method once more.
    return provideStreamsSyncServiceType(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideStreamsSyncServiceTypeFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideStreamsSyncServiceTypeFactory(beekeeperSdkProvider);
  }

  public static StreamsSyncServiceType provideStreamsSyncServiceType(BeekeeperSdk beekeeperSdk) {
    // checkNotNullFromProvides rejects a null service with NullPointerException.
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideStreamsSyncServiceType(beekeeperSdk));
  }
}
