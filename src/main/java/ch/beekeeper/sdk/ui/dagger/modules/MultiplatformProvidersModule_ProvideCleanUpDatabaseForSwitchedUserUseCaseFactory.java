/*
 * Supplies CleanUpDatabaseForSwitchedUserUseCaseType by passing the BeekeeperSdk to
 * MultiplatformProvidersModule. The SDK is pulled from its provider inside get(), not at
 * construction. The static provide method wraps the module call in a null check.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForSwitchedUserUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideCleanUpDatabaseForSwitchedUserUseCaseFactory implements Factory<CleanUpDatabaseForSwitchedUserUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideCleanUpDatabaseForSwitchedUserUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public CleanUpDatabaseForSwitchedUserUseCaseType get() {
    return provideCleanUpDatabaseForSwitchedUserUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideCleanUpDatabaseForSwitchedUserUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideCleanUpDatabaseForSwitchedUserUseCaseFactory(beekeeperSdkProvider);
  }

  /**
   * A null return from the module fails here with a NullPointerException rather than reaching the
   * caller.
   */
  public static CleanUpDatabaseForSwitchedUserUseCaseType provideCleanUpDatabaseForSwitchedUserUseCase(
      BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideCleanUpDatabaseForSwitchedUserUseCase(beekeeperSdk));
  }
}
