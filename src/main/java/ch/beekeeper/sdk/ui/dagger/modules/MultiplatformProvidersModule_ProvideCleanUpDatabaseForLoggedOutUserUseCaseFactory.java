/*
 * Supplies the CleanUpDatabaseForLoggedOutUserUseCaseType binding by asking
 * MultiplatformProvidersModule to derive it from the BeekeeperSdk. get() resolves the SDK from its
 * provider and passes it to the static provide method. That method calls the module and rejects a
 * null result.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForLoggedOutUserUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideCleanUpDatabaseForLoggedOutUserUseCaseFactory implements Factory<CleanUpDatabaseForLoggedOutUserUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideCleanUpDatabaseForLoggedOutUserUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public CleanUpDatabaseForLoggedOutUserUseCaseType get() {
    return provideCleanUpDatabaseForLoggedOutUserUseCase(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideCleanUpDatabaseForLoggedOutUserUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideCleanUpDatabaseForLoggedOutUserUseCaseFactory(beekeeperSdkProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
   * null, so callers never receive null from here.
   */
  public static CleanUpDatabaseForLoggedOutUserUseCaseType provideCleanUpDatabaseForLoggedOutUserUseCase(
      BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideCleanUpDatabaseForLoggedOutUserUseCase(beekeeperSdk));
  }
}
