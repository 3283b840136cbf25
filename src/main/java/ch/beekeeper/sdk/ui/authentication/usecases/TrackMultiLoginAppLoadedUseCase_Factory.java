/*
 * Dagger factory that builds a TrackMultiLoginAppLoadedUseCase from five dependencies. create only
 * stores the five providers. Each later get call pulls one value from every provider and passes
 * them, in constructor order, to newInstance, which calls the constructor directly. Nothing is
 * cached here, so every get call builds a new use-case object; any scoping comes from whoever
 * wraps this factory.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TrackMultiLoginAppLoadedUseCase_Factory implements Factory<TrackMultiLoginAppLoadedUseCase> {
  /**
   * Providers are kept instead of resolved values, so each dependency is looked up only when get
   * runs, not when the factory is wired into the graph.
   */
  private final Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<UserSessionAnalytics> userSessionAnalyticsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TrackMultiLoginAppLoadedUseCase_Factory(
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loadAllAccountsDetailsUseCaseProvider = loadAllAccountsDetailsUseCaseProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.userSessionAnalyticsProvider = userSessionAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call queries all five providers afresh; whether they hand back shared or new objects is
   * decided by their own bindings, not here.
   */
  @Override
  public TrackMultiLoginAppLoadedUseCase get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order; if
    // one throws, the later ones are never queried and no use case is built.
    return newInstance(loadAllAccountsDetailsUseCaseProvider.get(), appPreferencesProvider.get(), featureFlagsProvider.get(), userSessionAnalyticsProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it calls none of the providers, so
   * building the factory cannot fail on a missing dependency.
   */
  public static TrackMultiLoginAppLoadedUseCase_Factory create(
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TrackMultiLoginAppLoadedUseCase_Factory(loadAllAccountsDetailsUseCaseProvider, appPreferencesProvider, featureFlagsProvider, userSessionAnalyticsProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds resolved values build the use case without providers. All
   * five go to the constructor by position, so this parameter order must match the use case
   * constructor exactly.
   */
  public static TrackMultiLoginAppLoadedUseCase newInstance(
      LoadAllAccountsDetailsUseCase loadAllAccountsDetailsUseCase, AppPreferences appPreferences,
      FeatureFlags featureFlags, UserSessionAnalytics userSessionAnalytics,
      CoroutineDispatcher dispatcher) {
    return new TrackMultiLoginAppLoadedUseCase(loadAllAccountsDetailsUseCase, appPreferences, featureFlags, userSessionAnalytics, dispatcher);
  }
}
