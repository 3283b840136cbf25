/*
 * Wires the core Dagger graph. The modules named in the annotation supply bindings, and the
 * generated implementation of this interface hands them out through its no-argument provision
 * methods and three subcomponent-typed properties. A graph is created through the nested builder,
 * which takes the Application as the only instance supplied from outside. Bindings of the same
 * type, such as dispatchers, coroutine scopes and Realm factories, are told apart by qualifier
 * annotations. Scoped bindings are held by the component, so code that needs shared instances must
 * read them from the same built component.
 */
package ch.beekeeper.sdk.core.dagger.components

import android.app.Application
import android.content.Context

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk
import ch.beekeeper.clients.shared.sdk.components.bridge.BridgeActionProcessorType
import ch.beekeeper.clients.shared.sdk.components.files.usecases.MarkUploadedFileForDeletionUseCaseType
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.logging.Logger
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveManifestSyncErrorUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveOfflineDataUpdatesErrorUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PurgeOfflineManifestsDataUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutorType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.PendoWrapper
import ch.beekeeper.sdk.core.authentication.PeriodicClientConfigUpdater
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreBroadcastReceiverSubcomponent
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreServiceSubcomponent
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreWorkerSubcomponent
import ch.beekeeper.sdk.core.dagger.modules.CoreModule
import ch.beekeeper.sdk.core.dagger.modules.DatabaseModule
import ch.beekeeper.sdk.core.dagger.modules.DatabaseModule.AccountRealmFactory
import ch.beekeeper.sdk.core.dagger.modules.DatabaseModule.AppRealmFactory
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule.AppIOScope
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule.AppMainScope
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule.IODispatcher
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule.MainDispatcher
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule.SingleThreadDispatcher
import ch.beekeeper.sdk.core.dagger.modules.MultiplatformProvidersModule
import ch.beekeeper.sdk.core.dagger.modules.NetworkModule
import ch.beekeeper.sdk.core.dagger.modules.domains.ConfigModule
import ch.beekeeper.sdk.core.dagger.modules.domains.FilesModule
import ch.beekeeper.sdk.core.dagger.modules.domains.NavigationExtensionsModule
import ch.beekeeper.sdk.core.dagger.modules.domains.NotificationsModule
import ch.beekeeper.sdk.core.dagger.modules.domains.ProfilesModule
import ch.beekeeper.sdk.core.dagger.modules.domains.StatusModule
import ch.beekeeper.sdk.core.dagger.modules.domains.StreamsModule
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager
import ch.beekeeper.sdk.core.database.filemanager.AppRealmFileManager
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactServiceProvider
import ch.beekeeper.sdk.core.domains.auth.AuthServiceProvider
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver
import ch.beekeeper.sdk.core.domains.config.ConfigDAO
import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.config.UserRepository
import ch.beekeeper.sdk.core.domains.config.usecases.FetchAndStoreClientConfigUseCase
import ch.beekeeper.sdk.core.domains.featureflags.FeatureFlagsChangeObserver
import ch.beekeeper.sdk.core.domains.files.FileDAO
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadExecutor
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionDAO
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionServiceProvider
import ch.beekeeper.sdk.core.domains.notifications.NotificationDAO
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository
import ch.beekeeper.sdk.core.domains.notifications.NotificationServiceProvider
import ch.beekeeper.sdk.core.domains.offline.OfflineDataSyncExecutor
import ch.beekeeper.sdk.core.domains.offline.OfflineManifestSyncExecutor
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.domains.prompts.PromptServiceProvider
import ch.beekeeper.sdk.core.domains.push.notifications.PushNotificationServiceProvider
import ch.beekeeper.sdk.core.domains.status.StatusRepository
import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository
import ch.beekeeper.sdk.core.domains.streams.posts.PostDAO
import ch.beekeeper.sdk.core.domains.streams.posts.PostServiceProvider
import ch.beekeeper.sdk.core.domains.streams.posts.draft.MediumWrapperDAO
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftDAO
import ch.beekeeper.sdk.core.domains.videos.VideoRepository
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.network.NetworkConfigUpdater
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateFilters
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

import dagger.BindsInstance
import dagger.Component

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@CoreScope
@Component(
    modules = [
        CoreModule::class,
        DispatcherModule::class,
        DatabaseModule::class,
        FilesModule::class,
        ConfigModule::class,
        NavigationExtensionsModule::class,
        NotificationsModule::class,
        NetworkModule::class,
        ProfilesModule::class,
        StatusModule::class,
        StreamsModule::class,
        MultiplatformProvidersModule::class,
    ]
)
interface CoreComponent {

    /**
     * Kotlin turns each property into a getter, and Dagger implements that getter just like the
     * provision functions below.
     */
    val coreBroadcastReceiverSubcomponent: CoreBroadcastReceiverSubcomponent
    val coreServiceSubcomponent: CoreServiceSubcomponent
    val coreWorkerSubcomponent: CoreWorkerSubcomponent

    /**
     * Dagger generates the implementation of this builder. application() must be called before
     * build(), or the generated build() throws IllegalStateException for the missing instance.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        fun build(): CoreComponent
    }

    /**
     * The builder binds Application, not Context, so Context has to come from a module binding.
     * Dagger does not treat a subtype binding as a binding for its supertype.
     */
    fun context(): Context

    fun logger(): Logger

    /**
     * Provision methods are matched by return type and qualifier, not by name. Removing one only
     * affects code that reads it from the component, while the binding stays usable inside the
     * graph.
     */
    fun workUtil(): WorkUtil

    fun beekeeperConfig(): BeekeeperConfig

    /**
     * There are several CoroutineDispatcher bindings, so this qualifier must match the one on the
     * providing binding. Without it, Dagger would look for an unqualified dispatcher.
     */
    @MainDispatcher
    fun mainDispatcher(): CoroutineDispatcher

    @IODispatcher
    fun ioDispatcher(): CoroutineDispatcher

    /**
     * A qualifier that matches no binding fails compilation rather than falling back to another
     * dispatcher.
     */
    @SingleThreadDispatcher
    fun singleThreadDispatcher(): CoroutineDispatcher

    /**
     * The same rule applies as for the dispatchers: each CoroutineScope accessor is told apart
     * only by its qualifier.
     */
    @AppIOScope
    fun appIoScope(): CoroutineScope

    @AppMainScope
    fun appMainScope(): CoroutineScope

    /**
     * Whether repeated calls return one shared instance depends on the scope of the binding
     * itself, which this interface does not set.
     */
    fun fileRepository(): FileRepository

    fun fileDAO(): FileDAO

    fun fileDownloadUtils(): FileDownloadUtils

    fun fileUtils(): FileUtils

    fun artifactRepository(): ArtifactRepository

    fun artifactServiceProvider(): ArtifactServiceProvider

    fun fileUploadExecutor(): FileUploadExecutor

    fun featureFlags(): FeatureFlags

    fun markFileForDeletionForFreemiumAccount(): MarkFileForDeletionForFreemiumAccount

    fun fetchAndStoreClientConfigUseCase(): FetchAndStoreClientConfigUseCase

    fun periodicClientConfigUpdater(): PeriodicClientConfigUpdater

    fun clientConfigObserver(): ClientConfigObserver

    fun networkConfigUpdater(): NetworkConfigUpdater

    fun authServiceProvider(): AuthServiceProvider

    fun configRepository(): ConfigRepository

    fun userRepository(): UserRepository

    fun configDAO(): ConfigDAO

    fun streamRepository(): StreamRepository

    fun navigationExtensionRepository(): NavigationExtensionRepository

    fun navigationExtensionServiceProvider(): NavigationExtensionServiceProvider

    fun navigationExtensionDAO(): NavigationExtensionDAO

    fun notificationRepository(): NotificationRepository

    fun notificationServiceProvider(): NotificationServiceProvider

    fun notificationDAO(): NotificationDAO

    fun beekeeperClient(): BeekeeperClient

    fun apiManager(): APIManager

    fun profileServiceProvider(): ProfileServiceProvider

    fun profileRepository(): ProfileRepository

    fun profileDAO(): ProfileDAO

    fun connectivityService(): ConnectivityService

    fun languageUtils(): LanguageUtils

    fun tokenEncrypter(): TokenEncrypter

    fun appLifecycleObserver(): AppLifecycleObserver

    fun cacheFileManager(): CacheFileManager

    fun realTimeUpdateFilters(): RealTimeUpdateFilters

    fun postDAO(): PostDAO

    fun postDraftDAO(): PostDraftDAO

    fun mediumWrapperDAO(): MediumWrapperDAO

    fun commentRepository(): CommentRepository

    /**
     * The two RealmFactory bindings are told apart by qualifier. An unqualified RealmFactory
     * request would need a third, unqualified binding.
     */
    @AppRealmFactory
    fun appRealmFactory(): RealmFactory

    @AccountRealmFactory
    fun accountRealmFactory(): RealmFactory

    fun systemNotificationsCreator(): SystemNotificationsCreator

    fun clock(): Clock

    fun appPreferences(): AppPreferences

    fun userPreferences(): UserPreferences

    fun statusRepository(): StatusRepository

    fun analytics(): Analytics

    fun featureFlagsChangeObserver(): FeatureFlagsChangeObserver

    fun pendoWrapper(): PendoWrapper

    /**
     * For these types ending in Type, the instance returned is whatever binding exists for that
     * type. Swapping the implementation therefore happens where it is bound, not here.
     */
    fun performanceTrackingService(): PerformanceTrackingServiceType

    fun versionUpgradeActionsExecutor(): VersionUpgradeActionsExecutorType

    /**
     * The method is named sessionManager but typed UserSession. Dagger only uses the return type,
     * so renaming the method does not change what it returns.
     */
    fun sessionManager(): UserSession

    fun accountRealmFileManager(): AccountRealmFileManager

    fun appRealmFileManager(): AppRealmFileManager

    fun videoRepository(): VideoRepository

    fun postServiceProvider(): PostServiceProvider

    fun schedulerProvider(): SchedulerProvider

    fun accountManagerProvider(): AccountManagerProvider

    fun promptServiceProvider(): PromptServiceProvider

    fun accountResetServicesUseCase(): AccountResetServicesUseCaseType

    fun observeOfflineDataUpdatesErrorUseCase(): ObserveOfflineDataUpdatesErrorUseCaseType

    fun observeManifestSyncErrorUseCase(): ObserveManifestSyncErrorUseCaseType

    fun offlineSyncErrorHandler(): OfflineSyncErrorHandlerType

    fun purgeOfflineManifestsDataUseCase(): PurgeOfflineManifestsDataUseCaseType

    fun getCurrentUserUseCase(): GetCurrentUserUseCaseType

    fun markUploadedFileForDeletionUseCase(): MarkUploadedFileForDeletionUseCaseType

    /**
     * Despite the provide prefix, this is a plain provision method, and Dagger implements it like
     * the others.
     */
    fun provideBridgeActionProcessor(): BridgeActionProcessorType

    fun beekeeperSdk(): BeekeeperSdk

    fun offlineDataSyncExecutor(): OfflineDataSyncExecutor

    fun offlineManifestSyncExecutor(): OfflineManifestSyncExecutor

    /**
     * The name is plural and the type singular. Callers must use this method name, while Dagger
     * resolves it through the PushNotificationServiceProvider binding.
     */
    fun pushNotificationsServiceProvider(): PushNotificationServiceProvider

}
