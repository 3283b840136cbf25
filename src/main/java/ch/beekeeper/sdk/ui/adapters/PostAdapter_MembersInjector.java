/*
 * Supplies a PostAdapter with its seven dependencies: analytics, error handling, feature flags, a
 * SchedulerProvider, an ioDispatcher coroutine dispatcher, and the react and unreact use cases. It
 * implements Dagger's MembersInjector. Providers are stored at construction, then injectMembers
 * reads each one and hands the value to the matching static setter, which assigns the adapter
 * field directly. Nothing is cached here, so every injectMembers call asks each provider again.
 */
package ch.beekeeper.sdk.ui.adapters;

import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.ReactToPostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.UnreactToPostUseCase;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostAdapter_MembersInjector implements MembersInjector<PostAdapter> {
  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Unlike the other fields, this name has no separate Provider suffix, because the injected type
   * is itself SchedulerProvider. This field wraps that type in a javax.inject Provider, so
   * schedulerProvider.get() yields a SchedulerProvider instance.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ReactToPostUseCase> reactToPostUseCaseProvider;

  private final Provider<UnreactToPostUseCase> unreactToPostUseCaseProvider;

  /**
   * Stores the providers without calling them or checking for null. A null provider only surfaces
   * as a NullPointerException later, when injectMembers calls get() on it.
   */
  public PostAdapter_MembersInjector(Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ReactToPostUseCase> reactToPostUseCaseProvider,
      Provider<UnreactToPostUseCase> unreactToPostUseCaseProvider) {
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.schedulerProvider = schedulerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.reactToPostUseCaseProvider = reactToPostUseCaseProvider;
    this.unreactToPostUseCaseProvider = unreactToPostUseCaseProvider;
  }

  /**
   * Static factory typed to the MembersInjector interface; it does nothing beyond the constructor.
   * The seven parameter types all differ, so a misordered argument fails to compile rather than
   * wiring a value into the wrong field.
   */
  public static MembersInjector<PostAdapter> create(
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ReactToPostUseCase> reactToPostUseCaseProvider,
      Provider<UnreactToPostUseCase> unreactToPostUseCaseProvider) {
    return new PostAdapter_MembersInjector(streamsAnalyticsProvider, errorHandlerProvider, featureFlagsProvider, schedulerProvider, ioDispatcherProvider, reactToPostUseCaseProvider, unreactToPostUseCaseProvider);
  }

  @Override
  public void injectMembers(PostAdapter instance) {
    injectStreamsAnalytics(instance, streamsAnalyticsProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    // The dispatcher is requested as a plain CoroutineDispatcher, so the binding behind this
    // provider alone decides which dispatcher ends up in the adapter's ioDispatcher field.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectReactToPostUseCase(instance, reactToPostUseCaseProvider.get());
    injectUnreactToPostUseCase(instance, unreactToPostUseCaseProvider.get());
  }

  public static void injectStreamsAnalytics(PostAdapter instance,
      StreamsAnalytics streamsAnalytics) {
    instance.streamsAnalytics = streamsAnalytics;
  }

  public static void injectErrorHandler(PostAdapter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectFeatureFlags(PostAdapter instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectSchedulerProvider(PostAdapter instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectIoDispatcher(PostAdapter instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectReactToPostUseCase(PostAdapter instance,
      ReactToPostUseCase reactToPostUseCase) {
    instance.reactToPostUseCase = reactToPostUseCase;
  }

  public static void injectUnreactToPostUseCase(PostAdapter instance,
      UnreactToPostUseCase unreactToPostUseCase) {
    instance.unreactToPostUseCase = unreactToPostUseCase;
  }
}
