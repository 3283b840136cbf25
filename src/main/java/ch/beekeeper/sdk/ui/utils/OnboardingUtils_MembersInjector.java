/*
 * Dagger members injector that fills four fields of an OnboardingUtils that already exists:
 * feature flags, onboarding analytics, app preferences and language utils. Its providers are kept
 * from construction, and each injectMembers call asks all four for a value and writes each into
 * its field. The static inject methods set one field apiece from a value passed in, so a field can
 * be set without going through the providers.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingUtils_MembersInjector implements MembersInjector<OnboardingUtils> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<OnboardingAnalytics> onboardingAnalyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  public OnboardingUtils_MembersInjector(Provider<FeatureFlags> featureFlagsProvider,
      Provider<OnboardingAnalytics> onboardingAnalyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.onboardingAnalyticsProvider = onboardingAnalyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.languageUtilsProvider = languageUtilsProvider;
  }

  public static MembersInjector<OnboardingUtils> create(Provider<FeatureFlags> featureFlagsProvider,
      Provider<OnboardingAnalytics> onboardingAnalyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    return new OnboardingUtils_MembersInjector(featureFlagsProvider, onboardingAnalyticsProvider,
        appPreferencesProvider, languageUtilsProvider);
  }

  /**
   * Fields are set in the order feature flags, analytics, app preferences, language utils. If one
   * provider throws, the fields after it keep their old values and the instance is left partly
   * injected.
   */
  @Override
  public void injectMembers(OnboardingUtils instance) {
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectOnboardingAnalytics(instance, onboardingAnalyticsProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible to this class; the same holds for the
   * other three setters.
   */
  public static void injectFeatureFlags(OnboardingUtils instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectOnboardingAnalytics(OnboardingUtils instance,
      OnboardingAnalytics onboardingAnalytics) {
    instance.onboardingAnalytics = onboardingAnalytics;
  }

  public static void injectAppPreferences(OnboardingUtils instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectLanguageUtils(OnboardingUtils instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }
}
