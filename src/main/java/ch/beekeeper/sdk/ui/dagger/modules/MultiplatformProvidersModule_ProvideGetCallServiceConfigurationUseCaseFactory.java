/*
 * Supplies the GetCallServiceConfigurationType binding. get() obtains the BeekeeperSdk from its
 * provider, and the static method asks MultiplatformProvidersModule to build the use case from
 * that SDK.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallServiceConfigurationType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideGetCallServiceConfigurationUseCaseFactory implements Factory<GetCallServiceConfigurationType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideGetCallServiceConfigurationUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public GetCallServiceConfigurationType get() {
    return provideGetCallServiceConfigurationUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideGetCallServiceConfigurationUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideGetCallServiceConfigurationUseCaseFactory(beekeeperSdkProvider);
  }

  /**
   * Can be called directly with an SDK already in hand. A null from the module is turned into a
   * NullPointerException by checkNotNullFromProvides.
   */
  public static GetCallServiceConfigurationType provideGetCallServiceConfigurationUseCase(
      BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideGetCallServiceConfigurationUseCase(beekeeperSdk));
  }
}
