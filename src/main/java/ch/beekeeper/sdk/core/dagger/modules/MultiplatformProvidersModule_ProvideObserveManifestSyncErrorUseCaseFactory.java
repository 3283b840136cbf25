/*
 * Supplies an ObserveManifestSyncErrorUseCaseType from
 * MultiplatformProvidersModule.provideObserveManifestSyncErrorUseCase, given a BeekeeperSdk
 * resolved from a provider. Control runs from get() to the static helper to the module, with a
 * null check on the way back. The factory keeps no result, so each get() repeats the whole path.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveManifestSyncErrorUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideObserveManifestSyncErrorUseCaseFactory implements Factory<ObserveManifestSyncErrorUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideObserveManifestSyncErrorUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public ObserveManifestSyncErrorUseCaseType get() {
    return provideObserveManifestSyncErrorUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideObserveManifestSyncErrorUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideObserveManifestSyncErrorUseCaseFactory(beekeeperSdkProvider);
  }

  public static ObserveManifestSyncErrorUseCaseType provideObserveManifestSyncErrorUseCase(
      BeekeeperSdk beekeeperSdk) {
    // Fails fast with NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideObserveManifestSyncErrorUseCase(beekeeperSdk));
  }
}
