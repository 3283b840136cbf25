/*
 * Supplies GetCallIdUseCaseType by resolving the BeekeeperSdk and passing it to
 * MultiplatformProvidersModule.provideGetCallIdUseCase, with a null check on the result.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallIdUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideGetCallIdUseCaseFactory implements Factory<GetCallIdUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideGetCallIdUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public GetCallIdUseCaseType get() {
    return provideGetCallIdUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideGetCallIdUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideGetCallIdUseCaseFactory(beekeeperSdkProvider);
  }

  /**
   * Throws a NullPointerException if the module yields null. Otherwise it returns the module's
   * value as is.
   */
  public static GetCallIdUseCaseType provideGetCallIdUseCase(BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideGetCallIdUseCase(beekeeperSdk));
  }
}
