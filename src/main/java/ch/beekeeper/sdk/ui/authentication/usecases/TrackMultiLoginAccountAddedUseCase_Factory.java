/*
 * Builds TrackMultiLoginAccountAddedUseCase from seven providers. These are the same four that
 * TrackAccountSwitchUseCase_Factory takes (all accounts' details, last and previous logged-in
 * accounts, app preferences), plus FeatureFlags, user session analytics and a dispatcher.
 * FeatureFlags is inserted between AppPreferences and UserSessionAnalytics, so this parameter
 * order differs from the sibling factory's beyond the fourth position. As elsewhere, providers are
 * stored at construction, and get() resolves every one of them for each new use case.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TrackMultiLoginAccountAddedUseCase_Factory implements Factory<TrackMultiLoginAccountAddedUseCase> {
  private final Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

  private final Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider;

  /**
   * Provides a FindPreviousLoggedInAccountUseCase, although the field is named
   * previousLoggedInAccountUseCaseProvider.
   */
  private final Provider<FindPreviousLoggedInAccountUseCase> previousLoggedInAccountUseCaseProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * This is the only dependency not found in TrackAccountSwitchUseCase_Factory. Its fifth position
   * shifts UserSessionAnalytics and the dispatcher to sixth and seventh.
   */
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<UserSessionAnalytics> userSessionAnalyticsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores all seven providers without resolving them, so none of the account-lookup use cases is
   * built until get() is called.
   */
  public TrackMultiLoginAccountAddedUseCase_Factory(
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider,
      Provider<FindPreviousLoggedInAccountUseCase> previousLoggedInAccountUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loadAllAccountsDetailsUseCaseProvider = loadAllAccountsDetailsUseCaseProvider;
    this.loadLastLoggedInAccountUseCaseProvider = loadLastLoggedInAccountUseCaseProvider;
    this.previousLoggedInAccountUseCaseProvider = previousLoggedInAccountUseCaseProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.userSessionAnalyticsProvider = userSessionAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TrackMultiLoginAccountAddedUseCase get() {
    // Makes seven provider calls, left to right, on every invocation and returns a new
    // TrackMultiLoginAccountAddedUseCase each time. No value from an earlier call is reused here.
    return newInstance(loadAllAccountsDetailsUseCaseProvider.get(), loadLastLoggedInAccountUseCaseProvider.get(), previousLoggedInAccountUseCaseProvider.get(), appPreferencesProvider.get(), featureFlagsProvider.get(), userSessionAnalyticsProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static form of the constructor with the identical seven-parameter order.
   */
  public static TrackMultiLoginAccountAddedUseCase_Factory create(
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider,
      Provider<FindPreviousLoggedInAccountUseCase> previousLoggedInAccountUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TrackMultiLoginAccountAddedUseCase_Factory(loadAllAccountsDetailsUseCaseProvider, loadLastLoggedInAccountUseCaseProvider, previousLoggedInAccountUseCaseProvider, appPreferencesProvider, featureFlagsProvider, userSessionAnalyticsProvider, dispatcherProvider);
  }

  /**
   * Forwards the seven values positionally. Adding or moving a dependency in the use case requires
   * the same edit here, in get(), in create() and in the constructor.
   */
  public static TrackMultiLoginAccountAddedUseCase newInstance(
      LoadAllAccountsDetailsUseCase loadAllAccountsDetailsUseCase,
      LoadLastLoggedInAccountUseCase loadLastLoggedInAccountUseCase,
      FindPreviousLoggedInAccountUseCase previousLoggedInAccountUseCase,
      AppPreferences appPreferences, FeatureFlags featureFlags,
      UserSessionAnalytics userSessionAnalytics, CoroutineDispatcher dispatcher) {
    return new TrackMultiLoginAccountAddedUseCase(loadAllAccountsDetailsUseCase, loadLastLoggedInAccountUseCase, previousLoggedInAccountUseCase, appPreferences, featureFlags, userSessionAnalytics, dispatcher);
  }
}
