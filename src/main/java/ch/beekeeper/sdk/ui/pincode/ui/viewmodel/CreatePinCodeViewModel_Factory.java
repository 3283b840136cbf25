/*
 * Builds CreatePinCodeViewModel instances for Dagger. Four providers are held, and each get()
 * resolves all four, then passes the values to newInstance, which calls the constructor. Every
 * get() therefore yields a new view model.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.ui.pincode.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePinCodeViewModel_Factory implements Factory<CreatePinCodeViewModel> {
  /**
   * Stored as given, with no null checks; a missing provider only fails when get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ClientConfigObserver> clientConfigObserverProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<PinCodeAnalytics> pinCodeAnalyticsProvider;

  public CreatePinCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<PinCodeAnalytics> pinCodeAnalyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.clientConfigObserverProvider = clientConfigObserverProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.pinCodeAnalyticsProvider = pinCodeAnalyticsProvider;
  }

  /**
   * Resolves the providers in constructor-parameter order: application, client config observer,
   * app lock controller, then pin code analytics.
   */
  @Override
  public CreatePinCodeViewModel get() {
    return newInstance(applicationProvider.get(), clientConfigObserverProvider.get(), appLockControllerProvider.get(), pinCodeAnalyticsProvider.get());
  }

  public static CreatePinCodeViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<PinCodeAnalytics> pinCodeAnalyticsProvider) {
    return new CreatePinCodeViewModel_Factory(applicationProvider, clientConfigObserverProvider, appLockControllerProvider, pinCodeAnalyticsProvider);
  }

  /**
   * Static so a caller holding ready values can build the view model without providers. Uses new,
   * so it never reuses an earlier instance.
   */
  public static CreatePinCodeViewModel newInstance(Application application,
      ClientConfigObserver clientConfigObserver, AppLockController appLockController,
      PinCodeAnalytics pinCodeAnalytics) {
    return new CreatePinCodeViewModel(application, clientConfigObserver, appLockController, pinCodeAnalytics);
  }
}
