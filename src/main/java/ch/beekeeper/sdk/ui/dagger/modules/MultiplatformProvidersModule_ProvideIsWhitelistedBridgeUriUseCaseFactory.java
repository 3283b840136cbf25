/*
 * Supplies an IsWhitelistedBridgeUriUseCaseType from a BeekeeperSdk by delegating to
 * MultiplatformProvidersModule.provideIsWhitelistedBridgeUriUseCase. The provider handed to the
 * constructor is the only state, and it is read only inside get().
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.bridge.usecase.IsWhitelistedBridgeUriUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiplatformProvidersModule_ProvideIsWhitelistedBridgeUriUseCaseFactory implements Factory<IsWhitelistedBridgeUriUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideIsWhitelistedBridgeUriUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public IsWhitelistedBridgeUriUseCaseType get() {
    return provideIsWhitelistedBridgeUriUseCase(beekeeperSdkProvider.get());
  }

  // Gives the same result as the constructor, so wiring code can build the factory through a
  // static call.
  public static MultiplatformProvidersModule_ProvideIsWhitelistedBridgeUriUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideIsWhitelistedBridgeUriUseCaseFactory(beekeeperSdkProvider);
  }

  public static IsWhitelistedBridgeUriUseCaseType provideIsWhitelistedBridgeUriUseCase(
      BeekeeperSdk beekeeperSdk) {
    // A null return from the module method ends in NullPointerException here rather than flowing
    // into an injected field.
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideIsWhitelistedBridgeUriUseCase(beekeeperSdk));
  }
}
