/*
 * Supplies GetNotificationDotsUseCaseType from two inputs: the BeekeeperSdk and a
 * LoadAllAccountConfigurationsUseCase. Both come from providers that are stored at construction
 * and resolved only when get() runs. The static provide method passes both to
 * MultiplatformProvidersModule and checks that the result is not null. Unlike the single-input
 * factories beside it, this one depends on the account configuration loader as well as the SDK.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.GetNotificationDotsUseCaseType;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountConfigurationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideGetNotificationDotUseCaseFactory implements Factory<GetNotificationDotsUseCaseType> {
  /**
   * Resolved before the account configuration provider on each get(), because the arguments are
   * evaluated left to right.
   */
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  private final Provider<LoadAllAccountConfigurationsUseCase> loadAllAccountConfigurationsUseCaseProvider;

  public MultiplatformProvidersModule_ProvideGetNotificationDotUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider,
      Provider<LoadAllAccountConfigurationsUseCase> loadAllAccountConfigurationsUseCaseProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
    this.loadAllAccountConfigurationsUseCaseProvider = loadAllAccountConfigurationsUseCaseProvider;
  }

  @Override
  public GetNotificationDotsUseCaseType get() {
    return provideGetNotificationDotUseCase(beekeeperSdkProvider.get(), loadAllAccountConfigurationsUseCaseProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideGetNotificationDotUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider,
      Provider<LoadAllAccountConfigurationsUseCase> loadAllAccountConfigurationsUseCaseProvider) {
    return new MultiplatformProvidersModule_ProvideGetNotificationDotUseCaseFactory(beekeeperSdkProvider, loadAllAccountConfigurationsUseCaseProvider);
  }

  /**
   * Argument order matches the module method: SDK first, then the account configuration use case.
   * A null result from the module raises a NullPointerException.
   */
  public static GetNotificationDotsUseCaseType provideGetNotificationDotUseCase(
      BeekeeperSdk beekeeperSdk,
      LoadAllAccountConfigurationsUseCase loadAllAccountConfigurationsUseCase) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideGetNotificationDotUseCase(beekeeperSdk, loadAllAccountConfigurationsUseCase));
  }
}
