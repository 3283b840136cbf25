/*
 * Builds ForgotPinCodeViewModel instances for Dagger from four providers: application, app lock
 * controller, log-out use case and a CoroutineDispatcher. Each get() resolves all four and hands
 * them to newInstance, which constructs a new view model. The factory keeps no other state.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel;

import android.app.Application;

import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase;
import ch.beekeeper.sdk.ui.pincode.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ForgotPinCodeViewModel_Factory implements Factory<ForgotPinCodeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider;

  /**
   * Supplies the dispatcher that the view model receives under the name mainDispatcher. Which
   * dispatcher it is depends on the binding that feeds this provider.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public ForgotPinCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.logOutAccountUseCaseProvider = logOutAccountUseCaseProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Calls each provider once per get(), so the dependencies are looked up again for every new view
   * model.
   */
  @Override
  public ForgotPinCodeViewModel get() {
    return newInstance(applicationProvider.get(), appLockControllerProvider.get(), logOutAccountUseCaseProvider.get(), mainDispatcherProvider.get());
  }

  public static ForgotPinCodeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ForgotPinCodeViewModel_Factory(applicationProvider, appLockControllerProvider, logOutAccountUseCaseProvider, mainDispatcherProvider);
  }

  /**
   * Accepts already resolved values, which lets callers with their own dispatcher build the view
   * model directly. It never caches, so each call gives a distinct instance.
   */
  public static ForgotPinCodeViewModel newInstance(Application application,
      AppLockController appLockController, LogOutAccountUseCase logOutAccountUseCase,
      CoroutineDispatcher mainDispatcher) {
    return new ForgotPinCodeViewModel(application, appLockController, logOutAccountUseCase, mainDispatcher);
  }
}
