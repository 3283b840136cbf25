/*
 * Supplies a ShouldShowNotificationDotUseCaseType built from two inputs, a BeekeeperSdk and a
 * LoadAllAccountConfigurationsUseCase, by passing both to
 * MultiplatformProvidersModule.provideShouldShowNotificationsDotUseCase. Both providers are stored
 * at construction and read only in get(), so neither dependency is resolved until a use case is
 * requested.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.ShouldShowNotificationDotUseCaseType;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountConfigurationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiplatformProvidersModule_ProvideShouldShowNotificationsDotUseCaseFactory implements Factory<ShouldShowNotificationDotUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  // Second dependency; unlike the SDK, it comes from this UI layer's own authentication use cases
  // rather than the shared SDK package.
  private final Provider<LoadAllAccountConfigurationsUseCase> loadAllAccountConfigurationsUseCaseProvider;

  public MultiplatformProvidersModule_ProvideShouldShowNotificationsDotUseCaseFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider,
      Provider<LoadAllAccountConfigurationsUseCase> loadAllAccountConfigurationsUseCaseProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
    this.loadAllAccountConfigurationsUseCaseProvider = loadAllAccountConfigurationsUseCaseProvider;
  }

  @Override
  public ShouldShowNotificationDotUseCaseType get() {
    // Java evaluates arguments left to right, so the SDK provider is resolved before the
    // account-configurations provider; if the first get() throws, the second is never called.
    return provideShouldShowNotificationsDotUseCase(beekeeperSdkProvider.get(), loadAllAccountConfigurationsUseCaseProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideShouldShowNotificationsDotUseCaseFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider,
      Provider<LoadAllAccountConfigurationsUseCase> loadAllAccountConfigurationsUseCaseProvider) {
    return new MultiplatformProvidersModule_ProvideShouldShowNotificationsDotUseCaseFactory(beekeeperSdkProvider, loadAllAccountConfigurationsUseCaseProvider);
  }

  // Arguments are forwarded in the same order to the module method, and a null result throws
  // NullPointerException.
  public static ShouldShowNotificationDotUseCaseType provideShouldShowNotificationsDotUseCase(
      BeekeeperSdk beekeeperSdk, LoadAllAccountConfigurationsUseCase loadAllAccountConfigurationsUseCase) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideShouldShowNotificationsDotUseCase(beekeeperSdk, loadAllAccountConfigurationsUseCase));
  }
}
