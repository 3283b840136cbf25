/*
 * Builds TrackAccountSwitchUseCase from six providers. Three are account-lookup use cases (all
 * accounts' details, the last logged-in account, the previous logged-in account), and the others
 * are app preferences, user session analytics and a dispatcher.
 * TrackMultiLoginAccountAddedUseCase_Factory takes the same first four dependencies and adds
 * FeatureFlags. Values are resolved only inside get(), which creates a new use case on every call.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics;
import ch.beekeeper.sdk.core.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TrackAccountSwitchUseCase_Factory implements Factory<TrackAccountSwitchUseCase> {
  private final Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

  private final Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider;

  /**
   * Holds a provider of FindPreviousLoggedInAccountUseCase, even though the field and parameter
   * are named previousLoggedInAccountUseCaseProvider. The same shortened name is used in the
   * constructor, create() and newInstance().
   */
  private final Provider<FindPreviousLoggedInAccountUseCase> previousLoggedInAccountUseCaseProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<UserSessionAnalytics> userSessionAnalyticsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Only records the providers, with no null checks. A missing or null provider becomes visible
   * only when get() calls it.
   */
  public TrackAccountSwitchUseCase_Factory(
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider,
      Provider<FindPreviousLoggedInAccountUseCase> previousLoggedInAccountUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loadAllAccountsDetailsUseCaseProvider = loadAllAccountsDetailsUseCaseProvider;
    this.loadLastLoggedInAccountUseCaseProvider = loadLastLoggedInAccountUseCaseProvider;
    this.previousLoggedInAccountUseCaseProvider = previousLoggedInAccountUseCaseProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userSessionAnalyticsProvider = userSessionAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TrackAccountSwitchUseCase get() {
    // Queries each of the six providers once, in the constructor's order. Successive calls can
    // therefore receive new or shared collaborators, depending on how each provider is bound.
    return newInstance(loadAllAccountsDetailsUseCaseProvider.get(), loadLastLoggedInAccountUseCaseProvider.get(), previousLoggedInAccountUseCaseProvider.get(), appPreferencesProvider.get(), userSessionAnalyticsProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor. It gives callers a way to obtain the factory without
   * resolving any dependency.
   */
  public static TrackAccountSwitchUseCase_Factory create(
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider,
      Provider<FindPreviousLoggedInAccountUseCase> previousLoggedInAccountUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TrackAccountSwitchUseCase_Factory(loadAllAccountsDetailsUseCaseProvider, loadLastLoggedInAccountUseCaseProvider, previousLoggedInAccountUseCaseProvider, appPreferencesProvider, userSessionAnalyticsProvider, dispatcherProvider);
  }

  /**
   * Takes concrete values and forwards them positionally. Its parameter order must stay aligned
   * with both get() and the TrackAccountSwitchUseCase constructor.
   */
  public static TrackAccountSwitchUseCase newInstance(
      LoadAllAccountsDetailsUseCase loadAllAccountsDetailsUseCase,
      LoadLastLoggedInAccountUseCase loadLastLoggedInAccountUseCase,
      FindPreviousLoggedInAccountUseCase previousLoggedInAccountUseCase,
      AppPreferences appPreferences, UserSessionAnalytics userSessionAnalytics,
      CoroutineDispatcher dispatcher) {
    return new TrackAccountSwitchUseCase(loadAllAccountsDetailsUseCase, loadLastLoggedInAccountUseCase, previousLoggedInAccountUseCase, appPreferences, userSessionAnalytics, dispatcher);
  }
}
