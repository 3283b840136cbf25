/*
 * Supplies a PurgeOfflineManifestsDataUseCaseType by handing the BeekeeperSdk from its provider to
 * MultiplatformProvidersModule.providePurgeOfflineManifestsDataUseCase. Storing the provider at
 * construction defers the SDK lookup until get(). Every get() repeats both the lookup and the
 * module call.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PurgeOfflineManifestsDataUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvidePurgeOfflineManifestsDataUseCaseFactory implements Factory<PurgeOfflineManifestsDataUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvidePurgeOfflineManifestsDataUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public PurgeOfflineManifestsDataUseCaseType get() {
    return providePurgeOfflineManifestsDataUseCase(beekeeperSdkProvider.get());
  }

  /**
   * Equivalent to the constructor and returns a new factory on each call. Two factories built over
   * one provider share only that provider.
   */
  public static MultiplatformProvidersModule_ProvidePurgeOfflineManifestsDataUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvidePurgeOfflineManifestsDataUseCaseFactory(beekeeperSdkProvider);
  }

  /**
   * A null result from the module method ends in a NullPointerException here.
   */
  public static PurgeOfflineManifestsDataUseCaseType providePurgeOfflineManifestsDataUseCase(
      BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.providePurgeOfflineManifestsDataUseCase(beekeeperSdk));
  }
}
