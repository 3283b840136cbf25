/*
 * Declares the Dagger graph for the UI layer. It takes bindings from CoreComponent as a component
 * dependency, adds those from the three listed modules, and exposes them in two ways. No-argument
 * methods hand out a ready object and make that binding visible to any graph built on top of this
 * one. The inject methods fill the @Inject members of objects that other code creates, such as
 * views, adapters and controllers. An instance comes only from the nested Builder, which needs an
 * Application and a CoreComponent before build(). Bindings marked with the UI scope are then
 * shared for that instance's lifetime.
 */
package ch.beekeeper.sdk.ui.dagger.components

import android.app.Application
import android.content.Context

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallIdUseCaseType
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetPublicImageUrlUseCaseType
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.profiles.platform.ObserveProfilesUseCase
import ch.beekeeper.clients.shared.sdk.components.streams.sync.service.StreamsSyncServiceType
import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutorType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.PendoWrapper
import ch.beekeeper.sdk.core.authentication.PeriodicClientConfigUpdater
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.dagger.components.CoreComponent
import ch.beekeeper.sdk.core.dagger.modules.DatabaseModule.AccountRealmFactory
import ch.beekeeper.sdk.core.dagger.modules.DatabaseModule.AppRealmFactory
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule.AppIOScope
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule.AppMainScope
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule.IODispatcher
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule.MainDispatcher
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager
import ch.beekeeper.sdk.core.database.filemanager.AppRealmFileManager
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository
import ch.beekeeper.sdk.core.domains.auth.AuthServiceProvider
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver
import ch.beekeeper.sdk.core.domains.config.ConfigDAO
import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.config.UserRepository
import ch.beekeeper.sdk.core.domains.featureflags.FeatureFlagsChangeObserver
import ch.beekeeper.sdk.core.domains.files.FileDAO
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator
import ch.beekeeper.sdk.core.utils.AccountManagerProvider
import ch.beekeeper.sdk.core.utils.CacheFileManager
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import ch.beekeeper.sdk.ui.adapters.BaseMentionSuggestionAdapter
import ch.beekeeper.sdk.ui.adapters.CommentAdapter
import ch.beekeeper.sdk.ui.adapters.EditableLabelAdapter
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter
import ch.beekeeper.sdk.ui.adapters.PostAdapter
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.TrackAppResumedUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.TrackMultiLoginAppLoadedUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.UpdateAccountCredentialsUseCase
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.controllers.BaseController
import ch.beekeeper.sdk.ui.controllers.CommentController
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.ProfileController
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.BaseMentionEditText
import ch.beekeeper.sdk.ui.customviews.BottomNavigationTab
import ch.beekeeper.sdk.ui.customviews.CircularButton
import ch.beekeeper.sdk.ui.customviews.EmojiTextView
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView
import ch.beekeeper.sdk.ui.customviews.FileView
import ch.beekeeper.sdk.ui.customviews.FilterHeader
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.LinkView
import ch.beekeeper.sdk.ui.customviews.LoadingButton
import ch.beekeeper.sdk.ui.customviews.MaterialInputView
import ch.beekeeper.sdk.ui.customviews.MaterialTextInputView
import ch.beekeeper.sdk.ui.customviews.MediumCardView
import ch.beekeeper.sdk.ui.customviews.MediumView
import ch.beekeeper.sdk.ui.customviews.PhotoThumbnailView
import ch.beekeeper.sdk.ui.customviews.PostView
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner
import ch.beekeeper.sdk.ui.customviews.ThemedSearchView
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.customviews.ThemedSwitch
import ch.beekeeper.sdk.ui.customviews.TruncatingTextView
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingPlayButton
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.customviews.toolbar.ToolbarRoundedCornersView
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIActivitySubcomponent
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIBroadcastReceiverSubcomponent
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIFragmentSubcomponent
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIServiceSubcomponent
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIWorkerSubcomponent
import ch.beekeeper.sdk.ui.dagger.factories.UIViewModelProviderFactory
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule
import ch.beekeeper.sdk.ui.dagger.modules.UIModule
import ch.beekeeper.sdk.ui.dagger.modules.UIViewModelModule
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.dialogs.PostActionListDialog
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase
import ch.beekeeper.sdk.ui.domains.more.views.NavigationExtensionView
import ch.beekeeper.sdk.ui.domains.notifications.adapters.NotificationAdapter
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncInitiator
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncManager
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncStarter
import ch.beekeeper.sdk.ui.domains.offline.ServiceWorkerInstaller
import ch.beekeeper.sdk.ui.domains.prompts.utils.PromptHandler
import ch.beekeeper.sdk.ui.initialization.BeekeeperSdkInitializer
import ch.beekeeper.sdk.ui.initialization.SharingTargetRegistrator
import ch.beekeeper.sdk.ui.initialization.TabRegistrator
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.AppLockRouter
import ch.beekeeper.sdk.ui.pincode.AppLockStorageImpl
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHelper
import ch.beekeeper.sdk.ui.pushnotifications.UpdateNotificationPublisherQueue
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter
import ch.beekeeper.sdk.ui.urls.RoutingInitializer
import ch.beekeeper.sdk.ui.urls.StreamUrl
import ch.beekeeper.sdk.ui.usecases.dialog.OfflineSyncDialogObserverUseCaseType
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.OnboardingManager
import ch.beekeeper.sdk.ui.utils.OnboardingUtils
import ch.beekeeper.sdk.ui.utils.PermissionChecker
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils
import ch.beekeeper.sdk.ui.utils.emoji.EmojiUtils
import ch.beekeeper.sdk.ui.utils.initialization.BackgroundAppInitializer
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler
import ch.beekeeper.sdk.ui.utils.navigation.NavigationLifecycleTrackerType
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils

import dagger.BindsInstance
import dagger.Component

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Bindings annotated with this scope are created once per UIComponent instance and then reused for
 * every request through it. Unscoped bindings are created anew on each request, so two calls to
 * the same method may return different objects.
 */
@UIScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [MultiplatformProvidersModule::class, UIModule::class, UIViewModelModule::class]
)
/**
 * Dagger checks this graph when the project is built. If a return type or injected member here has
 * no binding in the three modules or among CoreComponent's own provision methods, the build fails
 * instead of the app at run time.
 */
interface UIComponent {

    //region Core
    fun context(): Context

    /**
     * This method and the next have the same return type, so their qualifiers pick the app and the
     * account RealmFactory bindings.
     */
    @AppRealmFactory
    fun appRealmFactory(): RealmFactory

    /**
     * Code that injects a RealmFactory must carry one of these two qualifiers, because a plain
     * RealmFactory request matches neither binding and Dagger reports it as missing. The same
     * holds for the qualified CoroutineScope and CoroutineDispatcher methods below.
     */
    @AccountRealmFactory
    fun accountRealmFactory(): RealmFactory

    /**
     * The method name differs from its return type: callers receive the UserSession binding.
     * Whether every call returns the same object depends on how that binding is scoped where it is
     * declared.
     */
    fun sessionManager(): UserSession

    /**
     * Like the two RealmFactory methods, the two CoroutineScope methods share one type and are
     * told apart by their qualifiers.
     */
    @AppMainScope
    fun appMainScope(): CoroutineScope

    @AppIOScope
    fun appIoScope(): CoroutineScope

    fun appLifecycleObserver(): AppLifecycleObserver

    /**
     * Both dispatcher methods return the CoroutineDispatcher type, so their qualifiers pick the
     * main and the IO binding.
     */
    @MainDispatcher
    fun mainDispatcher(): CoroutineDispatcher

    @IODispatcher
    fun ioDispatcher(): CoroutineDispatcher

    fun appPreferences(): AppPreferences

    fun userPreferences(): UserPreferences

    fun apiManager(): APIManager

    fun configRepository(): ConfigRepository

    fun configDAO(): ConfigDAO

    fun userRepository(): UserRepository

    fun connectivityService(): ConnectivityService

    fun cacheFileManager(): CacheFileManager

    fun accountManagerProvider(): AccountManagerProvider

    fun fileRepository(): FileRepository

    fun artifactRepository(): ArtifactRepository

    fun tokenEncrypter(): TokenEncrypter

    fun languageUtils(): LanguageUtils

    fun fileUtils(): FileUtils

    fun markFileForDeletionForFreemiumAccount(): MarkFileForDeletionForFreemiumAccount

    fun appRealmFileManager(): AppRealmFileManager

    fun accountRealmFileManager(): AccountRealmFileManager

    fun fileDownloadUtils(): FileDownloadUtils

    fun authServiceProvider(): AuthServiceProvider

    fun accountResetServicesUseCase(): AccountResetServicesUseCaseType

    fun featureFlags(): FeatureFlags

    /**
     * Region headings only group these methods. ServiceWorkerInstaller and SharingTargetProvider
     * are UI-package types listed under Core, so look in the modules as well as in CoreComponent
     * to find where a binding is declared before changing it.
     */
    fun serviceWorkerInstaller(): ServiceWorkerInstaller

    fun profileRepository(): ProfileRepository

    fun profileServiceProvider(): ProfileServiceProvider

    fun streamsSyncServiceType(): StreamsSyncServiceType

    fun sharingTargetProvider(): SharingTargetProvider

    fun featureFlagsChangeObserver(): FeatureFlagsChangeObserver

    fun fileDAO(): FileDAO

    fun clock(): Clock

    fun versionUpgradeActionsExecutor(): VersionUpgradeActionsExecutorType

    fun periodicClientConfigUpdater(): PeriodicClientConfigUpdater

    fun beekeeperClient(): BeekeeperClient

    fun offlineSyncErrorHandler(): OfflineSyncErrorHandlerType

    fun pendoWrapper(): PendoWrapper
    //endregion

    //region UI
    //region Public exposed components
    fun getUiActivitySubcomponent(): UIActivitySubcomponent

    /**
     * These getters hand out child graphs for activities, fragments, services, workers and
     * broadcast receivers. Each call yields a new child, and a child can use every binding
     * reachable from this component, so a type it needs does not have to be exposed here as well.
     */
    fun getUiFragmentSubcomponent(): UIFragmentSubcomponent

    fun getUiServiceSubcomponent(): UIServiceSubcomponent

    fun getUiWorkerSubcomponent(): UIWorkerSubcomponent

    fun getUiBroadcastReceiverSubcomponent(): UIBroadcastReceiverSubcomponent
    //endregion

    //region Sharing
    fun sharingAnalytics(): SharingAnalytics

    fun emojiUtils(): EmojiUtils
    //endregion

    //region Authentication
    fun trackAppResumedUseCase(): TrackAppResumedUseCase

    fun trackMultiLoginAppStartedUseCase(): TrackMultiLoginAppLoadedUseCase

    fun logOutAccountUseCase(): LogOutAccountUseCase

    fun updateAccountCredentialsUseCase(): UpdateAccountCredentialsUseCase

    fun switchAccountUseCase(): SwitchAccountUseCase

    fun loadUserSessionUseCase(): LoadUserSessionUseCase
    //endregion

    //region Configuration
    fun backgroundAppInitializer(): BackgroundAppInitializer

    fun beekeeperRouter(): BeekeeperRouter

    fun beekeeperConfig(): BeekeeperConfig

    fun beekeeperColors(): BeekeeperColors

    /**
     * View model bindings are supplied by UIViewModelModule, one of the three modules listed on
     * this component. They are reached through this factory rather than through methods of their
     * own here.
     */
    fun uiViewModelProviderFactory(): UIViewModelProviderFactory
    //endregion

    //region Analytics
    fun analytics(): Analytics

    fun navigationLifecycleTracker(): NavigationLifecycleTrackerType
    //endregion

    //region BeekeeperSDK APIs
    fun observerProfilesUseCase(): ObserveProfilesUseCase

    /**
     * Callers depend only on the type named in each of these methods. Which object backs it is
     * decided by the binding in the modules or in CoreComponent, so changing the implementation
     * needs no change to this interface.
     */
    fun getCallIdUseCase(): GetCallIdUseCaseType

    fun getPublicImageUrlUseCase(): GetPublicImageUrlUseCaseType

    fun getCurrentUserUseCase(): GetCurrentUserUseCaseType

    fun beekeeperSdk(): BeekeeperSdk
    //endregion

    //region Onboarding
    fun inject(onboardingManager: OnboardingManager)

    /**
     * The parameter is written with its full package name because the simple name
     * FileDownloadUtils is already imported for the core class that fileDownloadUtils() returns.
     * The two are distinct types, and this method fills the members of the UI one.
     */
    fun inject(fileDownloadUtils: ch.beekeeper.sdk.ui.utils.FileDownloadUtils)

    fun inject(linkHandler: LinkHandler)

    fun inject(dataLoader: DataLoader)

    fun inject(appUpgradeHandler: AppUpgradeHandler)

    fun inject(onboardingUtils: OnboardingUtils)
    //endregion

    //region Adapters
    fun inject(baseMentionSuggestionAdapter: BaseMentionSuggestionAdapter)

    fun inject(commentAdapter: CommentAdapter)

    fun inject(editableLabelAdapter: EditableLabelAdapter)

    fun inject(labelSuggestionAdapter: LabelSuggestionAdapter)

    fun inject(postAdapter: PostAdapter)

    fun inject(profileAdapter: ProfileAdapter)

    fun inject(streamSelectionAdapter: StreamSelectionAdapter)

    fun inject(notificationAdapter: NotificationAdapter)
    //endregion

    //region Controllers
    fun inject(baseController: BaseController)

    /**
     * Overloads are chosen by the static type at the call site. An object held as BaseController
     * goes to the BaseController overload above, so only members declared on BaseController and
     * its supertypes are set. The same applies to the base adapter and BaseMentionEditText
     * overloads.
     */
    fun inject(commentController: CommentController)

    fun inject(postController: PostController)

    fun inject(profileController: ProfileController)

    fun inject(streamController: StreamController)

    fun inject(translationController: TranslationController)

    fun inject(userController: UserController)
    //endregion

    //region Custom views
    fun inject(avatarToolbar: AvatarToolbar)

    /**
     * Fields filled by these methods stay empty until the call returns. The call must therefore
     * run before any code of the view reads them, including code reached from its constructor or
     * its first drawing.
     */
    fun inject(avatarView: AvatarView)

    fun inject(baseMentionEditText: BaseMentionEditText)

    fun inject(bottomNavigationTab: BottomNavigationTab)

    fun inject(circularButton: CircularButton)

    fun inject(emojiTextView: EmojiTextView)

    fun inject(fileAttachmentView: FileAttachmentView)

    fun inject(fileView: FileView)

    fun inject(filterHeader: FilterHeader)

    fun inject(glideImageView: GlideImageView)

    fun inject(iconButton: IconButton)

    fun inject(illustration: Illustration)

    fun inject(linkView: LinkView)

    fun inject(loadingButton: LoadingButton)

    fun inject(materialInputView: MaterialInputView)

    fun inject(materialTextInputView: MaterialTextInputView)

    fun inject(mediumCardView: MediumCardView)

    fun inject(mediumView: MediumView)

    fun inject(photoThumbnailView: PhotoThumbnailView)

    fun inject(postView: PostView)

    fun inject(profileFieldView: ProfileFieldView)

    fun inject(switchIconButton: SwitchIconButton)

    fun inject(themedButton: ThemedButton)

    fun inject(themedCircularProgressBar: ThemedCircularProgressBar)

    fun inject(themedFloatingActionButton: ThemedFloatingActionButton)

    fun inject(themedProgressSpinner: ThemedProgressSpinner)

    fun inject(themedSearchView: ThemedSearchView)

    fun inject(themedSmoothProgressBar: ThemedSmoothProgressBar)

    fun inject(themedSwitch: ThemedSwitch)

    fun inject(truncatingTextView: TruncatingTextView)

    fun inject(voiceRecordingPlayButton: VoiceRecordingPlayButton)

    /**
     * WebView here is the imported custom view from the customviews package, not the platform
     * android.webkit.WebView. A platform WebView passed to inject does not compile against this
     * overload.
     */
    fun inject(webView: WebView)

    fun inject(toolbarRoundedCornersView: ToolbarRoundedCornersView)

    fun inject(navigationExtensionView: NavigationExtensionView)
    //endregion

    //region Dialogs and prompts
    fun inject(postActionListDialog: PostActionListDialog)

    fun inject(promptHandler: PromptHandler)
    //endregion

    //region Push notification
    fun pushNotificationHandler(): PushNotificationHandler

    fun pushNotificationHelper(): PushNotificationHelper

    fun systemNotificationsCreator(): SystemNotificationsCreator

    /**
     * This region mixes the two kinds of method. The handler, helper and notifications creator are
     * obtained ready-made. The availability checker and the publisher queue are built by other
     * code and only have their members filled here.
     */
    fun inject(pushNotificationAvailabilityChecker: PushNotificationAvailabilityChecker)

    fun inject(updateNotificationPublisherQueue: UpdateNotificationPublisherQueue)
    //endregion

    //region App lock
    fun appLockController(): AppLockController

    fun appLockRouter(): AppLockRouter

    /**
     * Takes the concrete AppLockStorageImpl, so the caller's reference must have that static type
     * to reach this overload.
     */
    fun inject(appLockStorage: AppLockStorageImpl)

    fun inject(dotView: DotView)

    fun inject(keypadButtonView: KeypadButtonView)
    //endregion

    //region URL Routing
    fun inject(routingInitializer: RoutingInitializer)

    fun inject(streamUrl: StreamUrl)
    //endregion

    //region Utils
    fun resourceUtils(): ResourceUtils

    fun appStateHelper(): AppStateHelper

    fun deviceUtils(): DeviceUtils

    fun permissionChecker(): PermissionChecker

    /**
     * SchedulerProvider, from the rx utils package, is exposed here alongside the coroutine
     * dispatchers and scopes of the Core region, so code written in either style gets them from
     * this same graph.
     */
    fun schedulerProvider(): SchedulerProvider

    fun audioPlayer(): AudioPlayer

    fun audioRecorderFactory(): AudioRecorderFactory

    fun workUtil(): WorkUtil

    fun clientConfigObserver(): ClientConfigObserver

    fun performanceTrackingService(): PerformanceTrackingServiceType

    fun errorHandler(): ErrorHandler
    //endregion

    //region Intent handling
    fun inject(intentHandler: IntentHandler)

    fun homeTabProvider(): HomeTabProvider
    //endregion

    //region Offline mode
    fun offlineModeSyncManager(): OfflineModeSyncManager

    fun offlineModeSyncInitiator(): OfflineModeSyncInitiator

    fun offlineModeSyncStarter(): OfflineModeSyncStarter

    fun offlineSyncDialogObserverUseCase(): OfflineSyncDialogObserverUseCaseType
    //endregion

    //region App initialization
    fun inject(sharingTargetRegistrator: SharingTargetRegistrator)

    fun inject(tabRegistrator: TabRegistrator)

    /**
     * BeekeeperSdkInitializer is only injected, whereas beekeeperSdk() above hands out the
     * BeekeeperSdk itself. The initializer's injected fields are empty until this call has run.
     */
    fun inject(beekeeperSdkInitializer: BeekeeperSdkInitializer)
    //endregion

    //region File Upload
    fun fileUploadUseCase(): FileUploadUseCase
    //endregion

    //region File Download
    fun observeFileDownloadsUseCase(): ObserveFileDownloadsUseCase
    //endregion
    //endregion

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        /**
         * This setter is required because CoreComponent is listed as a dependency. Only bindings
         * that CoreComponent exposes through its own methods reach this graph, and build() throws
         * IllegalStateException if this setter was skipped.
         */
        fun coreComponent(coreComponent: CoreComponent): Builder

        /**
         * Each call returns a new component, and scoped bindings are not shared between two
         * components built this way.
         */
        fun build(): UIComponent
    }
}
