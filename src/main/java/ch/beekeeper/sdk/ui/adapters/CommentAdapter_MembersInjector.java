/*
 * Fills the five dependency fields of an existing CommentAdapter, acting as the Dagger
 * MembersInjector for that type. The providers are captured once, through the constructor or
 * create, and each injectMembers call pulls one value from every provider and writes it into the
 * adapter field with the same role. The static inject methods each set a single field and need no
 * injector instance, so they can also be called on their own.
 */
package ch.beekeeper.sdk.ui.adapters;

import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentAdapter_MembersInjector implements MembersInjector<CommentAdapter> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  public CommentAdapter_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    this.colorsProvider = colorsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
    this.languageUtilsProvider = languageUtilsProvider;
  }

  public static MembersInjector<CommentAdapter> create(Provider<BeekeeperColors> colorsProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    return new CommentAdapter_MembersInjector(colorsProvider, featureFlagsProvider, errorHandlerProvider, streamsAnalyticsProvider, languageUtilsProvider);
  }

  /**
   * Providers are read in field order, one get() per field per call. If a get() throws, the fields
   * before it are already set and the ones after it keep their old values.
   */
  @Override
  public void injectMembers(CommentAdapter instance) {
    injectColors(instance, colorsProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectStreamsAnalytics(instance, streamsAnalyticsProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument leaves the adapter with a
   * null colors reference. The field must be visible from this package for the assignment to
   * compile.
   */
  public static void injectColors(CommentAdapter instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectFeatureFlags(CommentAdapter instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectErrorHandler(CommentAdapter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectStreamsAnalytics(CommentAdapter instance,
      StreamsAnalytics streamsAnalytics) {
    instance.streamsAnalytics = streamsAnalytics;
  }

  public static void injectLanguageUtils(CommentAdapter instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }
}
