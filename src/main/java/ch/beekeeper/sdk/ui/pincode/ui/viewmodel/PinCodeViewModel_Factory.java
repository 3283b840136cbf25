/*
 * Builds PinCodeViewModel instances for Dagger from five providers: application, client config
 * observer, current-user use case, user preferences and app lock controller. The static create
 * method and the constructor only store them. Each get() resolves all five and passes them to
 * newInstance, which always constructs a new view model. No result is cached between calls.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel;

import android.app.Application;

import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.pincode.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinCodeViewModel_Factory implements Factory<PinCodeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ClientConfigObserver> clientConfigObserverProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * UserPreferences comes through its own provider, so it is looked up anew on every get() like
   * the others.
   */
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  public PinCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<AppLockController> appLockControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.clientConfigObserverProvider = clientConfigObserverProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.appLockControllerProvider = appLockControllerProvider;
  }

  /**
   * Resolves the five providers in the exact order of the view model constructor. If a provider
   * returns null, that null goes straight into the constructor, because nothing here checks it.
   */
  @Override
  public PinCodeViewModel get() {
    return newInstance(applicationProvider.get(), clientConfigObserverProvider.get(), getCurrentUserUseCaseProvider.get(), preferencesProvider.get(), appLockControllerProvider.get());
  }

  public static PinCodeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<AppLockController> appLockControllerProvider) {
    return new PinCodeViewModel_Factory(applicationProvider, clientConfigObserverProvider, getCurrentUserUseCaseProvider, preferencesProvider, appLockControllerProvider);
  }

  /**
   * Static, so the view model can be built from plain values without a factory instance. Keeping
   * its parameter order aligned with the constructor matters, since adding a parameter means
   * updating this method, get(), create and the fields together.
   */
  public static PinCodeViewModel newInstance(Application application,
      ClientConfigObserver clientConfigObserver, GetCurrentUserUseCase getCurrentUserUseCase,
      UserPreferences preferences, AppLockController appLockController) {
    return new PinCodeViewModel(application, clientConfigObserver, getCurrentUserUseCase, preferences, appLockController);
  }
}
