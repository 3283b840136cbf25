/*
 * Supplies LogOutAccountUseCase instances for Dagger from eleven stored javax.inject Providers.
 * The constructor and create only keep the providers. get() resolves each one in declaration order
 * and passes the results to newInstance, which calls the use case constructor. Several inputs are
 * other use cases from this package, such as DeleteCurrentAccountUseCase, SwitchAccountUseCase and
 * AccountExitCleanUpUseCase; the last of these is also an input of LoadUserSessionUseCase_Factory.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.auth.AuthServiceProvider;
import ch.beekeeper.sdk.core.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LogOutAccountUseCase_Factory implements Factory<LogOutAccountUseCase> {
  private final Provider<UserSessionAnalytics> userSessionAnalyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<DeleteCurrentAccountUseCase> deleteCurrentAccountUseCaseProvider;

  private final Provider<AccountExitCleanUpUseCase> accountExitCleanUpUseCaseProvider;

  private final Provider<LoadLastLoggedInAccountUseCase> lastLoggedInAccountUseCaseProvider;

  private final Provider<SwitchAccountUseCase> switchAccountUseCaseProvider;

  private final Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

  /**
   * Declared as the AccountResetServicesUseCaseType type, so which implementation the use case
   * receives is decided by the binding for that type, not here.
   */
  private final Provider<AccountResetServicesUseCaseType> accountResetServicesUseCaseProvider;

  /**
   * This is a Provider of AuthServiceProvider. Calling get() on it yields the AuthServiceProvider
   * object itself, which is what the use case constructor takes.
   */
  private final Provider<AuthServiceProvider> authServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Keeps the eleven providers without querying them, so building the factory creates no
   * dependency. Nulls are not checked here and would fail only when get() dereferences them.
   */
  public LogOutAccountUseCase_Factory(Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DeleteCurrentAccountUseCase> deleteCurrentAccountUseCaseProvider,
      Provider<AccountExitCleanUpUseCase> accountExitCleanUpUseCaseProvider,
      Provider<LoadLastLoggedInAccountUseCase> lastLoggedInAccountUseCaseProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<AccountResetServicesUseCaseType> accountResetServicesUseCaseProvider,
      Provider<AuthServiceProvider> authServiceProvider, Provider<UserSession> userSessionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userSessionAnalyticsProvider = userSessionAnalyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.deleteCurrentAccountUseCaseProvider = deleteCurrentAccountUseCaseProvider;
    this.accountExitCleanUpUseCaseProvider = accountExitCleanUpUseCaseProvider;
    this.lastLoggedInAccountUseCaseProvider = lastLoggedInAccountUseCaseProvider;
    this.switchAccountUseCaseProvider = switchAccountUseCaseProvider;
    this.loadAllAccountsDetailsUseCaseProvider = loadAllAccountsDetailsUseCaseProvider;
    this.accountResetServicesUseCaseProvider = accountResetServicesUseCaseProvider;
    this.authServiceProvider = authServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LogOutAccountUseCase get() {
    // Arguments are evaluated left to right, so userSessionAnalyticsProvider is queried first and
    // dispatcherProvider last. An exception from any provider stops the rest; for example, a
    // failure in switchAccountUseCaseProvider, the sixth, leaves the last five unqueried. Each
    // successful call returns a new LogOutAccountUseCase.
    return newInstance(userSessionAnalyticsProvider.get(), appPreferencesProvider.get(), deleteCurrentAccountUseCaseProvider.get(), accountExitCleanUpUseCaseProvider.get(), lastLoggedInAccountUseCaseProvider.get(), switchAccountUseCaseProvider.get(), loadAllAccountsDetailsUseCaseProvider.get(), accountResetServicesUseCaseProvider.get(), authServiceProvider.get(), userSessionProvider.get(), dispatcherProvider.get());
  }

  /**
   * Same as the constructor. The returned factory holds no built instance, so each of its get()
   * calls constructs a use case again.
   */
  public static LogOutAccountUseCase_Factory create(
      Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DeleteCurrentAccountUseCase> deleteCurrentAccountUseCaseProvider,
      Provider<AccountExitCleanUpUseCase> accountExitCleanUpUseCaseProvider,
      Provider<LoadLastLoggedInAccountUseCase> lastLoggedInAccountUseCaseProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<AccountResetServicesUseCaseType> accountResetServicesUseCaseProvider,
      Provider<AuthServiceProvider> authServiceProvider,
      Provider<UserSession> userSessionProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LogOutAccountUseCase_Factory(userSessionAnalyticsProvider, appPreferencesProvider, deleteCurrentAccountUseCaseProvider, accountExitCleanUpUseCaseProvider, lastLoggedInAccountUseCaseProvider, switchAccountUseCaseProvider, loadAllAccountsDetailsUseCaseProvider, accountResetServicesUseCaseProvider, authServiceProvider, userSessionProvider, dispatcherProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies. Its parameter order is the contract
   * shared with get() and with the LogOutAccountUseCase constructor, and it must match both.
   */
  public static LogOutAccountUseCase newInstance(UserSessionAnalytics userSessionAnalytics,
      AppPreferences appPreferences, DeleteCurrentAccountUseCase deleteCurrentAccountUseCase,
      AccountExitCleanUpUseCase accountExitCleanUpUseCase,
      LoadLastLoggedInAccountUseCase lastLoggedInAccountUseCase,
      SwitchAccountUseCase switchAccountUseCase,
      LoadAllAccountsDetailsUseCase loadAllAccountsDetailsUseCase,
      AccountResetServicesUseCaseType accountResetServicesUseCase,
      AuthServiceProvider authServiceProvider, UserSession userSession,
      CoroutineDispatcher dispatcher) {
    return new LogOutAccountUseCase(userSessionAnalytics, appPreferences, deleteCurrentAccountUseCase, accountExitCleanUpUseCase, lastLoggedInAccountUseCase, switchAccountUseCase, loadAllAccountsDetailsUseCase, accountResetServicesUseCase, authServiceProvider, userSession, dispatcher);
  }
}
