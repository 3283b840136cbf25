package ch.beekeeper.sdk.ui.dagger.components;

import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutorType;
import ch.beekeeper.sdk.core.analytics.domains.NavigationAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.core.domains.config.UserRepository;
import ch.beekeeper.sdk.core.domains.status.StatusRepository;
import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.core.domains.videos.VideoRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;
import ch.beekeeper.sdk.ui.adapters.BaseMentionSuggestionAdapter;
import ch.beekeeper.sdk.ui.adapters.EditableLabelAdapter;
import ch.beekeeper.sdk.ui.adapters.PostAdapter;
import ch.beekeeper.sdk.ui.adapters.PostAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter;
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter;
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.controllers.BaseController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.ProfileController;
import ch.beekeeper.sdk.ui.controllers.ProfileController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.StreamController;
import ch.beekeeper.sdk.ui.controllers.StreamController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.TranslationController;
import ch.beekeeper.sdk.ui.controllers.TranslationController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.UserController;
import ch.beekeeper.sdk.ui.controllers.UserController_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.EmojiTextView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.IconButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.PhotoThumbnailView;
import ch.beekeeper.sdk.ui.customviews.PhotoThumbnailView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.PostView;
import ch.beekeeper.sdk.ui.customviews.PostView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView;
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton;
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedButton;
import ch.beekeeper.sdk.ui.customviews.ThemedButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar;
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton;
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner;
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedSearchView;
import ch.beekeeper.sdk.ui.customviews.ThemedSearchView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar;
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedSwitch;
import ch.beekeeper.sdk.ui.customviews.ThemedSwitch_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.TruncatingTextView;
import ch.beekeeper.sdk.ui.customviews.TruncatingTextView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingPlayButton;
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingPlayButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.WebView;
import ch.beekeeper.sdk.ui.customviews.WebView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.toolbar.ToolbarRoundedCornersView;
import ch.beekeeper.sdk.ui.customviews.toolbar.ToolbarRoundedCornersView_MembersInjector;
import ch.beekeeper.sdk.ui.dagger.factories.HelpAndSupportUrlFactory;
import ch.beekeeper.sdk.ui.domains.notifications.adapters.NotificationAdapter;
import ch.beekeeper.sdk.ui.domains.prompts.utils.PromptHandler;
import ch.beekeeper.sdk.ui.initialization.SharingTargetRegistrator;
import ch.beekeeper.sdk.ui.initialization.SharingTargetRegistrator_MembersInjector;
import ch.beekeeper.sdk.ui.initialization.TabRegistrator;
import ch.beekeeper.sdk.ui.initialization.TabRegistrator_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.AppLockStorageImpl;
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionRepository;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.UpdateNotificationPublisherQueue;
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;
import ch.beekeeper.sdk.ui.urls.RoutingInitializer;
import ch.beekeeper.sdk.ui.urls.RoutingInitializer_MembersInjector;
import ch.beekeeper.sdk.ui.urls.StreamUrl;
import ch.beekeeper.sdk.ui.urls.StreamUrl_MembersInjector;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the UI layer. It wires UI adapters, views, controllers and initializers
 * with objects taken from its own providers and from the CoreComponent it depends on.
 */
public final class DaggerUIComponent {

    /**
     * Every dependency that comes from CoreComponent passes through
     * Preconditions.checkNotNullFromComponent, so a null returned by CoreComponent fails with a
     * NullPointerException at the moment of injection instead of leaving a null field behind for
     * later.
     */
    private static final class UIComponentImpl implements UIComponent {
        /**
         * The provider fields are not final and are not set in this class body. They must be
         * assigned before any inject method runs, or the first get() on them throws a
         * NullPointerException.
         */
        private Provider<AppStateHelper> appStateHelperProvider;

        private Provider<BeekeeperColors> beekeeperColorsProvider;

        private Provider<BeekeeperRouter> beekeeperRouterProvider;

        private Provider<ErrorHandler> errorHandlerProvider;

        private Provider<HelpAndSupportUrlFactory> helpAndSupportUrlFactoryProvider;

        private Provider<NotificationPermissionRepository> notificationPermissionRepositoryProvider;

        private Provider<HomeTabProvider> provideHomeTabProvider;

        private Provider<SharingTargetProvider> sharingTargetProvider;

        /**
         * Source of every core-layer dependency. Each inject call asks it again, so whether
         * callers share one instance depends on how CoreComponent scopes that binding.
         */
        private final CoreComponent coreComponent;

        /**
         * Each call builds a fresh StreamsAnalytics. Adapters never share an analytics object
         * through this method. The react and unreact use cases are built per call by their helper
         * methods.
         */
        private PostAdapter injectPostAdapter(PostAdapter instance) {
            PostAdapter_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
            PostAdapter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
            PostAdapter_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
            PostAdapter_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider()));
            PostAdapter_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
            PostAdapter_MembersInjector.injectReactToPostUseCase(instance, reactToPostUseCase());
            PostAdapter_MembersInjector.injectUnreactToPostUseCase(instance, unreactToPostUseCase());
            return instance;
        }

        /**
         * Colors are requested twice, once for injectColors and once for injectBeekeeperColors.
         * Both fields are filled from separate get() calls, so they are the same object only if
         * beekeeperColorsProvider returns a shared instance.
         */
        private PostView injectPostView(PostView instance) {
            PostView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
            PostView_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
            PostView_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
            // A new StreamsAnalytics is built for each PostView, just as in injectPostAdapter.
            PostView_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
            PostView_MembersInjector.injectBeekeeperColors(instance, beekeeperColorsProvider.get());
            PostView_MembersInjector.injectLanguageUtils(instance, Preconditions.checkNotNullFromComponent(coreComponent.languageUtils()));
            PostView_MembersInjector.injectClientConfigObserver(instance, Preconditions.checkNotNullFromComponent(coreComponent.clientConfigObserver()));
            PostView_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider()));
            PostView_MembersInjector.injectObserveTemporaryPostReactionUseCase(instance, observeTemporaryPostReactionUseCase());
            return instance;
        }

        private ProfileAdapter injectProfileAdapter(ProfileAdapter instance) {
            ProfileAdapter_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
            return instance;
        }

        /**
         * Controllers are injected in two stages. BaseController members come first, then the
         * subclass's own members. Any new controller injector should repeat the same five base
         * injections, or the inherited fields stay unset.
         */
        private ProfileController injectProfileController(ProfileController instance) {
            BaseController_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory()));
            BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
            BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
            BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
            // accountRealmTransactionHandler() is called per injection, so each controller
            // receives the handler as that helper builds it, not from a field of this class.
            BaseController_MembersInjector.injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandler());
            // The profile service is taken from profileServiceProvider() on CoreComponent and
            // checked for null like every other core dependency.
            ProfileController_MembersInjector.injectProfileService(instance, Preconditions.checkNotNullFromComponent(coreComponent.profileServiceProvider()));
            ProfileController_MembersInjector.injectProfileDAO(instance, Preconditions.checkNotNullFromComponent(coreComponent.profileDAO()));
            return instance;
        }

        private ProfileFieldView injectProfileFieldView(ProfileFieldView instance) {
            ProfileFieldView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
            return instance;
        }

        /**
         * Needs both the stored user preferences and the permission repository. The permission
         * repository comes from a local provider, not from CoreComponent.
         */
        private PushNotificationAvailabilityChecker injectPushNotificationAvailabilityChecker(
                PushNotificationAvailabilityChecker instance) {
            PushNotificationAvailabilityChecker_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
            PushNotificationAvailabilityChecker_MembersInjector.injectNotificationPermissionRepository(instance, notificationPermissionRepositoryProvider.get());
            return instance;
        }

        /**
         * The router and the help-and-support URL factory both come from local providers, so they
         * must be set up before routing initialization is injected.
         */
        private RoutingInitializer injectRoutingInitializer(RoutingInitializer instance) {
            RoutingInitializer_MembersInjector.injectRouter(instance, beekeeperRouterProvider.get());
            RoutingInitializer_MembersInjector.injectHelpAndSupportUrlFactory(instance, helpAndSupportUrlFactoryProvider.get());
            return instance;
        }

        private SharingTargetRegistrator injectSharingTargetRegistrator(
                SharingTargetRegistrator instance) {
            SharingTargetRegistrator_MembersInjector.injectSharingTargetProvider(instance, sharingTargetProvider.get());
            return instance;
        }

        /**
         * Shares the BaseController wiring with the other controllers. The only extra member is
         * the stream repository from CoreComponent.
         */
        private StreamController injectStreamController(StreamController instance) {
            BaseController_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory()));
            BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
            BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
            BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
            BaseController_MembersInjector.injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandler());
            StreamController_MembersInjector.injectStreamRepository(instance, Preconditions.checkNotNullFromComponent(coreComponent.streamRepository()));
            return instance;
        }

        private StreamSelectionAdapter injectStreamSelectionAdapter(StreamSelectionAdapter instance) {
            StreamSelectionAdapter_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
            return instance;
        }

        private StreamUrl injectStreamUrl(StreamUrl instance) {
            StreamUrl_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory()));
            return instance;
        }

        /**
         * The IconButton superclass member, the user session, is injected before the subclass
         * colors, in the same base-first order the controllers use.
         */
        private SwitchIconButton injectSwitchIconButton(SwitchIconButton instance) {
            IconButton_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
            SwitchIconButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
            return instance;
        }

        /**
         * NavigationAnalytics is created per call, so each TabRegistrator gets its own instance.
         */
        private TabRegistrator injectTabRegistrator(TabRegistrator instance) {
            TabRegistrator_MembersInjector.injectHomeTabProvider(instance, provideHomeTabProvider.get());
            TabRegistrator_MembersInjector.injectNavigationAnalytics(instance, new NavigationAnalytics());
            return instance;
        }

        private ThemedButton injectThemedButton(ThemedButton instance) {
            ThemedButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
            return instance;
        }

        private ThemedCircularProgressBar injectThemedCircularProgressBar(
                ThemedCircularProgressBar instance) {
            ThemedCircularProgressBar_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
            return instance;
        }

        private ThemedFloatingActionButton injectThemedFloatingActionButton(
                ThemedFloatingActionButton instance) {
            ThemedFloatingActionButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
            return instance;
        }

        private ThemedProgressSpinner injectThemedProgressSpinner(ThemedProgressSpinner instance) {
            ThemedProgressSpinner_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
            return instance;
        }

        /**
         * Toolbar colors come from toolbarColors(), which is called again on every injection.
         * Regular colors come from the shared provider.
         */
        private ThemedSearchView injectThemedSearchView(ThemedSearchView instance) {
            ThemedSearchView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
            ThemedSearchView_MembersInjector.injectToolbarColors(instance, toolbarColors());
            return instance;
        }

        private ThemedSmoothProgressBar injectThemedSmoothProgressBar(
                ThemedSmoothProgressBar instance) {
            ThemedSmoothProgressBar_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
            return instance;
        }

        private ThemedSwitch injectThemedSwitch(ThemedSwitch instance) {
            ThemedSwitch_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
            return instance;
        }

        private TranslationController injectTranslationController(TranslationController instance) {
            BaseController_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory()));
            BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
            BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
            BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
            BaseController_MembersInjector.injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandler());
            TranslationController_MembersInjector.injectLanguageUtils(instance, Preconditions.checkNotNullFromComponent(coreComponent.languageUtils()));
            return instance;
        }

        /**
         * The EmojiTextView superclass member is injected first. emojiUtils() is evaluated per
         * call.
         */
        private TruncatingTextView injectTruncatingTextView(TruncatingTextView instance) {
            EmojiTextView_MembersInjector.injectEmojiUtils(instance, emojiUtils());
            TruncatingTextView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
            return instance;
        }

        /**
         * On top of the base controller members, this needs preferences, app state and the profile
         * service. App state is the only one taken from a local provider.
         */
        private UserController injectUserController(UserController instance) {
            BaseController_MembersInjector.injectRealmFactory(instance, Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory()));
            BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
            BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
            BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
            BaseController_MembersInjector.injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandler());
            UserController_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
            UserController_MembersInjector.injectAppState(instance, appStateHelperProvider.get());
            UserController_MembersInjector.injectProfileService(instance, Preconditions.checkNotNullFromComponent(coreComponent.profileServiceProvider()));
            return instance;
        }

        private VoiceRecordingPlayButton injectVoiceRecordingPlayButton(
                VoiceRecordingPlayButton instance) {
            VoiceRecordingPlayButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
            return instance;
        }

        private WebView injectWebView(WebView instance) {
            WebView_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
            WebView_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
            return instance;
        }

        private PhotoThumbnailView injectPhotoThumbnailView(PhotoThumbnailView instance) {
            PhotoThumbnailView_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
            return instance;
        }

        /**
         * Takes toolbar colors, feature flags and theme colors. Feature flags are null-checked
         * because they come from CoreComponent.
         */
        private ToolbarRoundedCornersView injectToolbarRoundedCornersView(
                ToolbarRoundedCornersView instance) {
            ToolbarRoundedCornersView_MembersInjector.injectToolbarColors(instance, toolbarColors());
            ToolbarRoundedCornersView_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
            ToolbarRoundedCornersView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
            return instance;
        }

        /**
         * These inject methods have empty bodies: there are no members to set for these types, so
         * calling them leaves the instance unchanged. Members added to these classes later will
         * not be filled until a body is added here.
         */
        @Override
        public void inject(BaseMentionSuggestionAdapter baseMentionSuggestionAdapter) {
        }

        @Override
        public void inject(EditableLabelAdapter editableLabelAdapter) {
        }

        @Override
        public void inject(NotificationAdapter notificationAdapter) {
        }

        @Override
        public void inject(PromptHandler promptHandler) {
        }

        @Override
        public void inject(AppLockStorageImpl appLockStorageImpl) {
        }

        @Override
        public void inject(UpdateNotificationPublisherQueue updateNotificationPublisherQueue) {
        }

        /**
         * Wraps a CoreComponent accessor as a Provider. The lookup happens on each get(), not at
         * construction, so the null check also runs on every get() call.
         */
        private static final class WorkUtilProvider implements Provider<WorkUtil> {
            private final CoreComponent coreComponent;

            WorkUtilProvider(CoreComponent coreComponent) {
              this.coreComponent = coreComponent;
            }

            @Override
            public WorkUtil get() {
              return Preconditions.checkNotNullFromComponent(coreComponent.workUtil());
            }
          }

        /**
         * Same lazy pattern as WorkUtilProvider: every get() reaches CoreComponent again and fails
         * with a NullPointerException if it returns null.
         */
        private static final class VideoRepositoryProvider implements Provider<VideoRepository> {
            private final CoreComponent coreComponent;

            VideoRepositoryProvider(CoreComponent coreComponent) {
              this.coreComponent = coreComponent;
            }

            @Override
            public VideoRepository get() {
              return Preconditions.checkNotNullFromComponent(coreComponent.videoRepository());
            }
          }

        /**
         * Exposes the version-upgrade executor through its shared interface type, so users of this
         * provider depend only on VersionUpgradeActionsExecutorType.
         */
        private static final class VersionUpgradeActionsExecutorProvider implements Provider<VersionUpgradeActionsExecutorType> {
            private final CoreComponent coreComponent;

            VersionUpgradeActionsExecutorProvider(CoreComponent coreComponent) {
              this.coreComponent = coreComponent;
            }

            @Override
            public VersionUpgradeActionsExecutorType get() {
              return Preconditions.checkNotNullFromComponent(coreComponent.versionUpgradeActionsExecutor());
            }
          }

        /**
         * Same lazy, null-checked lookup. CoreComponent is held by reference, so it must stay
         * valid for as long as this provider is used.
         */
        private static final class UserRepositoryProvider implements Provider<UserRepository> {
            private final CoreComponent coreComponent;

            UserRepositoryProvider(CoreComponent coreComponent) {
              this.coreComponent = coreComponent;
            }

            @Override
            public UserRepository get() {
              return Preconditions.checkNotNullFromComponent(coreComponent.userRepository());
            }
          }

        private static final class UserPreferencesProvider implements Provider<UserPreferences> {
            private final CoreComponent coreComponent;

            UserPreferencesProvider(CoreComponent coreComponent) {
              this.coreComponent = coreComponent;
            }

            @Override
            public UserPreferences get() {
              return Preconditions.checkNotNullFromComponent(coreComponent.userPreferences());
            }
          }

        /**
         * Each get() asks CoreComponent for the token encrypter. Whether the same encrypter is
         * returned every time depends on CoreComponent.
         */
        private static final class TokenEncrypterProvider implements Provider<TokenEncrypter> {
            private final CoreComponent coreComponent;

            TokenEncrypterProvider(CoreComponent coreComponent) {
              this.coreComponent = coreComponent;
            }

            @Override
            public TokenEncrypter get() {
              return Preconditions.checkNotNullFromComponent(coreComponent.tokenEncrypter());
            }
          }

        /**
         * Mirrors the direct streamRepository() lookup in injectStreamController, but here it is
         * deferred until get() is called.
         */
        private static final class StreamRepositoryProvider implements Provider<StreamRepository> {
            private final CoreComponent coreComponent;

            StreamRepositoryProvider(CoreComponent coreComponent) {
              this.coreComponent = coreComponent;
            }

            @Override
            public StreamRepository get() {
              return Preconditions.checkNotNullFromComponent(coreComponent.streamRepository());
            }
          }

        /**
         * Same lazy, null-checked pattern as the other providers, this time for the status
         * repository.
         */
        private static final class StatusRepositoryProvider implements Provider<StatusRepository> {
            private final CoreComponent coreComponent;

            StatusRepositoryProvider(CoreComponent coreComponent) {
              this.coreComponent = coreComponent;
            }

            @Override
            public StatusRepository get() {
              return Preconditions.checkNotNullFromComponent(coreComponent.statusRepository());
            }
          }
    }

}
