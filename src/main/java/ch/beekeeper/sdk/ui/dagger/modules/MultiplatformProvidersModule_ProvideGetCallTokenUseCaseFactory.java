/*
 * Supplies GetCallTokenUseCaseType by feeding the BeekeeperSdk from its provider into
 * MultiplatformProvidersModule, with the result checked for null before it is returned.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallTokenUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideGetCallTokenUseCaseFactory implements Factory<GetCallTokenUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideGetCallTokenUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public GetCallTokenUseCaseType get() {
    return provideGetCallTokenUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideGetCallTokenUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideGetCallTokenUseCaseFactory(beekeeperSdkProvider);
  }

  /**
   * Fails with a NullPointerException when the module returns null, so injection sites never see
   * null.
   */
  public static GetCallTokenUseCaseType provideGetCallTokenUseCase(BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideGetCallTokenUseCase(beekeeperSdk));
  }
}
