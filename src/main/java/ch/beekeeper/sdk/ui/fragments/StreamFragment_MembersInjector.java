/*
 * Fills a StreamFragment's injectable fields from seventeen javax.inject Providers held since
 * construction. injectMembers first hands eight values to BaseFragment_MembersInjector for the
 * fields the fragment inherits. It then sets the nine stream-specific fields through this class's
 * own static setters. Each injectMembers call asks every provider for a value exactly once, so
 * whether the fragment receives a fresh or a shared object depends only on how each provider is
 * bound. The static setters can also be called on their own to place a single dependency.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.MarkPostAsReadUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.SyncAndTrackReadPostsUseCaseType;
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.profiles.BlockedProfileIdsProvider;
import ch.beekeeper.sdk.core.domains.streams.posts.BlockedPostIdsProvider;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.UpdatePostReadStatusUseCase;
import ch.beekeeper.sdk.ui.domains.streams.utils.PostReactionQueue;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StreamFragment_MembersInjector implements MembersInjector<StreamFragment> {
  /**
   * The providers are final and assigned only in the constructor, so one injector feeds the same
   * sources to every fragment it injects.
   */
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ToolbarColors> toolbarColorsProvider;

  /**
   * The first of the nine providers used only by StreamFragment; the eight above are passed on to
   * BaseFragment_MembersInjector.
   */
  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  /**
   * Blocked profile ids and blocked post ids come from two distinct provider types, so swapping
   * them in an argument list fails to compile instead of wiring the wrong value.
   */
  private final Provider<BlockedProfileIdsProvider> blockedProfileIdsProvider;

  private final Provider<BlockedPostIdsProvider> blockedPostIdsProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<PostReactionQueue> postReactionQueueProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<MarkPostAsReadUseCaseType> markPostAsReadProvider;

  private final Provider<SyncAndTrackReadPostsUseCaseType> syncAndTrackReadPostsProvider;

  private final Provider<UpdatePostReadStatusUseCase> updatePostReadStatusUseCaseProvider;

  /**
   * Only stores the providers and calls no get(), so no dependency is resolved until injectMembers
   * runs. Arguments are positional, and because every parameter type here differs, a misordered
   * argument is a compile error.
   */
  public StreamFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider, Provider<ToolbarColors> toolbarColorsProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<BlockedProfileIdsProvider> blockedProfileIdsProvider,
      Provider<BlockedPostIdsProvider> blockedPostIdsProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<PostReactionQueue> postReactionQueueProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MarkPostAsReadUseCaseType> markPostAsReadProvider,
      Provider<SyncAndTrackReadPostsUseCaseType> syncAndTrackReadPostsProvider,
      Provider<UpdatePostReadStatusUseCase> updatePostReadStatusUseCaseProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.toolbarColorsProvider = toolbarColorsProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
    this.blockedProfileIdsProvider = blockedProfileIdsProvider;
    this.blockedPostIdsProvider = blockedPostIdsProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.postReactionQueueProvider = postReactionQueueProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.markPostAsReadProvider = markPostAsReadProvider;
    this.syncAndTrackReadPostsProvider = syncAndTrackReadPostsProvider;
    this.updatePostReadStatusUseCaseProvider = updatePostReadStatusUseCaseProvider;
  }

  /**
   * Static factory that forwards all seventeen providers unchanged and in the same order to the
   * constructor. Its return type is the MembersInjector interface, so callers do not depend on
   * this concrete class.
   */
  public static MembersInjector<StreamFragment> create(
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider, Provider<ToolbarColors> toolbarColorsProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<BlockedProfileIdsProvider> blockedProfileIdsProvider,
      Provider<BlockedPostIdsProvider> blockedPostIdsProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<PostReactionQueue> postReactionQueueProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MarkPostAsReadUseCaseType> markPostAsReadProvider,
      Provider<SyncAndTrackReadPostsUseCaseType> syncAndTrackReadPostsProvider,
      Provider<UpdatePostReadStatusUseCase> updatePostReadStatusUseCaseProvider) {
    return new StreamFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, userSessionProvider, toolbarColorsProvider, streamsAnalyticsProvider, blockedProfileIdsProvider, blockedPostIdsProvider, pushNotificationHandlerProvider, postReactionQueueProvider, ioDispatcherProvider, markPostAsReadProvider, syncAndTrackReadPostsProvider, updatePostReadStatusUseCaseProvider);
  }

  @Override
  public void injectMembers(StreamFragment instance) {
    // Inherited fields are filled first, then StreamFragment's own. If any get() throws, the
    // fields already assigned stay set and the later ones keep their defaults, leaving a partly
    // injected fragment. Calling injectMembers again fetches every value anew and overwrites all
    // seventeen fields.
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColorsProvider.get());
    // From here on, values go straight into StreamFragment fields through this class's static
    // setters.
    injectStreamsAnalytics(instance, streamsAnalyticsProvider.get());
    injectBlockedProfileIdsProvider(instance, blockedProfileIdsProvider.get());
    injectBlockedPostIdsProvider(instance, blockedPostIdsProvider.get());
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectPostReactionQueue(instance, postReactionQueueProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    // None of the nine setters reads another field, so their order here has no effect on the final
    // state of the fragment.
    injectMarkPostAsRead(instance, markPostAsReadProvider.get());
    injectSyncAndTrackReadPosts(instance, syncAndTrackReadPostsProvider.get());
    injectUpdatePostReadStatusUseCase(instance, updatePostReadStatusUseCaseProvider.get());
  }

  /**
   * Plain field assignment with no null check: a null streamsAnalytics is stored as is, and a null
   * instance throws NullPointerException. The target field must stay non-private for this
   * assignment to compile from this class, and the same holds for every setter below.
   */
  public static void injectStreamsAnalytics(StreamFragment instance,
      StreamsAnalytics streamsAnalytics) {
    instance.streamsAnalytics = streamsAnalytics;
  }

  /**
   * Stores the provider object itself, not a list of ids, so the fragment reads current values
   * from it whenever it asks.
   */
  public static void injectBlockedProfileIdsProvider(StreamFragment instance,
      BlockedProfileIdsProvider blockedProfileIdsProvider) {
    instance.blockedProfileIdsProvider = blockedProfileIdsProvider;
  }

  public static void injectBlockedPostIdsProvider(StreamFragment instance,
      BlockedPostIdsProvider blockedPostIdsProvider) {
    instance.blockedPostIdsProvider = blockedPostIdsProvider;
  }

  public static void injectPushNotificationHandler(StreamFragment instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }

  /**
   * Replaces any queue already held by the fragment. Whether the same queue is shared across
   * fragments depends on the binding behind postReactionQueueProvider.
   */
  public static void injectPostReactionQueue(StreamFragment instance,
      PostReactionQueue postReactionQueue) {
    instance.postReactionQueue = postReactionQueue;
  }

  /**
   * Stores whichever CoroutineDispatcher the binding supplies; this setter neither picks nor
   * checks the dispatcher.
   */
  public static void injectIoDispatcher(StreamFragment instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectMarkPostAsRead(StreamFragment instance,
      MarkPostAsReadUseCaseType markPostAsRead) {
    instance.markPostAsRead = markPostAsRead;
  }

  public static void injectSyncAndTrackReadPosts(StreamFragment instance,
      SyncAndTrackReadPostsUseCaseType syncAndTrackReadPosts) {
    instance.syncAndTrackReadPosts = syncAndTrackReadPosts;
  }

  /**
   * This use case is a concrete class, while the two read-related dependencies before it are typed
   * by their interfaces.
   */
  public static void injectUpdatePostReadStatusUseCase(StreamFragment instance,
      UpdatePostReadStatusUseCase updatePostReadStatusUseCase) {
    instance.updatePostReadStatusUseCase = updatePostReadStatusUseCase;
  }
}
