/*
 * Supplies an ObserveOfflineDataUpdatesErrorUseCaseType by passing a BeekeeperSdk, taken from its
 * provider at get() time, to
 * MultiplatformProvidersModule.provideObserveOfflineDataUpdatesErrorUseCase. The static helper is
 * the single place the module is called, so the null check applies whether the use case is built
 * through get() or directly. No state beyond the provider is kept.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveOfflineDataUpdatesErrorUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideObserveOfflineDataUpdatesErrorUseCaseFactory implements Factory<ObserveOfflineDataUpdatesErrorUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideObserveOfflineDataUpdatesErrorUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public ObserveOfflineDataUpdatesErrorUseCaseType get() {
    // The provider is resolved here, not in the constructor, so building the factory never
    // requests the SDK.
    return provideObserveOfflineDataUpdatesErrorUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideObserveOfflineDataUpdatesErrorUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideObserveOfflineDataUpdatesErrorUseCaseFactory(beekeeperSdkProvider);
  }

  public static ObserveOfflineDataUpdatesErrorUseCaseType provideObserveOfflineDataUpdatesErrorUseCase(
      BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideObserveOfflineDataUpdatesErrorUseCase(beekeeperSdk));
  }
}
