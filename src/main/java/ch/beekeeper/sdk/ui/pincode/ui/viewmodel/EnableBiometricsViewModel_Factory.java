/*
 * Dagger factory that builds an EnableBiometricsViewModel from the Application and an
 * AppLockController. create wraps the providers, get resolves them, and newInstance is the single
 * place where the constructor is called.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel;

import android.app.Application;

import ch.beekeeper.sdk.ui.pincode.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableBiometricsViewModel_Factory implements Factory<EnableBiometricsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  public EnableBiometricsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.appLockControllerProvider = appLockControllerProvider;
  }

  @Override
  public EnableBiometricsViewModel get() {
    // Each get() resolves both providers and returns a new view model. The application is passed
    // first, matching the constructor.
    return newInstance(applicationProvider.get(), appLockControllerProvider.get());
  }

  public static EnableBiometricsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider) {
    return new EnableBiometricsViewModel_Factory(applicationProvider, appLockControllerProvider);
  }

  public static EnableBiometricsViewModel newInstance(Application application,
      AppLockController appLockController) {
    return new EnableBiometricsViewModel(application, appLockController);
  }
}
