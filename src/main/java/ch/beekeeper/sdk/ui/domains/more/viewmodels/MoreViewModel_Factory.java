/*
 * Creates MoreViewModel instances for Dagger from eleven dependency providers. The constructor and
 * create only store the providers. Nothing is resolved until get(), which asks each provider once
 * and passes the results to newInstance. newInstance calls the view model constructor. The field
 * order, the constructor, create, get and newInstance all follow the same parameter sequence, and
 * that sequence has to match the MoreViewModel constructor. Code that already holds the
 * dependencies can call newInstance directly and bypass the providers.
 */
package ch.beekeeper.sdk.ui.domains.more.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.domains.MoreAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.domains.more.adapters.ObserveFilteredMoreItemsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.ClickNavigationExtensionUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase;
import ch.beekeeper.sdk.ui.utils.support.SupportEmailComposer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  /**
   * Each field holds a provider, not a value, so nothing is pulled from the graph when the factory
   * is built; the dependency is fetched again on every get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ObserveFilteredMoreItemsUseCase> observeFilteredMoreItemsUseCaseProvider;

  private final Provider<ClickNavigationExtensionUseCase> clickNavigationExtensionUseCaseProvider;

  private final Provider<UpdateNavigationExtensionsIfNeededUseCase> updateNavigationExtensionsIfNeededUseCaseProvider;

  private final Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<MoreAnalytics> moreAnalyticsProvider;

  private final Provider<UserSessionAnalytics> userSessionAnalyticsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<SupportEmailComposer> supportEmailComposerProvider;

  /**
   * Only assigns the eleven providers and calls none of them, so a null or failing provider shows
   * up on the first get() rather than here.
   */
  public MoreViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ObserveFilteredMoreItemsUseCase> observeFilteredMoreItemsUseCaseProvider,
      Provider<ClickNavigationExtensionUseCase> clickNavigationExtensionUseCaseProvider,
      Provider<UpdateNavigationExtensionsIfNeededUseCase> updateNavigationExtensionsIfNeededUseCaseProvider,
      Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<MoreAnalytics> moreAnalyticsProvider,
      Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SupportEmailComposer> supportEmailComposerProvider) {
    this.applicationProvider = applicationProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.observeFilteredMoreItemsUseCaseProvider = observeFilteredMoreItemsUseCaseProvider;
    this.clickNavigationExtensionUseCaseProvider = clickNavigationExtensionUseCaseProvider;
    this.updateNavigationExtensionsIfNeededUseCaseProvider = updateNavigationExtensionsIfNeededUseCaseProvider;
    this.fetchNavigationExtensionsUseCaseProvider = fetchNavigationExtensionsUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.moreAnalyticsProvider = moreAnalyticsProvider;
    this.userSessionAnalyticsProvider = userSessionAnalyticsProvider;
    this.userSessionProvider = userSessionProvider;
    this.supportEmailComposerProvider = supportEmailComposerProvider;
  }

  /**
   * Builds a fresh view model on each call. For example, two calls give two separate MoreViewModel
   * objects, and userSessionProvider and the other ten providers are each asked twice in total.
   * Whether those two view models share a UserSession depends on that provider's own scoping. The
   * arguments are evaluated left to right, so a provider that throws stops the later ones from
   * being asked.
   */
  @Override
  public MoreViewModel get() {
    return newInstance(applicationProvider.get(), featureFlagsProvider.get(), observeFilteredMoreItemsUseCaseProvider.get(), clickNavigationExtensionUseCaseProvider.get(), updateNavigationExtensionsIfNeededUseCaseProvider.get(), fetchNavigationExtensionsUseCaseProvider.get(), userPreferencesProvider.get(), moreAnalyticsProvider.get(), userSessionAnalyticsProvider.get(), userSessionProvider.get(), supportEmailComposerProvider.get());
  }

  /**
   * Does the same as the public constructor with the same parameter order; this static form is the
   * entry point that wiring code uses to build the factory.
   */
  public static MoreViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ObserveFilteredMoreItemsUseCase> observeFilteredMoreItemsUseCaseProvider,
      Provider<ClickNavigationExtensionUseCase> clickNavigationExtensionUseCaseProvider,
      Provider<UpdateNavigationExtensionsIfNeededUseCase> updateNavigationExtensionsIfNeededUseCaseProvider,
      Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<MoreAnalytics> moreAnalyticsProvider,
      Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SupportEmailComposer> supportEmailComposerProvider) {
    return new MoreViewModel_Factory(applicationProvider, featureFlagsProvider, observeFilteredMoreItemsUseCaseProvider, clickNavigationExtensionUseCaseProvider, updateNavigationExtensionsIfNeededUseCaseProvider, fetchNavigationExtensionsUseCaseProvider, userPreferencesProvider, moreAnalyticsProvider, userSessionAnalyticsProvider, userSessionProvider, supportEmailComposerProvider);
  }

  /**
   * Forwards all eleven arguments by position to MoreViewModel's constructor, so reordering
   * parameters here or there without updating the other would hand dependencies to the wrong slots
   * wherever types allow it.
   */
  public static MoreViewModel newInstance(Application application, FeatureFlags featureFlags,
      ObserveFilteredMoreItemsUseCase observeFilteredMoreItemsUseCase,
      ClickNavigationExtensionUseCase clickNavigationExtensionUseCase,
      UpdateNavigationExtensionsIfNeededUseCase updateNavigationExtensionsIfNeededUseCase,
      FetchNavigationExtensionsUseCase fetchNavigationExtensionsUseCase,
      UserPreferences userPreferences, MoreAnalytics moreAnalytics,
      UserSessionAnalytics userSessionAnalytics, UserSession userSession,
      SupportEmailComposer supportEmailComposer) {
    return new MoreViewModel(application, featureFlags, observeFilteredMoreItemsUseCase, clickNavigationExtensionUseCase, updateNavigationExtensionsIfNeededUseCase, fetchNavigationExtensionsUseCase, userPreferences, moreAnalytics, userSessionAnalytics, userSession, supportEmailComposer);
  }
}
