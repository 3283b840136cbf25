package ch.beekeeper.sdk.ui.dagger.components;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType;
import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.core.database.DraftsDatabase;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager;
import ch.beekeeper.sdk.core.database.usecases.DeleteUnusedRealmFilesUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchPublicTenantConfigUseCase;
import ch.beekeeper.sdk.core.domains.profiles.BlockedProfileIdsProvider;
import ch.beekeeper.sdk.core.domains.prompts.PromptRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.BlockedPostIdsProvider;
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStoreStreamsUseCase;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManagerFactory;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManagerFactory_Impl;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManager_Factory;
import ch.beekeeper.sdk.ui.activities.AnnouncementActivity;
import ch.beekeeper.sdk.ui.activities.AttachmentActivity;
import ch.beekeeper.sdk.ui.activities.ComposerMediumActivity;
import ch.beekeeper.sdk.ui.activities.FileConfirmationActivity;
import ch.beekeeper.sdk.ui.activities.HomeActivity;
import ch.beekeeper.sdk.ui.activities.ImagesActivity;
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity;
import ch.beekeeper.sdk.ui.activities.InviteUserActivity;
import ch.beekeeper.sdk.ui.activities.MissingProfileActivity;
import ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity;
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity;
import ch.beekeeper.sdk.ui.activities.ProfileActivity;
import ch.beekeeper.sdk.ui.activities.ProfileEditorActivity;
import ch.beekeeper.sdk.ui.activities.QrOnboardingActivity;
import ch.beekeeper.sdk.ui.activities.QrReaderActivity;
import ch.beekeeper.sdk.ui.activities.SettingsActivity;
import ch.beekeeper.sdk.ui.activities.SplashActivity;
import ch.beekeeper.sdk.ui.activities.StreamActivity;
import ch.beekeeper.sdk.ui.activities.StreamCommentLikesActivity;
import ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity;
import ch.beekeeper.sdk.ui.activities.StreamSelectorActivity;
import ch.beekeeper.sdk.ui.activities.TrampolineActivity;
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity;
import ch.beekeeper.sdk.ui.analytics.PushNotificationsAnalytics;
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity;
import ch.beekeeper.sdk.ui.authentication.usecases.CanAllowSkippingSSOLoginUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.GetLoginConfirmationPromptMessageUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackMultiLoginAccountAddedUseCase;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIActivitySubcomponent;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIBroadcastReceiverSubcomponent;
import ch.beekeeper.sdk.ui.domains.account.AccountActivity;
import ch.beekeeper.sdk.ui.domains.artifacts.ArtifactActivity;
import ch.beekeeper.sdk.ui.domains.files.usecases.DeleteDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.DeleteDownloadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloaderFactory;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloaderFactory_Impl;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloader_Factory;
import ch.beekeeper.sdk.ui.domains.information.InformationActivity;
import ch.beekeeper.sdk.ui.domains.more.workers.NavigationExtensionSyncWorker;
import ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryActivity;
import ch.beekeeper.sdk.ui.domains.prompts.UrlPromptActivity;
import ch.beekeeper.sdk.ui.domains.prompts.usecases.FetchPromptsUseCase;
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity;
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorActivity;
import ch.beekeeper.sdk.ui.domains.streams.comments.usecases.ClearCommentDraftFileUseCase;
import ch.beekeeper.sdk.ui.domains.streams.polls.PollEditorActivity;
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.UpdatePostReadStatusUseCase;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity;
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportActivity;
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallActivity;
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.ChangePinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.usecases.TrackPushNotificationClickedUseCase;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root holder for the UI component graph; the component and subcomponent implementations it holds
 * are private nested classes.
 */
public final class DaggerUIComponent {

  /**
   * Component implementation that takes its core dependencies from a CoreComponent and exposes
   * them to the UI subcomponents through its fields and methods.
   */
  private static final class UIComponentImpl implements UIComponent {
    private final CoreComponent coreComponent;

    /**
     * Adapts coreComponent.analytics() to a Provider so it can be passed to factories that expect
     * Provider inputs. Every call to get() asks the core component again, so nothing is cached at
     * this level.
     */
    private static final class AnalyticsProvider implements Provider<Analytics> {
        private final CoreComponent coreComponent;

        @Override
        public Analytics get() {
            Analytics result = coreComponent.analytics();
            // A null from the core component fails here with an exception rather than being passed
            // on to the object being built.
            return Preconditions.checkNotNullFromComponent(result);
        }
    }

    /**
     * Bridges the core component's account reset services use case into a Provider. The value is
     * fetched again on each get() call.
     */
    private static final class AccountResetServicesUseCaseProvider implements Provider<AccountResetServicesUseCaseType> {
        private final CoreComponent coreComponent;

        AccountResetServicesUseCaseProvider(CoreComponent coreComponentParam) {
          this.coreComponent = coreComponentParam;
        }

        @Override
        public AccountResetServicesUseCaseType get() {
            AccountResetServicesUseCaseType result = coreComponent.accountResetServicesUseCase();
            // Rejects a null result from the core component so that a broken binding fails when
            // get() is called.
            return Preconditions.checkNotNullFromComponent(result);
        }
    }

    /**
     * Exposes the core component's account Realm file manager as a Provider.
     */
    private static final class AccountRealmFileManagerProvider implements Provider<AccountRealmFileManager> {
        private final CoreComponent coreComponent;

        AccountRealmFileManagerProvider(CoreComponent coreComponentParam) {
          this.coreComponent = coreComponentParam;
        }

        @Override
        public AccountRealmFileManager get() {
            AccountRealmFileManager result = coreComponent.accountRealmFileManager();
            return Preconditions.checkNotNullFromComponent(result);
        }
    }

    /**
     * Exposes the core component's account-scoped RealmFactory as a Provider. This is the same
     * source that draftsDatabase() uses below.
     */
    private static final class AccountRealmFactoryProvider implements Provider<RealmFactory> {
        private final CoreComponent coreComponent;

        AccountRealmFactoryProvider(CoreComponent coreComponentParam) {
          this.coreComponent = coreComponentParam;
        }

        @Override
        public RealmFactory get() {
            RealmFactory result = coreComponent.accountRealmFactory();
            return Preconditions.checkNotNullFromComponent(result);
        }
    }

    /**
     * Exposes coreComponent.accountManagerProvider() as a Provider; the class name is doubled
     * because the bound type is itself called a provider.
     */
    private static final class AccountManagerProviderProvider implements Provider<AccountManagerProvider> {
        private final CoreComponent coreComponent;

        AccountManagerProviderProvider(CoreComponent coreComponentParam) {
          this.coreComponent = coreComponentParam;
        }

        @Override
        public AccountManagerProvider get() {
            AccountManagerProvider result = coreComponent.accountManagerProvider();
            return Preconditions.checkNotNullFromComponent(result);
        }
    }
  }

  /**
   * Subcomponent that injects broadcast receivers. It keeps no state of its own and reads
   * everything from the parent UIComponentImpl.
   */
  private static final class UIBroadcastReceiverSubcomponentImpl implements UIBroadcastReceiverSubcomponent {
    /**
     * Reference to this same instance, held in the same form as the matching field in
     * UIActivitySubcomponentImpl.
     */
    private final UIBroadcastReceiverSubcomponentImpl uIBroadcastReceiverSubcomponentImpl = this;

    private final UIComponentImpl uIComponentImpl;

    private UIBroadcastReceiverSubcomponentImpl(UIComponentImpl uIComponentImpl) {
      this.uIComponentImpl = uIComponentImpl;
    }

    /**
     * Injects broadcast receiver dependencies
     */
    @Override
    public void inject(PushNotificationDismissReceiver broadcastReceiver) {
      injectPushNotificationDismissReceiver(broadcastReceiver);
    }

    /**
     * Sets the receiver's members one at a time. The handler comes from the parent's provider, so
     * any scoping it has is decided there, and the app IO scope is read from the core component on
     * every injection.
     */
    private PushNotificationDismissReceiver injectPushNotificationDismissReceiver(PushNotificationDismissReceiver instance) {
      PushNotificationDismissReceiver_MembersInjector.injectPushNotificationHandler(instance, uIComponentImpl.pushNotificationHandlerProvider.get());
      // A null app IO scope makes the injection throw before the receiver is returned, leaving the
      // receiver without its scope.
      PushNotificationDismissReceiver_MembersInjector.injectAppIOScope(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appIoScope()));
      return instance;
    }
  }

  /**
   * Subcomponent that injects activities. initialize() wires the provider chains once, at
   * construction, while the helper methods below create a new use case on every call.
   */
  private static final class UIActivitySubcomponentImpl implements UIActivitySubcomponent {
    /**
     * The provider fields are not final because initialize() assigns them after the constructor
     * has stored uIComponentImpl. Reading them before initialize() has run would give null.
     */
    private Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider;

    private ActivityAuthManager_Factory activityAuthManagerProvider;

    private Provider<DeleteDownloadUseCase> deleteDownloadUseCaseProvider;

    private Provider<FileDownloadUseCase> fileDownloadUseCaseProvider;

    private Provider<FileDownloaderFactory> fileDownloaderFactoryProvider;

    private FileDownloader_Factory fileDownloaderProvider;

    private Provider<ObserveFileDownloadUseCase> observeFileDownloadUseCaseProvider;

    private final UIActivitySubcomponentImpl uIActivitySubcomponentImpl = this;

    private final UIComponentImpl uIComponentImpl;

    /**
     * uIComponentImpl must be assigned before initialize(), because initialize() reads the
     * parent's provider fields through it.
     */
    private UIActivitySubcomponentImpl(UIComponentImpl uIComponentImpl) {
      this.uIComponentImpl = uIComponentImpl;
      initialize();
    }

    /**
     * The helper methods below build their objects without any scoping, so each call returns a
     * separate instance built from the current core component values.
     */
    private GetLoginConfirmationPromptMessageUseCase getLoginConfirmationPromptMessageUseCase() {
      return new GetLoginConfirmationPromptMessageUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
    }

    /**
     * Combines three account-lookup use cases from the parent with preferences, feature flags and
     * a single-thread dispatcher. A new UserSessionAnalytics is created each time, so it is never
     * shared between callers.
     */
    private TrackMultiLoginAccountAddedUseCase trackMultiLoginAccountAddedUseCase() {
      return new TrackMultiLoginAccountAddedUseCase(uIComponentImpl.loadAllAccountsDetailsUseCase(),
          uIComponentImpl.loadLastLoggedInAccountUseCase(),
          uIComponentImpl.findPreviousLoggedInAccountUseCase(),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appPreferences()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()),
          new UserSessionAnalytics(),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.singleThreadDispatcher()));
    }

    private CanAllowSkippingSSOLoginUseCase canAllowSkippingSSOLoginUseCase() {
      return new CanAllowSkippingSSOLoginUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.beekeeperConfig()));
    }

    private FetchPublicTenantConfigUseCase fetchPublicTenantConfigUseCase() {
      return new FetchPublicTenantConfigUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.configRepository()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()));
    }

    /**
     * Each call builds a new PromptRepository. Because fetchPromptsUseCase() calls this method,
     * every FetchPromptsUseCase gets its own repository instance.
     */
    private PromptRepository promptRepository() {
      return new PromptRepository(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.promptServiceProvider()));
    }

    private FetchPromptsUseCase fetchPromptsUseCase() {
      return new FetchPromptsUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()),
          promptRepository());
    }

    private FetchAndStoreStreamsUseCase fetchAndStoreStreamsUseCase() {
      return new FetchAndStoreStreamsUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.streamRepository()));
    }

    private TrackPushNotificationClickedUseCase trackPushNotificationClickedUseCase() {
      return new TrackPushNotificationClickedUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appPreferences()),
          new PushNotificationsAnalytics());
    }

    private NavigationExtensionSyncWorker.Starter starter() {
      return new NavigationExtensionSyncWorker.Starter(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.workUtil()));
    }

    /**
     * Takes both the account Realm file manager and the app Realm file manager, so one use case
     * can see files from both scopes.
     */
    private DeleteUnusedRealmFilesUseCase deleteUnusedRealmFilesUseCase() {
      return new DeleteUnusedRealmFilesUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFileManager()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appRealmFileManager()));
    }

    private ClearCommentDraftFileUseCase clearCommentDraftFileUseCase() {
      return new ClearCommentDraftFileUseCase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.commentRepository()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.markFileForDeletionForFreemiumAccount()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()));
    }

    private BlockedProfileIdsProvider blockedProfileIdsProvider() {
      return new BlockedProfileIdsProvider(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appPreferences()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
    }

    /**
     * Pairs the core account RealmFactory with the parent's transaction handler. Both are looked
     * up again on every call.
     */
    private DraftsDatabase draftsDatabase() {
      return new DraftsDatabase(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.accountRealmFactory()),
          uIComponentImpl.accountRealmTransactionHandler());
    }

    private BlockedPostIdsProvider blockedPostIdsProvider() {
      return new BlockedPostIdsProvider(Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.appPreferences()),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.featureFlags()));
    }

    private UpdatePostReadStatusUseCase updatePostReadStatusUseCase() {
      return new UpdatePostReadStatusUseCase(uIComponentImpl.postRepository(),
          Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.ioDispatcher()));
    }

    // Wires the activity auth manager and file downloader factories from the parent component's providers.
    private void initialize() {
      // The factory provider wraps the ActivityAuthManager_Factory that is assigned in the same
      // expression, so activityAuthManagerProvider is set at the same moment the factory provider
      // receives it. If these were split into separate statements, the inner factory would have to
      // be assigned first.
      this.activityAuthManagerFactoryProvider = ActivityAuthManagerFactory_Impl.create(this.activityAuthManagerProvider = ActivityAuthManager_Factory.create(uIComponentImpl.sessionManagerProvider,
          uIComponentImpl.notAuthenticatedIntentHandlerProvider, uIComponentImpl.logOutAccountUseCaseProvider,
          uIComponentImpl.loadAllAccountsDetailsUseCaseProvider, uIComponentImpl.switchAccountUseCaseProvider,
          uIComponentImpl.loadLastLoggedInAccountUseCaseProvider,
          uIComponentImpl.loadUserSessionUseCaseProvider, uIComponentImpl.connectivityServiceProvider));
      // The three file use case providers are created before line 300 because
      // FileDownloader_Factory.create reads these fields. If the order were changed, null
      // providers would be passed in.
      this.deleteDownloadUseCaseProvider = DeleteDownloadUseCase_Factory.create(uIComponentImpl.fileRepositoryProvider,
          uIComponentImpl.fileDownloadUtilsProvider);
      // starterProvider3 is the parent's provider field and is passed on exactly as named there.
      this.fileDownloadUseCaseProvider = FileDownloadUseCase_Factory.create(uIComponentImpl.fileRepositoryProvider,
          uIComponentImpl.fileUtilsProvider, uIComponentImpl.fileDownloadUtilsProvider,
          uIComponentImpl.starterProvider3);
      this.observeFileDownloadUseCaseProvider = ObserveFileDownloadUseCase_Factory.create(uIComponentImpl.fileRepositoryProvider);
      // As at line 289, the FileDownloader factory is assigned inside the call that wraps it. The
      // this.* providers used here must already be set by the lines above.
      this.fileDownloaderFactoryProvider = FileDownloaderFactory_Impl.create(this.fileDownloaderProvider = FileDownloader_Factory.create(this.deleteDownloadUseCaseProvider,
          uIComponentImpl.fileUtilsProvider, this.fileDownloadUseCaseProvider, this.observeFileDownloadUseCaseProvider));
    }

    /**
     * Each inject overload hands off to a private helper of the same name, so injection for each
     * activity type is kept in one place.
     */
    @Override
    public void inject(AccountActivity activity) {
      injectAccountActivity(activity);
    }

    @Override
    public void inject(AnnouncementActivity activity) {
      injectAnnouncementActivity(activity);
    }

    @Override
    public void inject(ArtifactActivity activity) {
      injectArtifactActivity(activity);
    }

    @Override
    public void inject(AttachmentActivity activity) {
      injectAttachmentActivity(activity);
    }

    @Override
    public void inject(AuthenticatorActivity activity) {
      injectAuthenticatorActivity(activity);
    }

    @Override
    public void inject(ChangePinCodeActivity activity) {
      injectChangePinCodeActivity(activity);
    }

    @Override
    public void inject(CommentEditorActivity activity) {
      injectCommentEditorActivity(activity);
    }

    @Override
    public void inject(ComposerMediumActivity activity) {
      injectComposerMediumActivity(activity);
    }

    @Override
    public void inject(EnableBiometricsActivity activity) {
      injectEnableBiometricsActivity(activity);
    }

    @Override
    public void inject(FileConfirmationActivity activity) {
      injectFileConfirmationActivity(activity);
    }

    @Override
    public void inject(ForgotPinCodeActivity activity) {
      injectForgotPinCodeActivity(activity);
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    @Override
    public void inject(ImagesActivity activity) {
      injectImagesActivity(activity);
    }

    @Override
    public void inject(InformationActivity activity) {
      injectInformationActivity(activity);
    }

    @Override
    public void inject(InternalBrowserActivity activity) {
      injectInternalBrowserActivity(activity);
    }

    @Override
    public void inject(InviteUserActivity activity) {
      injectInviteUserActivity(activity);
    }

    @Override
    public void inject(MandatoryCreatePinCodeActivity activity) {
      injectMandatoryCreatePinCodeActivity(activity);
    }

    @Override
    public void inject(MissingProfileActivity activity) {
      injectMissingProfileActivity(activity);
    }

    @Override
    public void inject(MovePostStreamSelectorActivity activity) {
      injectMovePostStreamSelectorActivity(activity);
    }

    @Override
    public void inject(TrampolineActivity activity) {
      injectTrampolineActivity(activity);
    }

    @Override
    public void inject(NotificationSettingsActivity activity) {
      injectNotificationSettingsActivity(activity);
    }

    @Override
    public void inject(OnboardingVideoActivity activity) {
      injectOnboardingVideoActivity(activity);
    }

    @Override
    public void inject(PinCodeActivity activity) {
      injectPinCodeActivity(activity);
    }

    @Override
    public void inject(PinCodeSettingsActivity activity) {
      injectPinCodeSettingsActivity(activity);
    }

    @Override
    public void inject(PollEditorActivity activity) {
      injectPollEditorActivity(activity);
    }

    @Override
    public void inject(PostEditorActivity activity) {
      injectPostEditorActivity(activity);
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    @Override
    public void inject(ProfileEditorActivity activity) {
      injectProfileEditorActivity(activity);
    }

    @Override
    public void inject(UrlPromptActivity activity) {
      injectUrlPromptActivity(activity);
    }

    @Override
    public void inject(QrOnboardingActivity activity) {
      injectQrOnboardingActivity(activity);
    }

    @Override
    public void inject(QrReaderActivity activity) {
      injectQrReaderActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void inject(StreamActivity activity) {
      injectStreamActivity(activity);
    }

    @Override
    public void inject(StreamCommentLikesActivity activity) {
      injectStreamCommentLikesActivity(activity);
    }

    @Override
    public void inject(StreamDetailsActivity activity) {
      injectStreamDetailsActivity(activity);
    }

    @Override
    public void inject(StreamPostActivity activity) {
      injectStreamPostActivity(activity);
    }

    @Override
    public void inject(StreamPostLikesActivity activity) {
      injectStreamPostLikesActivity(activity);
    }

    @Override
    public void inject(StreamSelectorActivity activity) {
      injectStreamSelectorActivity(activity);
    }

    @Override
    public void inject(UserDirectoryActivity activity) {
      injectUserDirectoryActivity(activity);
    }

    @Override
    public void inject(UserSelectorActivity activity) {
      injectUserSelectorActivity(activity);
    }

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    @Override
    public void inject(HelpAndSupportActivity activity) {
      injectHelpAndSupportActivity(activity);
    }

    @Override
    public void inject(VideoCallActivity activity) {
      injectVideoCallActivity(activity);
    }
  }
}
