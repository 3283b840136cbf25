/*
 * Supplies a BridgeActionProcessorType from
 * MultiplatformProvidersModule.provideBridgeActionProcessor, feeding it the BeekeeperSdk resolved
 * from a provider at get() time. Like the other SDK-backed factories, its only state is that
 * provider, and both get() and the static helper end in the same null check.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.bridge.BridgeActionProcessorType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideBridgeActionProcessorFactory implements Factory<BridgeActionProcessorType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideBridgeActionProcessorFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public BridgeActionProcessorType get() {
    // The SDK provider is queried on every call, and a processor is requested from the module each
    // time.
    return provideBridgeActionProcessor(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideBridgeActionProcessorFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideBridgeActionProcessorFactory(beekeeperSdkProvider);
  }

  public static BridgeActionProcessorType provideBridgeActionProcessor(
      BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideBridgeActionProcessor(beekeeperSdk));
  }
}
