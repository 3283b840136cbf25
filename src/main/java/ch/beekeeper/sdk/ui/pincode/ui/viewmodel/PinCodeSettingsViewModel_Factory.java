/*
 * Builds PinCodeSettingsViewModel instances for Dagger from three providers: application, client
 * config observer and app lock controller. get() resolves them and delegates to newInstance. That
 * method calls the constructor, so each request yields a new view model.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel;

import android.app.Application;

import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.ui.pincode.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinCodeSettingsViewModel_Factory implements Factory<PinCodeSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ClientConfigObserver> clientConfigObserverProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  public PinCodeSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<AppLockController> appLockControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.clientConfigObserverProvider = clientConfigObserverProvider;
    this.appLockControllerProvider = appLockControllerProvider;
  }

  @Override
  public PinCodeSettingsViewModel get() {
    // The values are obtained in constructor order, and a null provider surfaces here as a
    // NullPointerException.
    return newInstance(applicationProvider.get(), clientConfigObserverProvider.get(), appLockControllerProvider.get());
  }

  public static PinCodeSettingsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<AppLockController> appLockControllerProvider) {
    return new PinCodeSettingsViewModel_Factory(applicationProvider, clientConfigObserverProvider, appLockControllerProvider);
  }

  /**
   * Static entry point that takes resolved values instead of providers. It is useful where the
   * dependencies are already at hand.
   */
  public static PinCodeSettingsViewModel newInstance(Application application,
      ClientConfigObserver clientConfigObserver, AppLockController appLockController) {
    return new PinCodeSettingsViewModel(application, clientConfigObserver, appLockController);
  }
}
