package ch.beekeeper.sdk.ui.dagger.components;
import ch.beekeeper.clients.shared.sdk.components.bridge.usecase.IsWhitelistedBridgeUriUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForLoggedOutUserUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForSwitchedUserUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.ShouldShowNotificationDotUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SyncManifestUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchPostUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.MarkPostAsReadUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.ReactToPostUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.SyncAndTrackReadPostsUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.UnreactToPostUseCaseType;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.config.usecases.GetClientConfigFromCacheUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.StoreClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.authentication.usecases.AccountExitCleanUpUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.CleanAccountNotificationsAndChannelsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.DeleteAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.FindPreviousLoggedInAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountByUserIdUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountSessionDetailsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.InitAnalyticsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountConfigurationsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.SetLastLoggedInAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackAccountSwitchUseCase;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideCleanUpDatabaseForLoggedOutUserUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideCleanUpDatabaseForSwitchedUserUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetPostUseCaseTypeFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideIsWhitelistedBridgeUriUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideMarkPostAsReadUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideReactToPostUseCaseTypeFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideShouldShowNotificationsDotUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideSyncAndTrackReadPostsUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideUnreactToPostReactionUseCaseTypeFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideSyncManifestUseCaseFactory;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils;
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetPostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.ObserveTemporaryPostReactionUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.ReactToPostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveTemporaryPostReactionUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.SaveTemporaryPostReactionUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.UnreactToPostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.utils.PostReactionQueue;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallManager;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionRepository;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationCleaner;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationTokenManager;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;
import ch.beekeeper.sdk.ui.utils.intent.NotAuthenticatedIntentHandler;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the dependency graph for UIComponent. Each private method here builds a fresh instance on
 * every call, so two consumers of the same type get separate objects unless that type is served
 * through one of the Provider fields.
 */
public final class DaggerUIComponent {

  /**
   * Dependencies that come from outside the UI layer are read through coreComponent. Instances
   * kept in Provider fields are reached through get() at the moment a consumer is built, not when
   * this class is created.
   */
  private static final class UIComponentImpl implements UIComponent {
    private Provider<BeekeeperColors> beekeeperColorsProvider;

    private Provider<AppLockController> appLockControllerProvider;

    private Provider<RealmFactory> accountRealmFactoryProvider;

    private Provider<PushNotificationCleaner> pushNotificationCleanerProvider;

    private Provider<NotificationPermissionRepository> notificationPermissionRepositoryProvider;

    private Provider<VideoCallManager> videoCallManagerProvider;

    private Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

    private Provider<PushNotificationStorage> pushNotificationStorageProvider;

    /**
     * Every value taken from this component is wrapped in Preconditions.checkNotNullFromComponent.
     * A null returned by CoreComponent therefore fails right away with a NullPointerException,
     * instead of being passed into a constructor.
     */
    private final CoreComponent coreComponent;

    /**
     * The shared multiplatform use cases are all obtained from the same
     * coreComponent.beekeeperSdk() instance. Each call asks the SDK again, so no use case is
     * cached here.
     */
    private CleanUpDatabaseForLoggedOutUserUseCaseType
        cleanUpDatabaseForLoggedOutUserUseCaseType() {
      return MultiplatformProvidersModule_ProvideCleanUpDatabaseForLoggedOutUserUseCaseFactory.provideCleanUpDatabaseForLoggedOutUserUseCase(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    private CleanUpDatabaseForSwitchedUserUseCaseType
        cleanUpDatabaseForSwitchedUserUseCaseType() {
      return MultiplatformProvidersModule_ProvideCleanUpDatabaseForSwitchedUserUseCaseFactory.provideCleanUpDatabaseForSwitchedUserUseCase(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    /**
     * Builds the cleanup run when an account is exited. It calls
     * cleanAccountNotificationsAndChannelsUseCase() and loadAllAccountsDetailsUseCase() to build
     * new instances, so it does not share them with other graphs.
     */
    private AccountExitCleanUpUseCase accountExitCleanUpUseCase() {
      return new AccountExitCleanUpUseCase(Preconditions.checkNotNullFromComponent(coreComponent.context()), appLockControllerProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()), Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()), Preconditions.checkNotNullFromComponent(coreComponent.analytics()), Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFileManager()), cleanAccountNotificationsAndChannelsUseCase(), notificationPermissionRepositoryProvider.get(), cleanUpDatabaseForLoggedOutUserUseCaseType(), cleanUpDatabaseForSwitchedUserUseCaseType(), loadAllAccountsDetailsUseCase(), videoCallManagerProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    /**
     * Hands the Provider itself over rather than a resolved instance. SimpleProfileLookupUseCase
     * instances are therefore created lazily, each time the wrapper asks for one.
     */
    private SimpleProfileLookupUseCase.Provider provider() {
      return new SimpleProfileLookupUseCase.Provider(simpleProfileLookupUseCaseProvider);
    }

    private SetLastLoggedInAccountUseCase setLastLoggedInAccountUseCase() {
      return new SetLastLoggedInAccountUseCase(Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()), Preconditions.checkNotNullFromComponent(coreComponent.tokenEncrypter()), extractCredentialsBundleFromAccountUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.clock()), Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private GetClientConfigFromCacheUseCase getClientConfigFromCacheUseCase() {
      return new GetClientConfigFromCacheUseCase(Preconditions.checkNotNullFromComponent(coreComponent.configRepository()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private GetAccountByUserIdUseCase getAccountByUserIdUseCase() {
      return new GetAccountByUserIdUseCase(Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()), Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    /**
     * This is the only graph here that runs on singleThreadDispatcher and not on ioDispatcher.
     * TrackAccountSwitchUseCase shares that choice. Replacing the dispatcher changes how calls to
     * these two use cases are ordered relative to each other.
     */
    private GetAccountSessionDetailsUseCase getAccountSessionDetailsUseCase() {
      return new GetAccountSessionDetailsUseCase(getClientConfigFromCacheUseCase(), loadLastLoggedInAccountUseCase(), getAccountByUserIdUseCase(), extractCredentialsBundleFromAccountUseCase(), fetchClientConfigUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.singleThreadDispatcher()));
    }

    private FindPreviousLoggedInAccountUseCase findPreviousLoggedInAccountUseCase() {
      return new FindPreviousLoggedInAccountUseCase(Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()), migrateLegacyLoggedInAccountsUseCase(), extractCredentialsBundleFromAccountUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    /**
     * Creates a new UserSessionAnalytics instance directly. It is not injected, so it cannot be
     * replaced through CoreComponent.
     */
    private TrackAccountSwitchUseCase trackAccountSwitchUseCase() {
      return new TrackAccountSwitchUseCase(loadAllAccountsDetailsUseCase(), loadLastLoggedInAccountUseCase(), findPreviousLoggedInAccountUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()), new UserSessionAnalytics(), Preconditions.checkNotNullFromComponent(coreComponent.singleThreadDispatcher()));
    }

    private CleanAccountNotificationsAndChannelsUseCase cleanAccountNotificationsAndChannelsUseCase() {
      return new CleanAccountNotificationsAndChannelsUseCase(loadAllAccountsDetailsUseCase(), pushNotificationCleanerProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private StoreClientConfigUseCase storeClientConfigUseCase() {
      return new StoreClientConfigUseCase(Preconditions.checkNotNullFromComponent(coreComponent.configRepository()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private GetCurrentUserUseCase getCurrentUserUseCase2() {
      return new GetCurrentUserUseCase(Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
    }

    private InitAnalyticsUseCase initAnalyticsUseCase() {
      return new InitAnalyticsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.beekeeperConfig()), Preconditions.checkNotNullFromComponent(coreComponent.analytics()), Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()), getCurrentUserUseCase2(), getClientConfigFromCacheUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), appLockControllerProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    /**
     * Passes the storage Provider rather than a resolved instance. PushNotificationChannels
     * resolves it only when it needs the storage.
     */
    private PushNotificationChannels pushNotificationChannels() {
      return new PushNotificationChannels(Preconditions.checkNotNullFromComponent(coreComponent.context()), pushNotificationStorageProvider);
    }

    /**
     * Receives the account RealmFactory as a Provider. The factory is looked up each time a
     * transaction needs it, not once when the handler is built.
     */
    private AccountRealmTransactionHandler accountRealmTransactionHandler() {
      return new AccountRealmTransactionHandler(accountRealmFactoryProvider, Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider()));
    }

    private FetchPostUseCaseType fetchPostUseCaseType() {
      return MultiplatformProvidersModule_ProvideGetPostUseCaseTypeFactory.provideGetPostUseCaseType(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    /**
     * Every post-related use case gets its own PostRepository from this method. Any state the
     * repository holds is not shared between them through this component.
     */
    private PostRepository postRepository() {
      return new PostRepository(Preconditions.checkNotNullFromComponent(coreComponent.postDAO()), Preconditions.checkNotNullFromComponent(coreComponent.postServiceProvider()));
    }

    private ReactToPostUseCaseType reactToPostUseCaseType() {
      return MultiplatformProvidersModule_ProvideReactToPostUseCaseTypeFactory.provideReactToPostUseCaseType(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    private UnreactToPostUseCaseType unreactToPostUseCaseType() {
      return MultiplatformProvidersModule_ProvideUnreactToPostReactionUseCaseTypeFactory.provideUnreactToPostReactionUseCaseType(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    private FileDownloadUIUtils fileDownloadUIUtils() {
      return new FileDownloadUIUtils(Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadUtils()));
    }

    private FileDownloadWorker.Starter starter2() {
      return new FileDownloadWorker.Starter(Preconditions.checkNotNullFromComponent(coreComponent.workUtil()));
    }

    private Provider<SharingAnalytics> sharingAnalyticsProvider;

    /**
     * Resolves SharingAnalytics from its Provider field at construction. storeAccountUseCase() is
     * built new for each handler.
     */
    private NotAuthenticatedIntentHandler notAuthenticatedIntentHandler() {
      return new NotAuthenticatedIntentHandler(Preconditions.checkNotNullFromComponent(coreComponent.context()), storeAccountUseCase(), sharingAnalyticsProvider.get());
    }

    private SaveTemporaryPostReactionUseCase saveTemporaryPostReactionUseCase() {
      return new SaveTemporaryPostReactionUseCase(postRepository(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private RemoveTemporaryPostReactionUseCase removeTemporaryPostReactionUseCase() {
      return new RemoveTemporaryPostReactionUseCase(postRepository(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    /**
     * ReactToPostUseCase and UnreactToPostUseCase both get their queue through this one Provider.
     * Whether they share a single queue depends on how the Provider is scoped.
     */
    private Provider<PostReactionQueue> postReactionQueueProvider;

    /**
     * The save and remove temporary-reaction use cases are each built with a separate
     * PostRepository. StreamsAnalytics is created directly with new on every call.
     */
    private ReactToPostUseCase reactToPostUseCase() {
      return new ReactToPostUseCase(postRepository(), Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), reactToPostUseCaseType(), postReactionQueueProvider.get(), saveTemporaryPostReactionUseCase(), removeTemporaryPostReactionUseCase(), new StreamsAnalytics(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    /**
     * Mirrors reactToPostUseCase() with unreact variants, and the arguments are in the same order.
     * Keep the two methods in step when either constructor changes.
     */
    private UnreactToPostUseCase unreactToPostUseCase() {
      return new UnreactToPostUseCase(postRepository(), Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), unreactToPostUseCaseType(), postReactionQueueProvider.get(), saveTemporaryPostReactionUseCase(), removeTemporaryPostReactionUseCase(), new StreamsAnalytics(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private ObserveTemporaryPostReactionUseCase observeTemporaryPostReactionUseCase() {
      return new ObserveTemporaryPostReactionUseCase(postRepository());
    }

    private ToolbarColors toolbarColors() {
      return new ToolbarColors(beekeeperColorsProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
    }

    private DeleteAccountUseCase deleteAccountUseCase() {
      return new DeleteAccountUseCase(getAccountByUserIdUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    private MarkPostAsReadUseCaseType markPostAsReadUseCaseType() {
      return MultiplatformProvidersModule_ProvideMarkPostAsReadUseCaseFactory.provideMarkPostAsReadUseCase(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    private SyncAndTrackReadPostsUseCaseType syncAndTrackReadPostsUseCaseType() {
      return MultiplatformProvidersModule_ProvideSyncAndTrackReadPostsUseCaseFactory.provideSyncAndTrackReadPostsUseCase(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    private IsWhitelistedBridgeUriUseCaseType isWhitelistedBridgeUriUseCaseType() {
      return MultiplatformProvidersModule_ProvideIsWhitelistedBridgeUriUseCaseFactory.provideIsWhitelistedBridgeUriUseCase(
          Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    /**
     * Unlike its neighbours, this one comes from UIModule and not MultiplatformProvidersModule. It
     * is built from offlineModeSyncStarter() and does not use beekeeperSdk() directly.
     */
    private SyncManifestUseCaseType syncManifestUseCaseType() {
      return UIModule_ProvideSyncManifestUseCaseFactory.provideSyncManifestUseCase(offlineModeSyncStarter());
    }

    private LoadAllAccountConfigurationsUseCase loadAllAccountConfigurationsUseCase() {
      return new LoadAllAccountConfigurationsUseCase(loadAllAccountsDetailsUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    /**
     * Combines the shared SDK with a locally built LoadAllAccountConfigurationsUseCase. The dot
     * decision can therefore draw on the configurations of all accounts.
     */
    private ShouldShowNotificationDotUseCaseType shouldShowNotificationDotUseCaseType() {
      return MultiplatformProvidersModule_ProvideShouldShowNotificationsDotUseCaseFactory.provideShouldShowNotificationsDotUseCase(Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()), loadAllAccountConfigurationsUseCase());
    }

    private GetPostUseCase getPostUseCase() {
      return new GetPostUseCase(postRepository());
    }

    /**
     * Uses schedulerProvider instead of a coroutine dispatcher, like
     * AccountRealmTransactionHandler. Threading for these two types is set by the scheduler, not
     * by ioDispatcher.
     */
    private PushNotificationTokenManager pushNotificationTokenManager() {
      return new PushNotificationTokenManager(Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()), Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.pushNotificationsServiceProvider()), Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider()));
    }

    private UpdateNavigationExtensionsIfNeededUseCase updateNavigationExtensionsIfNeededUseCase() {
      return new UpdateNavigationExtensionsIfNeededUseCase(Preconditions.checkNotNullFromComponent(coreComponent.navigationExtensionRepository()), Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
    }

    private FetchNavigationExtensionsUseCase fetchNavigationExtensionsUseCase() {
      return new FetchNavigationExtensionsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.navigationExtensionRepository()));
    }
  }
}
