/*
 * Fills nine dependency fields of an existing PostView, each from its own Provider kept since
 * construction. Each call to injectMembers asks every provider for one value and passes it to a
 * matching static setter that assigns the field directly. The setters run in the order the
 * providers are declared, so a provider that throws leaves every later field unset.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.ObserveTemporaryPostReactionUseCase;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostView_MembersInjector implements MembersInjector<PostView> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  /**
   * This is a second BeekeeperColors provider, separate from colorsProvider. It feeds the
   * beekeeperColors field, so the two colour fields each receive whatever their own provider
   * returns.
   */
  private final Provider<BeekeeperColors> beekeeperColorsProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<ClientConfigObserver> clientConfigObserverProvider;

  /**
   * The name is schedulerProvider, but it holds a Provider of SchedulerProvider; its get() yields
   * the SchedulerProvider object that injectSchedulerProvider stores.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ObserveTemporaryPostReactionUseCase> observeTemporaryPostReactionUseCaseProvider;

  /**
   * Parameters are positional, and two of them share the type Provider<BeekeeperColors>. Swapping
   * colorsProvider and beekeeperColorsProvider would still compile but would fill the wrong
   * fields.
   */
  public PostView_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<BeekeeperColors> beekeeperColorsProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ObserveTemporaryPostReactionUseCase> observeTemporaryPostReactionUseCaseProvider) {
    this.colorsProvider = colorsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
    this.beekeeperColorsProvider = beekeeperColorsProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.clientConfigObserverProvider = clientConfigObserverProvider;
    this.schedulerProvider = schedulerProvider;
    this.observeTemporaryPostReactionUseCaseProvider = observeTemporaryPostReactionUseCaseProvider;
  }

  /**
   * Takes the same nine providers in the same order as the constructor and forwards them
   * unchanged.
   */
  public static MembersInjector<PostView> create(Provider<BeekeeperColors> colorsProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<BeekeeperColors> beekeeperColorsProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ObserveTemporaryPostReactionUseCase> observeTemporaryPostReactionUseCaseProvider) {
    return new PostView_MembersInjector(colorsProvider, featureFlagsProvider, errorHandlerProvider, streamsAnalyticsProvider, beekeeperColorsProvider, languageUtilsProvider, clientConfigObserverProvider, schedulerProvider, observeTemporaryPostReactionUseCaseProvider);
  }

  @Override
  public void injectMembers(PostView instance) {
    // The order follows the field declarations, and each get() runs here once per provider. An
    // exception from one provider stops the remaining assignments; for example, a failure in the
    // language utilities provider leaves clientConfigObserver, schedulerProvider and the use case
    // unset.
    injectColors(instance, colorsProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectStreamsAnalytics(instance, streamsAnalyticsProvider.get());
    injectBeekeeperColors(instance, beekeeperColorsProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
    injectClientConfigObserver(instance, clientConfigObserverProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectObserveTemporaryPostReactionUseCase(instance, observeTemporaryPostReactionUseCaseProvider.get());
  }

  /**
   * Each static setter below is a bare assignment with no null check, usable by a caller that
   * already holds the value. Every target field must stay visible from this package.
   */
  public static void injectColors(PostView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectFeatureFlags(PostView instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectErrorHandler(PostView instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectStreamsAnalytics(PostView instance,
      StreamsAnalytics streamsAnalytics) {
    instance.streamsAnalytics = streamsAnalytics;
  }

  /**
   * Fills beekeeperColors, a field distinct from the colors field that injectColors sets.
   */
  public static void injectBeekeeperColors(PostView instance, BeekeeperColors beekeeperColors) {
    instance.beekeeperColors = beekeeperColors;
  }

  public static void injectLanguageUtils(PostView instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }

  public static void injectClientConfigObserver(PostView instance,
      ClientConfigObserver clientConfigObserver) {
    instance.clientConfigObserver = clientConfigObserver;
  }

  /**
   * Here schedulerProvider is the parameter, the SchedulerProvider value itself, not the
   * injector's Provider field of the same name.
   */
  public static void injectSchedulerProvider(PostView instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * Stores the use case on the view; like the other setters, it does not check for null.
   */
  public static void injectObserveTemporaryPostReactionUseCase(PostView instance,
      ObserveTemporaryPostReactionUseCase observeTemporaryPostReactionUseCase) {
    instance.observeTemporaryPostReactionUseCase = observeTemporaryPostReactionUseCase;
  }
}
