/*
 * Builds AccountViewModel objects for Dagger. The factory is created once with eleven Provider
 * objects. Each get() call asks every provider for its current value and passes the results, by
 * position, to the AccountViewModel constructor through newInstance. The providers are held but
 * not called until get(), so the dependencies are resolved lazily and afresh on every request.
 * Callers that already hold the dependencies can skip the providers and call newInstance directly.
 */
package ch.beekeeper.sdk.ui.domains.account;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.domains.AccountViewAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.authentication.usecases.DeleteAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.pushnotifications.usecases.GetUsersWithNotificationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can treat AccountViewModel as a Provider. Its only
 * state is the final provider fields, so one factory can serve any number of get() calls.
 */
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  /**
   * Each field keeps one provider handed to the constructor. The fields follow the constructor and
   * newInstance parameter order, which get() relies on when it passes values by position.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SwitchAccountUseCase> switchAccountUseCaseProvider;

  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<GetUsersWithNotificationsUseCase> getUsersWithNotificationsUseCaseProvider;

  private final Provider<AccountViewAnalytics> accountViewAnalyticsProvider;

  private final Provider<UserSessionAnalytics> userSessionAnalyticsProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Only stores the providers and invokes none of them, so an error from a provider surfaces later
   * in get(), not here.
   */
  public AccountViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<GetUsersWithNotificationsUseCase> getUsersWithNotificationsUseCaseProvider,
      Provider<AccountViewAnalytics> accountViewAnalyticsProvider,
      Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<UserSession> userSessionProvider) {
    this.applicationProvider = applicationProvider;
    this.loadAllAccountsDetailsUseCaseProvider = loadAllAccountsDetailsUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.switchAccountUseCaseProvider = switchAccountUseCaseProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.getUsersWithNotificationsUseCaseProvider = getUsersWithNotificationsUseCaseProvider;
    this.accountViewAnalyticsProvider = accountViewAnalyticsProvider;
    this.userSessionAnalyticsProvider = userSessionAnalyticsProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public AccountViewModel get() {
    // Each call resolves all eleven providers again, left to right. Whether two view models share,
    // for example, the same UserSession depends only on how that provider is bound. A provider
    // that throws aborts construction, so no view model is returned.
    return newInstance(applicationProvider.get(), loadAllAccountsDetailsUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), userPreferencesProvider.get(), switchAccountUseCaseProvider.get(), deleteAccountUseCaseProvider.get(), connectivityServiceProvider.get(), getUsersWithNotificationsUseCaseProvider.get(), accountViewAnalyticsProvider.get(), userSessionAnalyticsProvider.get(), userSessionProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same eleven providers in the same
   * order.
   */
  public static AccountViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<GetUsersWithNotificationsUseCase> getUsersWithNotificationsUseCaseProvider,
      Provider<AccountViewAnalytics> accountViewAnalyticsProvider,
      Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<UserSession> userSessionProvider) {
    return new AccountViewModel_Factory(applicationProvider, loadAllAccountsDetailsUseCaseProvider, getCurrentUserUseCaseProvider, userPreferencesProvider, switchAccountUseCaseProvider, deleteAccountUseCaseProvider, connectivityServiceProvider, getUsersWithNotificationsUseCaseProvider, accountViewAnalyticsProvider, userSessionAnalyticsProvider, userSessionProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already resolved, bypassing the
   * providers. get() also routes through here, so both paths build the view model the same way.
   */
  public static AccountViewModel newInstance(Application application,
      LoadAllAccountsDetailsUseCase loadAllAccountsDetailsUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase, UserPreferences userPreferences,
      SwitchAccountUseCase switchAccountUseCase, DeleteAccountUseCase deleteAccountUseCase,
      ConnectivityService connectivityService,
      GetUsersWithNotificationsUseCase getUsersWithNotificationsUseCase,
      AccountViewAnalytics accountViewAnalytics, UserSessionAnalytics userSessionAnalytics,
      UserSession userSession) {
    return new AccountViewModel(application, loadAllAccountsDetailsUseCase, getCurrentUserUseCase, userPreferences, switchAccountUseCase, deleteAccountUseCase, connectivityService, getUsersWithNotificationsUseCase, accountViewAnalytics, userSessionAnalytics, userSession);
  }
}
