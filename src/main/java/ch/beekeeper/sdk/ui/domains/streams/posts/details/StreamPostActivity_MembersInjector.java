/*
 * Sets the dependency fields of a StreamPostActivity after the object already exists, because
 * Android creates activities itself and they cannot take dependencies through a constructor. An
 * instance keeps one Provider per dependency, captured once through create or the constructor.
 * Each injectMembers call then pulls a value from every provider and writes it into the given
 * activity. Fields reached through the Activity and BaseActivity injectors are set through their
 * static helpers, and the rest through this class's own static setters. injectMembers has to run
 * before the activity reads any of these fields, or they are still null.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.MarkPostAsReadUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.SyncAndTrackReadPostsUseCaseType;
import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.database.DraftsDatabase;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.domains.profiles.BlockedProfileIdsProvider;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.domains.streams.posts.BlockedPostIdsProvider;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManagerFactory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.authentication.usecases.GetLoginConfirmationPromptMessageUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.ReactToPostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.UnreactToPostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.UpdatePostReadStatusUseCase;
import ch.beekeeper.sdk.ui.domains.streams.utils.PostReactionQueue;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Turns off compiler warnings for unchecked and raw generic use, casts, and Java access to Kotlin
 * internal declarations, so the many Provider-typed members compile quietly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StreamPostActivity_MembersInjector implements MembersInjector<StreamPostActivity> {
  // Providers are kept rather than resolved values, so nothing is built until injectMembers runs.
  // This field and the next two feed the Activity_MembersInjector helpers.
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // This field and the next twelve, through toolbarColorsProvider, feed the
  // BaseActivity_MembersInjector helpers.
  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider;

  private final Provider<ClientConfigObserver> clientConfigObserverProvider;

  private final Provider<GetLoginConfirmationPromptMessageUseCase> getLoginConfirmationPromptMessageUseCaseProvider;

  private final Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider;

  private final Provider<ToolbarColors> toolbarColorsProvider;

  // From here to the end of the field list are the fourteen dependencies that this class writes
  // into StreamPostActivity with its own static setters.
  private final Provider<DraftsDatabase> draftsProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<ProfileServiceProvider> profileServiceProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  private final Provider<BlockedProfileIdsProvider> blockedProfileIdsProvider;

  private final Provider<BlockedPostIdsProvider> blockedPostIdsProvider;

  // This field and mainDispatcherProvider have the same type, Provider<CoroutineDispatcher>, so
  // only argument position tells them apart. Swapping them in a call still compiles and hands the
  // activity the wrong dispatcher.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<ReactToPostUseCase> reactToPostUseCaseProvider;

  private final Provider<UnreactToPostUseCase> unreactToPostUseCaseProvider;

  private final Provider<PostReactionQueue> postReactionQueueProvider;

  // This field and the next two supply the read-status dependencies. They are injected last, in
  // this same order, by injectMembers.
  private final Provider<MarkPostAsReadUseCaseType> markPostAsReadProvider;

  private final Provider<SyncAndTrackReadPostsUseCaseType> syncAndTrackReadPostsProvider;

  private final Provider<UpdatePostReadStatusUseCase> updatePostReadStatusUseCaseProvider;

  // Only stores the thirty providers and calls get on none of them. A null provider is accepted
  // here and only fails with a NullPointerException when injectMembers calls get on it.
  public StreamPostActivity_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ConnectivityService> networkProvider,
      Provider<UserSession> userSessionProvider, Provider<RealmFactory> realmFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<GetLoginConfirmationPromptMessageUseCase> getLoginConfirmationPromptMessageUseCaseProvider,
      Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider,
      Provider<ToolbarColors> toolbarColorsProvider, Provider<DraftsDatabase> draftsProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<ProfileServiceProvider> profileServiceProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<BlockedProfileIdsProvider> blockedProfileIdsProvider,
      Provider<BlockedPostIdsProvider> blockedPostIdsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ReactToPostUseCase> reactToPostUseCaseProvider,
      Provider<UnreactToPostUseCase> unreactToPostUseCaseProvider,
      Provider<PostReactionQueue> postReactionQueueProvider,
      Provider<MarkPostAsReadUseCaseType> markPostAsReadProvider,
      Provider<SyncAndTrackReadPostsUseCaseType> syncAndTrackReadPostsProvider,
      Provider<UpdatePostReadStatusUseCase> updatePostReadStatusUseCaseProvider) {
    // Each assignment copies one parameter into the field of the same name. Renaming or reordering
    // a parameter means checking its line here, in create and in injectMembers.
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.networkProvider = networkProvider;
    this.userSessionProvider = userSessionProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.logOutAccountUseCaseProvider = logOutAccountUseCaseProvider;
    this.clientConfigObserverProvider = clientConfigObserverProvider;
    this.getLoginConfirmationPromptMessageUseCaseProvider = getLoginConfirmationPromptMessageUseCaseProvider;
    this.activityAuthManagerFactoryProvider = activityAuthManagerFactoryProvider;
    this.toolbarColorsProvider = toolbarColorsProvider;
    this.draftsProvider = draftsProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
    this.blockedProfileIdsProvider = blockedProfileIdsProvider;
    this.blockedPostIdsProvider = blockedPostIdsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.reactToPostUseCaseProvider = reactToPostUseCaseProvider;
    this.unreactToPostUseCaseProvider = unreactToPostUseCaseProvider;
    this.postReactionQueueProvider = postReactionQueueProvider;
    this.markPostAsReadProvider = markPostAsReadProvider;
    this.syncAndTrackReadPostsProvider = syncAndTrackReadPostsProvider;
    this.updatePostReadStatusUseCaseProvider = updatePostReadStatusUseCaseProvider;
  }

  // Builds an injector and returns it typed as the MembersInjector interface. Its parameter list
  // must stay in the same order as the constructor's, because the arguments are passed purely by
  // position.
  public static MembersInjector<StreamPostActivity> create(
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ConnectivityService> networkProvider,
      Provider<UserSession> userSessionProvider, Provider<RealmFactory> realmFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<GetLoginConfirmationPromptMessageUseCase> getLoginConfirmationPromptMessageUseCaseProvider,
      Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider,
      Provider<ToolbarColors> toolbarColorsProvider, Provider<DraftsDatabase> draftsProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<ProfileServiceProvider> profileServiceProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<BlockedProfileIdsProvider> blockedProfileIdsProvider,
      Provider<BlockedPostIdsProvider> blockedPostIdsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ReactToPostUseCase> reactToPostUseCaseProvider,
      Provider<UnreactToPostUseCase> unreactToPostUseCaseProvider,
      Provider<PostReactionQueue> postReactionQueueProvider,
      Provider<MarkPostAsReadUseCaseType> markPostAsReadProvider,
      Provider<SyncAndTrackReadPostsUseCaseType> syncAndTrackReadPostsProvider,
      Provider<UpdatePostReadStatusUseCase> updatePostReadStatusUseCaseProvider) {
    // Passes all thirty providers through unchanged, in declaration order. Moving one argument
    // shifts every later one, and where types line up the compiler won't report it.
    return new StreamPostActivity_MembersInjector(colorsProvider, analyticsProvider, viewModelFactoryProvider, beekeeperConfigProvider, preferencesProvider, featureFlagsProvider, errorHandlerProvider, networkProvider, userSessionProvider, realmFactoryProvider, schedulerProvider, logOutAccountUseCaseProvider, clientConfigObserverProvider, getLoginConfirmationPromptMessageUseCaseProvider, activityAuthManagerFactoryProvider, toolbarColorsProvider, draftsProvider, pushNotificationHandlerProvider, profileServiceProvider, streamsAnalyticsProvider, blockedProfileIdsProvider, blockedPostIdsProvider, ioDispatcherProvider, mainDispatcherProvider, reactToPostUseCaseProvider, unreactToPostUseCaseProvider, postReactionQueueProvider, markPostAsReadProvider, syncAndTrackReadPostsProvider, updatePostReadStatusUseCaseProvider);
  }

  // Writes every dependency into the given activity in three groups: first the Activity helpers,
  // then the BaseActivity helpers, then this class's own setters. Each get is called once per
  // field per call. Whether two activities share an object or get separate ones depends on how
  // each provider was bound. Calling it again on the same activity overwrites every field with
  // fresh get results.
  @Override
  public void injectMembers(StreamPostActivity instance) {
    // These three writes go through Activity_MembersInjector's static helpers, so this class never
    // names those fields directly.
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The thirteen calls from here to the toolbar colors go through BaseActivity_MembersInjector.
    // Adding a new dependency there means adding a provider, a constructor and create parameter,
    // and a line in this group.
    BaseActivity_MembersInjector.injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseActivity_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseActivity_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, logOutAccountUseCaseProvider.get());
    BaseActivity_MembersInjector.injectClientConfigObserver(instance, clientConfigObserverProvider.get());
    BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCaseProvider.get());
    BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
    BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColorsProvider.get());
    // From here on, the fields written are the ones this class sets directly on
    // StreamPostActivity.
    injectDrafts(instance, draftsProvider.get());
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectStreamsAnalytics(instance, streamsAnalyticsProvider.get());
    injectBlockedProfileIdsProvider(instance, blockedProfileIdsProvider.get());
    injectBlockedPostIdsProvider(instance, blockedPostIdsProvider.get());
    // The IO and main dispatchers are injected as a pair. Each comes from its own provider, so the
    // two fields get separate get results even though they share a type.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectReactToPostUseCase(instance, reactToPostUseCaseProvider.get());
    injectUnreactToPostUseCase(instance, unreactToPostUseCaseProvider.get());
    injectPostReactionQueue(instance, postReactionQueueProvider.get());
    // The three read-status dependencies come last. Their order among themselves doesn't matter,
    // since each call only writes its own field.
    injectMarkPostAsRead(instance, markPostAsReadProvider.get());
    injectSyncAndTrackReadPosts(instance, syncAndTrackReadPostsProvider.get());
    injectUpdatePostReadStatusUseCase(instance, updatePostReadStatusUseCaseProvider.get());
  }

  // Every static setter from here down is a plain field write on the instance, with no check and
  // no return value. Null is stored as given. The target fields must be visible from this package,
  // so making one private breaks these setters. They are public and static, so other code can set
  // a single field without building a whole injector.
  public static void injectDrafts(StreamPostActivity instance, DraftsDatabase drafts) {
    instance.drafts = drafts;
  }

  public static void injectPushNotificationHandler(StreamPostActivity instance,
      PushNotificationHandler pushNotificationHandler) {
    // Replaces any handler already on the instance. No lifecycle method of the activity is called.
    instance.pushNotificationHandler = pushNotificationHandler;
  }

  public static void injectProfileService(StreamPostActivity instance,
      ProfileServiceProvider profileService) {
    // The field named profileService takes a ProfileServiceProvider, and it is stored as that
    // object, not as something the provider yields.
    instance.profileService = profileService;
  }

  public static void injectStreamsAnalytics(StreamPostActivity instance,
      StreamsAnalytics streamsAnalytics) {
    instance.streamsAnalytics = streamsAnalytics;
  }

  public static void injectBlockedProfileIdsProvider(StreamPostActivity instance,
      BlockedProfileIdsProvider blockedProfileIdsProvider) {
    // Stores the blocked-profile source itself. Nothing from it is read here.
    instance.blockedProfileIdsProvider = blockedProfileIdsProvider;
  }

  public static void injectBlockedPostIdsProvider(StreamPostActivity instance,
      BlockedPostIdsProvider blockedPostIdsProvider) {
    // Works the same way as the blocked-profile setter above, for blocked post ids.
    instance.blockedPostIdsProvider = blockedPostIdsProvider;
  }

  public static void injectIoDispatcher(StreamPostActivity instance,
      CoroutineDispatcher ioDispatcher) {
    // Stores whatever dispatcher the caller passes. Nothing here checks that it is the IO one, so
    // the caller must keep the pair straight.
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectMainDispatcher(StreamPostActivity instance,
      CoroutineDispatcher mainDispatcher) {
    // Works the same way as the IO setter above, for the main dispatcher.
    instance.mainDispatcher = mainDispatcher;
  }

  public static void injectReactToPostUseCase(StreamPostActivity instance,
      ReactToPostUseCase reactToPostUseCase) {
    // Stores the use case as given. Reacting and unreacting are held in two separate fields, each
    // set by its own setter.
    instance.reactToPostUseCase = reactToPostUseCase;
  }

  public static void injectUnreactToPostUseCase(StreamPostActivity instance,
      UnreactToPostUseCase unreactToPostUseCase) {
    instance.unreactToPostUseCase = unreactToPostUseCase;
  }

  public static void injectPostReactionQueue(StreamPostActivity instance,
      PostReactionQueue postReactionQueue) {
    // Puts the reaction queue object onto the activity. Whether activities share it depends on the
    // binding behind postReactionQueueProvider.
    instance.postReactionQueue = postReactionQueue;
  }

  public static void injectMarkPostAsRead(StreamPostActivity instance,
      MarkPostAsReadUseCaseType markPostAsRead) {
    // Accepts the interface type MarkPostAsReadUseCaseType, so any implementation bound to it can
    // be written here.
    instance.markPostAsRead = markPostAsRead;
  }

  public static void injectSyncAndTrackReadPosts(StreamPostActivity instance,
      SyncAndTrackReadPostsUseCaseType syncAndTrackReadPosts) {
    // Like the setter above, it accepts the interface type SyncAndTrackReadPostsUseCaseType rather
    // than a concrete class.
    instance.syncAndTrackReadPosts = syncAndTrackReadPosts;
  }

  public static void injectUpdatePostReadStatusUseCase(StreamPostActivity instance,
      UpdatePostReadStatusUseCase updatePostReadStatusUseCase) {
    // The last setter, for the last field that injectMembers writes. After it returns, every
    // dependency has been written once.
    instance.updatePostReadStatusUseCase = updatePostReadStatusUseCase;
  }
}
