/*
 * Supplies an OfflineSyncErrorHandlerType from
 * MultiplatformProvidersModule.provideOfflineSyncErrorHandler, using a BeekeeperSdk resolved from
 * its provider when get() runs. get() and the static helper share one path ending in a null check,
 * and the factory holds only the provider, so each call asks the module again.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideOfflineSyncErrorHandlerFactory implements Factory<OfflineSyncErrorHandlerType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideOfflineSyncErrorHandlerFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public OfflineSyncErrorHandlerType get() {
    return provideOfflineSyncErrorHandler(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideOfflineSyncErrorHandlerFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideOfflineSyncErrorHandlerFactory(beekeeperSdkProvider);
  }

  public static OfflineSyncErrorHandlerType provideOfflineSyncErrorHandler(
      BeekeeperSdk beekeeperSdk) {
    // A null handler from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideOfflineSyncErrorHandler(beekeeperSdk));
  }
}
