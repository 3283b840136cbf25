package ch.beekeeper.sdk.ui.dagger.components;
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.streams.sync.service.StreamsSyncServiceType;
import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutorType;
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;
import ch.beekeeper.sdk.core.analytics.PendoWrapper;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics;
import ch.beekeeper.sdk.core.authentication.PeriodicClientConfigUpdater;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.core.domains.config.UserRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator;
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;
import ch.beekeeper.sdk.ui.adapters.CommentAdapter;
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter;
import ch.beekeeper.sdk.ui.adapters.PostAdapter;
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter;
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackAppResumedUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackMultiLoginAppLoadedUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.UpdateAccountCredentialsUseCase;
import ch.beekeeper.sdk.ui.controllers.BaseController;
import ch.beekeeper.sdk.ui.controllers.CommentController;
import ch.beekeeper.sdk.ui.controllers.PostController;
import ch.beekeeper.sdk.ui.controllers.ProfileController;
import ch.beekeeper.sdk.ui.controllers.StreamController;
import ch.beekeeper.sdk.ui.controllers.TranslationController;
import ch.beekeeper.sdk.ui.controllers.UserController;
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar;
import ch.beekeeper.sdk.ui.customviews.AvatarView;
import ch.beekeeper.sdk.ui.customviews.BaseMentionEditText;
import ch.beekeeper.sdk.ui.customviews.BottomNavigationTab;
import ch.beekeeper.sdk.ui.customviews.CircularButton;
import ch.beekeeper.sdk.ui.customviews.EmojiTextView;
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView;
import ch.beekeeper.sdk.ui.customviews.FileView;
import ch.beekeeper.sdk.ui.customviews.FilterHeader;
import ch.beekeeper.sdk.ui.customviews.GlideImageView;
import ch.beekeeper.sdk.ui.customviews.IconButton;
import ch.beekeeper.sdk.ui.customviews.Illustration;
import ch.beekeeper.sdk.ui.customviews.LinkView;
import ch.beekeeper.sdk.ui.customviews.LoadingButton;
import ch.beekeeper.sdk.ui.customviews.MaterialInputView;
import ch.beekeeper.sdk.ui.customviews.MaterialTextInputView;
import ch.beekeeper.sdk.ui.customviews.MediumCardView;
import ch.beekeeper.sdk.ui.customviews.MediumView;
import ch.beekeeper.sdk.ui.customviews.PhotoThumbnailView;
import ch.beekeeper.sdk.ui.customviews.PostView;
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView;
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton;
import ch.beekeeper.sdk.ui.customviews.ThemedButton;
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar;
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton;
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner;
import ch.beekeeper.sdk.ui.customviews.ThemedSearchView;
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar;
import ch.beekeeper.sdk.ui.customviews.ThemedSwitch;
import ch.beekeeper.sdk.ui.customviews.TruncatingTextView;
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingPlayButton;
import ch.beekeeper.sdk.ui.customviews.WebView;
import ch.beekeeper.sdk.ui.customviews.toolbar.ToolbarRoundedCornersView;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIActivitySubcomponent;
import ch.beekeeper.sdk.ui.dagger.factories.UIViewModelProviderFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideStreamsSyncServiceTypeFactory;
import ch.beekeeper.sdk.ui.dialogs.PostActionListDialog;
import ch.beekeeper.sdk.ui.domains.more.views.NavigationExtensionView;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncManager;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncStarter;
import ch.beekeeper.sdk.ui.domains.offline.ServiceWorkerInstaller;
import ch.beekeeper.sdk.ui.initialization.BeekeeperSdkInitializer;
import ch.beekeeper.sdk.ui.initialization.SharingTargetRegistrator;
import ch.beekeeper.sdk.ui.initialization.TabRegistrator;
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView;
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHelper;
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider;
import ch.beekeeper.sdk.ui.urls.RoutingInitializer;
import ch.beekeeper.sdk.ui.urls.StreamUrl;
import ch.beekeeper.sdk.ui.usecases.dialog.OfflineSyncDialogObserverUseCaseType;
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler;
import ch.beekeeper.sdk.ui.utils.DataLoader;
import ch.beekeeper.sdk.ui.utils.LinkHandler;
import ch.beekeeper.sdk.ui.utils.OnboardingManager;
import ch.beekeeper.sdk.ui.utils.OnboardingUtils;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler;
import ch.beekeeper.sdk.ui.utils.navigation.NavigationLifecycleTrackerType;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the UI-layer implementation of UIComponent. It bridges bindings owned by CoreComponent
 * with objects built locally for the UI.
 */
public final class DaggerUIComponent {

  /**
   * Every accessor here falls into one of three kinds. Some delegate to coreComponent, some read a
   * Provider field, and some build a fresh object with new on every call. Moving a type between
   * these kinds changes whether callers share one instance, so check callers that compare or cache
   * results.
   */
  private static final class UIComponentImpl implements UIComponent {
    @Override
    public OfflineModeSyncManager offlineModeSyncManager() {
      // Reads from a Provider field rather than building directly. Whether repeated calls return
      // one shared manager depends on how offlineModeSyncManagerProvider is set up, not on this
      // method.
      return offlineModeSyncManagerProvider.get();
    }

    @Override
    public OfflineModeSyncStarter offlineModeSyncStarter() {
      // A new OfflineModeSyncStarter is built on each call. Two callers therefore never share its
      // state, although the core-owned collaborators passed in are whatever coreComponent hands
      // out. Each core dependency goes through checkNotNullFromComponent, so a null from
      // CoreComponent fails here with an exception. It does not surface later inside the starter.
      return new OfflineModeSyncStarter(jobServiceUtil(), Preconditions.checkNotNullFromComponent(coreComponent.workUtil()), Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()), Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()), Preconditions.checkNotNullFromComponent(coreComponent.offlineManifestSyncExecutor()), Preconditions.checkNotNullFromComponent(coreComponent.offlineDataSyncExecutor()), Preconditions.checkNotNullFromComponent(coreComponent.appLifecycleObserver()));
    }

    @Override
    public GetCurrentUserUseCaseType getCurrentUserUseCase() {
      // checkNotNullFromComponent turns a null returned by CoreComponent into an immediate
      // exception at this boundary. The same rule applies to every pass-through accessor below.
      return Preconditions.checkNotNullFromComponent(coreComponent.getCurrentUserUseCase());
    }

    @Override
    public PendoWrapper pendoWrapper() {
      return Preconditions.checkNotNullFromComponent(coreComponent.pendoWrapper());
    }

    @Override
    public PerformanceTrackingServiceType performanceTrackingService() {
      return Preconditions.checkNotNullFromComponent(coreComponent.performanceTrackingService());
    }

    @Override
    public PeriodicClientConfigUpdater periodicClientConfigUpdater() {
      return Preconditions.checkNotNullFromComponent(coreComponent.periodicClientConfigUpdater());
    }

    @Override
    public PermissionChecker permissionChecker() {
      // Builds a new PermissionChecker per call around the core context. Keeping a reference is
      // the caller's choice; nothing here caches it.
      return new PermissionChecker(Preconditions.checkNotNullFromComponent(coreComponent.context()));
    }

    @Override
    public ProfileRepository profileRepository() {
      return Preconditions.checkNotNullFromComponent(coreComponent.profileRepository());
    }

    @Override
    public ProfileServiceProvider profileServiceProvider() {
      return Preconditions.checkNotNullFromComponent(coreComponent.profileServiceProvider());
    }

    @Override
    public PushNotificationHandler pushNotificationHandler() {
      // Provider-backed, like the other accessors that call get(). Sharing depends on the
      // provider's scope, so do not assume either a singleton or a fresh instance.
      return pushNotificationHandlerProvider.get();
    }

    @Override
    public PushNotificationHelper pushNotificationHelper() {
      return pushNotificationHelperProvider.get();
    }

    @Override
    public ResourceUtils resourceUtils() {
      return provideResourceUtilsProvider.get();
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider());
    }

    @Override
    public UserSession sessionManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.sessionManager());
    }

    @Override
    public ServiceWorkerInstaller serviceWorkerInstaller() {
      return serviceWorkerInstallerProvider.get();
    }

    @Override
    public SharingAnalytics sharingAnalytics() {
      return sharingAnalyticsProvider.get();
    }

    @Override
    public SharingTargetProvider sharingTargetProvider() {
      // The field is named sharingTargetProvider and holds a Provider of SharingTargetProvider.
      // get() returns the SharingTargetProvider itself, not another Provider.
      return sharingTargetProvider.get();
    }

    @Override
    public SwitchAccountUseCase switchAccountUseCase() {
      // A fresh SwitchAccountUseCase is assembled per call. The first six arguments come from
      // local helper methods, and the rest come from coreComponent. The argument order must match
      // the constructor's parameter order, since several parameters may share types and would not
      // be caught by the compiler if swapped.
      return new SwitchAccountUseCase(setLastLoggedInAccountUseCase(), accountExitCleanUpUseCase(), getAccountSessionDetailsUseCase(), trackAccountSwitchUseCase(), storeClientConfigUseCase(), initAnalyticsUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.accountResetServicesUseCase()), Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.performanceTrackingService()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    @Override
    public AccountResetServicesUseCaseType accountResetServicesUseCase() {
      return Preconditions.checkNotNullFromComponent(coreComponent.accountResetServicesUseCase());
    }

    @Override
    public OfflineSyncErrorHandlerType offlineSyncErrorHandler() {
      return Preconditions.checkNotNullFromComponent(coreComponent.offlineSyncErrorHandler());
    }

    @Override
    public SystemNotificationsCreator systemNotificationsCreator() {
      return Preconditions.checkNotNullFromComponent(coreComponent.systemNotificationsCreator());
    }

    @Override
    public StreamsSyncServiceType streamsSyncServiceType() {
      // The StreamsSyncServiceType is produced by the module factory from the core beekeeperSdk on
      // each call, with no local caching. A null beekeeperSdk fails the precondition before the
      // factory runs.
      return MultiplatformProvidersModule_ProvideStreamsSyncServiceTypeFactory.provideStreamsSyncServiceType(Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    @Override
    public TokenEncrypter tokenEncrypter() {
      return Preconditions.checkNotNullFromComponent(coreComponent.tokenEncrypter());
    }

    @Override
    public TrackAppResumedUseCase trackAppResumedUseCase() {
      // Each call creates a new UserSessionAnalytics alongside the use case. Analytics state
      // therefore is not shared across separate TrackAppResumedUseCase instances.
      return new TrackAppResumedUseCase(loadAllAccountsDetailsUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()), new UserSessionAnalytics(), pushNotificationChannels(), Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    @Override
    public TrackMultiLoginAppLoadedUseCase trackMultiLoginAppStartedUseCase() {
      // The method name says "Started" while the type says "Loaded"; both refer to the same
      // binding. This use case receives the single-thread dispatcher from core, while the
      // neighbouring use cases receive the io dispatcher.
      return new TrackMultiLoginAppLoadedUseCase(loadAllAccountsDetailsUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()), Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()), new UserSessionAnalytics(), Preconditions.checkNotNullFromComponent(coreComponent.singleThreadDispatcher()));
    }

    @Override
    public UserPreferences userPreferences() {
      return Preconditions.checkNotNullFromComponent(coreComponent.userPreferences());
    }

    @Override
    public UserRepository userRepository() {
      return Preconditions.checkNotNullFromComponent(coreComponent.userRepository());
    }

    @Override
    public UIViewModelProviderFactory uiViewModelProviderFactory() {
      return uIViewModelProviderFactoryProvider.get();
    }

    @Override
    public UpdateAccountCredentialsUseCase updateAccountCredentialsUseCase() {
      // Credentials handling pulls sessionManager, accountManagerProvider and tokenEncrypter from
      // core. Only getAccountByUserIdUseCase is built locally. Any null from core stops
      // construction with an exception.
      return new UpdateAccountCredentialsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider()), Preconditions.checkNotNullFromComponent(coreComponent.tokenEncrypter()), getAccountByUserIdUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    @Override
    public VersionUpgradeActionsExecutorType versionUpgradeActionsExecutor() {
      return Preconditions.checkNotNullFromComponent(coreComponent.versionUpgradeActionsExecutor());
    }

    @Override
    public WorkUtil workUtil() {
      return Preconditions.checkNotNullFromComponent(coreComponent.workUtil());
    }

    @Override
    public NavigationLifecycleTrackerType navigationLifecycleTracker() {
      return provideNavigationLifecycleTrackerProvider.get();
    }

    @Override
    public OfflineSyncDialogObserverUseCaseType offlineSyncDialogObserverUseCase() {
      return provideOfflineSyncDialogObserverUseCaseProvider.get();
    }

    @Override
    public void inject(AppUpgradeHandler appUpgradeHandler) {
      // Each inject overload forwards to a private inject helper of matching name. The overload is
      // chosen by the static type of the argument, so passing a subclass typed as its base selects
      // the base-type overload.
      injectAppUpgradeHandler(appUpgradeHandler);
    }

    @Override
    public void inject(BeekeeperSdkInitializer beekeeperSdkInitializer) {
      injectBeekeeperSdkInitializer(beekeeperSdkInitializer);
    }

    @Override
    public void inject(FileAttachmentView fileAttachmentView) {
      injectFileAttachmentView(fileAttachmentView);
    }

    @Override
    public void inject(AvatarView customView) {
      // Several view overloads take a parameter named customView. Dispatch still depends only on
      // the declared type, AvatarView here, not on the parameter name.
      injectAvatarView(customView);
    }

    @Override
    public void inject(AvatarToolbar customView) {
      injectAvatarToolbar(customView);
    }

    @Override
    public void inject(BaseController baseController) {
      // Injecting a BaseController fills only the members known to BaseController. A subclass
      // passed through this overload does not get its own members injected unless a dedicated
      // overload exists, as it does for CommentController, PostController and the others.
      injectBaseController(baseController);
    }

    @Override
    public void inject(CommentController commentController) {
      injectCommentController(commentController);
    }

    @Override
    public void inject(PostController postController) {
      injectPostController(postController);
    }

    @Override
    public void inject(BaseMentionEditText baseMentionEditText) {
      injectBaseMentionEditText(baseMentionEditText);
    }

    @Override
    public void inject(BottomNavigationTab bottomNavigationTab) {
      injectBottomNavigationTab(bottomNavigationTab);
    }

    @Override
    public void inject(CircularButton circularButton) {
      injectCircularButton(circularButton);
    }

    @Override
    public void inject(CommentAdapter commentAdapter) {
      injectCommentAdapter(commentAdapter);
    }

    @Override
    public void inject(DataLoader dataLoader) {
      injectDataLoader(dataLoader);
    }

    @Override
    public void inject(DotView dotView) {
      injectDotView(dotView);
    }

    @Override
    public void inject(ch.beekeeper.sdk.ui.utils.FileDownloadUtils fileDownloadUtils) {
      injectFileDownloadUtils(fileDownloadUtils);
    }

    @Override
    public void inject(FileView customView) {
      injectFileView(customView);
    }

    @Override
    public void inject(FilterHeader filterHeader) {
      injectFilterHeader(filterHeader);
    }

    @Override
    public void inject(GlideImageView customView) {
      injectGlideImageView(customView);
    }

    @Override
    public void inject(EmojiTextView emojiTextView) {
      injectEmojiTextView(emojiTextView);
    }

    @Override
    public void inject(IconButton customView) {
      injectIconButton(customView);
    }

    @Override
    public void inject(Illustration illustration) {
      injectIllustration(illustration);
    }

    @Override
    public void inject(IntentHandler intentHandler) {
      injectIntentHandler(intentHandler);
    }

    @Override
    public void inject(KeypadButtonView keypadButtonView) {
      injectKeypadButtonView(keypadButtonView);
    }

    @Override
    public void inject(LabelSuggestionAdapter labelSuggestionAdapter) {
      injectLabelSuggestionAdapter(labelSuggestionAdapter);
    }

    @Override
    public void inject(LinkHandler linkHandler) {
      injectLinkHandler(linkHandler);
    }

    @Override
    public void inject(LinkView customView) {
      injectLinkView(customView);
    }

    @Override
    public void inject(LoadingButton loadingButton) {
      injectLoadingButton(loadingButton);
    }

    @Override
    public void inject(MaterialInputView materialInputView) {
      injectMaterialInputView(materialInputView);
    }

    @Override
    public void inject(MaterialTextInputView materialTextInputView) {
      injectMaterialTextInputView(materialTextInputView);
    }

    @Override
    public void inject(MediumCardView customView) {
      injectMediumCardView(customView);
    }

    @Override
    public void inject(MediumView customView) {
      injectMediumView(customView);
    }

    @Override
    public void inject(NavigationExtensionView navigationExtensionView) {
      injectNavigationExtensionView(navigationExtensionView);
    }

    @Override
    public void inject(OnboardingManager onboardingManager) {
      injectOnboardingManager(onboardingManager);
    }

    @Override
    public void inject(OnboardingUtils onboardingUtils) {
      injectOnboardingUtils(onboardingUtils);
    }

    @Override
    public void inject(PostActionListDialog postActionListDialog) {
      injectPostActionListDialog(postActionListDialog);
    }

    @Override
    public void inject(PostAdapter postAdapter) {
      injectPostAdapter(postAdapter);
    }

    @Override
    public void inject(PostView postView) {
      injectPostView(postView);
    }

    @Override
    public void inject(ProfileAdapter profileAdapter) {
      injectProfileAdapter(profileAdapter);
    }

    @Override
    public void inject(ProfileController profileController) {
      injectProfileController(profileController);
    }

    @Override
    public void inject(ProfileFieldView profileFieldView) {
      injectProfileFieldView(profileFieldView);
    }

    @Override
    public void inject(PushNotificationAvailabilityChecker pushNotificationChecker) {
      injectPushNotificationAvailabilityChecker(pushNotificationChecker);
    }

    @Override
    public void inject(RoutingInitializer routingInitializer) {
      injectRoutingInitializer(routingInitializer);
    }

    @Override
    public void inject(SharingTargetRegistrator registrator) {
      injectSharingTargetRegistrator(registrator);
    }

    @Override
    public void inject(StreamController streamController) {
      injectStreamController(streamController);
    }

    @Override
    public void inject(StreamSelectionAdapter streamSelectionAdapter) {
      injectStreamSelectionAdapter(streamSelectionAdapter);
    }

    @Override
    public void inject(StreamUrl streamUrl) {
      injectStreamUrl(streamUrl);
    }

    @Override
    public void inject(SwitchIconButton switchIconButton) {
      injectSwitchIconButton(switchIconButton);
    }

    @Override
    public void inject(TabRegistrator tabRegistrator) {
      injectTabRegistrator(tabRegistrator);
    }

    @Override
    public void inject(ThemedButton themedButton) {
      injectThemedButton(themedButton);
    }

    @Override
    public void inject(ThemedCircularProgressBar themedCircularProgressBar) {
      injectThemedCircularProgressBar(themedCircularProgressBar);
    }

    @Override
    public void inject(ThemedFloatingActionButton themedFab) {
      injectThemedFloatingActionButton(themedFab);
    }

    @Override
    public void inject(ThemedProgressSpinner themedProgressSpinner) {
      injectThemedProgressSpinner(themedProgressSpinner);
    }

    @Override
    public void inject(ThemedSearchView themedSearchView) {
      injectThemedSearchView(themedSearchView);
    }

    @Override
    public void inject(ThemedSmoothProgressBar themedSmoothProgressBar) {
      injectThemedSmoothProgressBar(themedSmoothProgressBar);
    }

    @Override
    public void inject(ThemedSwitch themedSwitch) {
      injectThemedSwitch(themedSwitch);
    }

    @Override
    public void inject(TranslationController translationController) {
      injectTranslationController(translationController);
    }

    @Override
    public void inject(TruncatingTextView truncatingTextView) {
      injectTruncatingTextView(truncatingTextView);
    }

    @Override
    public void inject(UserController userController) {
      injectUserController(userController);
    }

    @Override
    public void inject(VoiceRecordingPlayButton voiceRecordingPlayButton) {
      injectVoiceRecordingPlayButton(voiceRecordingPlayButton);
    }

    @Override
    public void inject(WebView webView) {
      injectWebView(webView);
    }

    @Override
    public void inject(PhotoThumbnailView photoThumbnailView) {
      injectPhotoThumbnailView(photoThumbnailView);
    }

    @Override
    public void inject(ToolbarRoundedCornersView toolbarRoundedCornersView) {
      injectToolbarRoundedCornersView(toolbarRoundedCornersView);
    }

    @Override
    public UIActivitySubcomponent getUiActivitySubcomponent() {
      // Each call creates a new UIActivitySubcomponentImpl bound to this component through
      // uIComponentImpl. Subcomponents therefore share this parent's bindings, but not state with
      // each other.
      return new UIActivitySubcomponentImpl(uIComponentImpl);
    }

    /**
     * The Provider fields below are read by the accessors above. They must be assigned before any
     * of those accessors or inject methods run, otherwise get() is called on null.
     */
    private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

    private Provider<PushNotificationHelper> pushNotificationHelperProvider;

    private Provider<ResourceUtils> provideResourceUtilsProvider;

    /**
     * This field holds a Provider of SchedulerProvider, yet the public schedulerProvider()
     * accessor ignores it and asks coreComponent directly. The two paths may hand out different
     * instances.
     */
    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<UIViewModelProviderFactory> uIViewModelProviderFactoryProvider;

    private Provider<OfflineModeSyncManager> offlineModeSyncManagerProvider;

    private Provider<ServiceWorkerInstaller> serviceWorkerInstallerProvider;

    private Provider<SharingAnalytics> sharingAnalyticsProvider;

    private Provider<SharingTargetProvider> sharingTargetProvider;

    private Provider<OfflineSyncDialogObserverUseCaseType> provideOfflineSyncDialogObserverUseCaseProvider;

    private Provider<NavigationLifecycleTrackerType> provideNavigationLifecycleTrackerProvider;

    /**
     * This is a self-reference handed to subcomponents so they reach parent bindings through one
     * named field. It is final and always equals this.
     */
    private final UIComponentImpl uIComponentImpl = this;

    /**
     * CoreComponent is the source for all pass-through bindings. Since it is final, one
     * UIComponentImpl stays tied to one CoreComponent for its whole lifetime.
     */
    private final CoreComponent coreComponent;

  }
}
