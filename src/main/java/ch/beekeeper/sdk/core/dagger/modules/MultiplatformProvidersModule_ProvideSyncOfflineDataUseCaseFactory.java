/*
 * Supplies a SendOfflineDataUpdatesUseCaseType, obtained from
 * MultiplatformProvidersModule.provideSyncOfflineDataUseCase with the BeekeeperSdk that its
 * provider returns. Only get() touches the provider; construction just stores it.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SendOfflineDataUpdatesUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideSyncOfflineDataUseCaseFactory implements Factory<SendOfflineDataUpdatesUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideSyncOfflineDataUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  /**
   * The value bound as SendOfflineDataUpdatesUseCaseType comes from provideSyncOfflineDataUseCase.
   * Each call fetches the SDK and invokes that method again.
   */
  @Override
  public SendOfflineDataUpdatesUseCaseType get() {
    return provideSyncOfflineDataUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideSyncOfflineDataUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideSyncOfflineDataUseCaseFactory(beekeeperSdkProvider);
  }

  /**
   * Throws NullPointerException rather than returning null if the module method yields null.
   */
  public static SendOfflineDataUpdatesUseCaseType provideSyncOfflineDataUseCase(
      BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideSyncOfflineDataUseCase(beekeeperSdk));
  }
}
