/*
 * Supplies a PrepareWebContentForOfflineUseCaseType by passing the BeekeeperSdk from its provider
 * to MultiplatformProvidersModule.providePrepareWebContentForOfflineUseCase. The constructor and
 * create() only store the provider, so no SDK is requested until get() runs. Each get() calls the
 * module method again and keeps nothing.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PrepareWebContentForOfflineUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvidePrepareWebContentForOfflineUseCaseFactory implements Factory<PrepareWebContentForOfflineUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvidePrepareWebContentForOfflineUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public PrepareWebContentForOfflineUseCaseType get() {
    return providePrepareWebContentForOfflineUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvidePrepareWebContentForOfflineUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvidePrepareWebContentForOfflineUseCaseFactory(beekeeperSdkProvider);
  }

  /**
   * Static path that works without a factory instance. If the module returns null, the check
   * throws NullPointerException instead of passing null on.
   */
  public static PrepareWebContentForOfflineUseCaseType providePrepareWebContentForOfflineUseCase(
      BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.providePrepareWebContentForOfflineUseCase(beekeeperSdk));
  }
}
