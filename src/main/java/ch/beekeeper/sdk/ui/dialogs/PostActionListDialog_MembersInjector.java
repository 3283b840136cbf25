/*
 * Fills the six dependency fields of a PostActionListDialog: streams analytics, user session,
 * error handler, feature flags, post repository and connectivity service. The constructor or
 * create() stores one provider per field. injectMembers then resolves each provider and writes the
 * value into the matching field through the static inject methods. The fields are assigned
 * directly, so PostActionListDialog must keep them accessible from this package. Calling
 * injectMembers again on the same dialog replaces every field with freshly resolved values.
 */
package ch.beekeeper.sdk.ui.dialogs;

import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostActionListDialog_MembersInjector implements MembersInjector<PostActionListDialog> {
  /**
   * Each provider matches one field of the dialog, and none is resolved until injectMembers runs.
   */
  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  public PostActionListDialog_MembersInjector(
      Provider<StreamsAnalytics> streamsAnalyticsProvider, Provider<UserSession> userSessionProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
    this.userSessionProvider = userSessionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
  }

  public static MembersInjector<PostActionListDialog> create(
      Provider<StreamsAnalytics> streamsAnalyticsProvider, Provider<UserSession> userSessionProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    return new PostActionListDialog_MembersInjector(streamsAnalyticsProvider, userSessionProvider, errorHandlerProvider, featureFlagsProvider, postRepositoryProvider, connectivityServiceProvider);
  }

  @Override
  public void injectMembers(PostActionListDialog instance) {
    // Fields are set one after another in this fixed order, and each provider is resolved just
    // before its own assignment. If a provider throws, the fields after it are left untouched by
    // this call.
    injectStreamsAnalytics(instance, streamsAnalyticsProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
    injectConnectivityService(instance, connectivityServiceProvider.get());
  }

  /**
   * The static inject methods let a caller set a single field with a value it already has, without
   * going through the providers.
   */
  public static void injectStreamsAnalytics(PostActionListDialog instance,
                                            StreamsAnalytics streamsAnalytics) {
    instance.streamsAnalytics = streamsAnalytics;
  }

  public static void injectUserSession(PostActionListDialog instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectErrorHandler(PostActionListDialog instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectFeatureFlags(PostActionListDialog instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectPostRepository(PostActionListDialog instance,
                                          PostRepository postRepository) {
    instance.postRepository = postRepository;
  }

  public static void injectConnectivityService(PostActionListDialog instance,
                                               ConnectivityService connectivityService) {
    instance.connectivityService = connectivityService;
  }
}
