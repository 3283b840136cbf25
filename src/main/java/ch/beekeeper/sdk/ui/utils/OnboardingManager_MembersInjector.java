/*
 * Dagger members injector that fills the app preferences, onboarding analytics and colors fields
 * of an OnboardingManager that already exists. The three providers are kept from construction, and
 * every injectMembers call takes a value from each and writes it into the matching field. The
 * static inject methods set one field apiece from a value passed in and need no provider, so they
 * can also be called on their own.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingManager_MembersInjector implements MembersInjector<OnboardingManager> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<OnboardingAnalytics> onboardingAnalyticsProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  public OnboardingManager_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<OnboardingAnalytics> onboardingAnalyticsProvider,
      Provider<BeekeeperColors> colorsProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.onboardingAnalyticsProvider = onboardingAnalyticsProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<OnboardingManager> create(Provider<AppPreferences> appPreferencesProvider,
      Provider<OnboardingAnalytics> onboardingAnalyticsProvider,
      Provider<BeekeeperColors> colorsProvider) {
    return new OnboardingManager_MembersInjector(appPreferencesProvider, onboardingAnalyticsProvider,
        colorsProvider);
  }

  /**
   * Fields are set in the order app preferences, analytics, colors. A provider that throws leaves
   * the fields after it as they were, so the instance can end up partly injected.
   */
  @Override
  public void injectMembers(OnboardingManager instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectOnboardingAnalytics(instance, onboardingAnalyticsProvider.get());
    injectColors(instance, colorsProvider.get());
  }

  public static void injectAppPreferences(OnboardingManager instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectOnboardingAnalytics(OnboardingManager instance,
      OnboardingAnalytics onboardingAnalytics) {
    instance.onboardingAnalytics = onboardingAnalytics;
  }

  public static void injectColors(OnboardingManager instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
