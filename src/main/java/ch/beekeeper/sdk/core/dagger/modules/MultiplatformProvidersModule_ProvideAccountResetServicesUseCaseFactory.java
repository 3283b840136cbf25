/*
 * Supplies an AccountResetServicesUseCaseType by asking MultiplatformProvidersModule to derive it
 * from a BeekeeperSdk obtained from the provider. The SDK is only fetched when get() runs, and the
 * static helper applies the same null check for callers that already hold one. No use case is kept
 * between calls.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideAccountResetServicesUseCaseFactory implements Factory<AccountResetServicesUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideAccountResetServicesUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public AccountResetServicesUseCaseType get() {
    return provideAccountResetServicesUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideAccountResetServicesUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideAccountResetServicesUseCaseFactory(beekeeperSdkProvider);
  }

  public static AccountResetServicesUseCaseType provideAccountResetServicesUseCase(
      BeekeeperSdk beekeeperSdk) {
    // A null from the module method becomes a NullPointerException here, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideAccountResetServicesUseCase(beekeeperSdk));
  }
}
