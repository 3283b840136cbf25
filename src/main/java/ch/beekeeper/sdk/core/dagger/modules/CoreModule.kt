/*
 * Binds the core object graph for Dagger: clocks, logger, Context, schedulers, file helpers,
 * analytics and the shared-SDK entry point BeekeeperSdk. provideBeekeeperSdk is the hub: it takes
 * the use cases, monitors and file-system info from the graph, packs them into provider objects
 * and builds one BeekeeperSdk, which provideConnectivityService then reads back for its network
 * observer. Methods marked @CoreScope give one instance per component of that scope, while
 * unmarked ones run again for each request. Analytics setup builds a Mixpanel tracker and loads
 * Itly with it, both keyed on whether the app is a debug build.
 */
package ch.beekeeper.sdk.core.dagger.modules

import android.app.Application
import android.content.Context

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk
import ch.beekeeper.clients.shared.sdk.components.database.DatabaseDriverFactory
import ch.beekeeper.clients.shared.sdk.components.encryption.EncryptionServiceType
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.logging.Logger
import ch.beekeeper.clients.shared.sdk.components.network.NativeNetworkProvider
import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor
import ch.beekeeper.clients.shared.sdk.di.nativeproviders.NativeAppUtilsProvider
import ch.beekeeper.clients.shared.sdk.di.nativeproviders.NativeStreamsSyncUseCaseProvider
import ch.beekeeper.clients.shared.sdk.utils.clock.Clock as SharedClock
import ch.beekeeper.sdk.core.R
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.BeekeeperAnalyticsProvider
import ch.beekeeper.sdk.core.analytics.BkprMixpanelPlugin
import ch.beekeeper.sdk.core.analytics.CustomItlyLogger
import ch.beekeeper.sdk.core.analytics.MixpanelTracker
import ch.beekeeper.sdk.core.analytics.Tracker
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.usecases.GetCurrentUserUseCase
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.database.usecases.GetDatabaseEncryptionKeyUseCase
import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.core.domains.streams.sync.CacheImageAttachmentsForPostUseCase
import ch.beekeeper.sdk.core.domains.streams.sync.CacheImageUseCase
import ch.beekeeper.sdk.core.domains.streams.sync.CacheStreamsAdditionalImagesUseCase
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStoreCommentsForPostUseCase
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStorePostsForStreamUseCase
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStoreStreamsUseCase
import ch.beekeeper.sdk.core.logging.BeekeeperLogger
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.network.NetworkConnectionMonitorImpl
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.NetworkHelper
import ch.beekeeper.sdk.core.utils.encryption.EncryptionService
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtilsImpl
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.file.FileUtilsImpl
import ch.beekeeper.sdk.core.utils.filesystem.DatabaseFileSystemInfo
import ch.beekeeper.sdk.core.utils.filesystem.MultiplatformFileSystemInfo
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.core.utils.performance.SentryPerformanceTracker
import ch.beekeeper.sdk.core.utils.rx.AppSchedulerProvider
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.core.utils.versions.GetClientVersionUpgradeActionsUseCase
import ch.beekeeper.sdk.core.utils.versions.GetCurrentAppVersionUseCase

import com.bumptech.glide.Glide

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import ly.iterative.itly.DestinationsOptions
import ly.iterative.itly.Environment
import ly.iterative.itly.Itly
import ly.iterative.itly.Options
import ly.iterative.itly.ValidationOptions

@Module
object CoreModule {

    /**
     * Project tokens chosen by getMixpanelToken; only the one matching the build type reaches
     * MixpanelTracker.
     */
    private const val MIXPANEL_PROJECT_TOKEN_PRODUCTION = "YOUR_MIXPANEL_PRODUCTION_TOKEN"
    private const val MIXPANEL_PROJECT_TOKEN_DEVELOP = "YOUR_MIXPANEL_DEVELOP_TOKEN"

    /**
     * Unscoped, yet it hands out Clock.DefaultClock rather than building a new clock on each
     * request.
     */
    @Provides
    @JvmStatic
    fun provideClock(): Clock {
        return Clock.DefaultClock
    }

    /**
     * Same as provideClock but for the shared-SDK Clock type, imported under the alias SharedClock
     * so it does not clash with the core Clock.
     */
    @Provides
    @JvmStatic
    fun provideSharedClock(): SharedClock {
        return SharedClock.DefaultClock
    }

    /**
     * Scoped, so the logger handed to BeekeeperSdk and the one injected elsewhere in the component
     * are the same BeekeeperLogger instance.
     */
    @CoreScope
    @Provides
    @JvmStatic
    fun provideLogger(): Logger {
        return BeekeeperLogger()
    }

    /**
     * Scoped so the component works with a single BeekeeperSdk; building it twice would also
     * create a second database driver factory and network provider.
     */
    @CoreScope
    @Provides
    @JvmStatic
    fun provideBeekeeperSdk(
        appLifecycleObserver: AppLifecycleObserver,
        logger: Logger,
        analyticsProvider: BeekeeperAnalyticsProvider,
        networkConnectionMonitor: NetworkConnectionMonitor,
        getCurrentAppVersionUseCase: GetCurrentAppVersionUseCase,
        getClientVersionUpgradeActionsUseCase: GetClientVersionUpgradeActionsUseCase,
        getCurrentUserUseCase: GetCurrentUserUseCaseType,
        fetchAndStoreStreamsUseCase: FetchAndStoreStreamsUseCase,
        fetchAndStorePostsForStreamUseCase: FetchAndStorePostsForStreamUseCase,
        fetchAndStoreCommentsForPostUseCase: FetchAndStoreCommentsForPostUseCase,
        cacheImageAttachmentsForPostUseCase: CacheImageAttachmentsForPostUseCase,
        cacheStreamsAdditionalImagesUseCase: CacheStreamsAdditionalImagesUseCase,
        multiplatformFileSystemInfo: MultiplatformFileSystemInfo,
        databaseFileSystemInfo: DatabaseFileSystemInfo,
        encryptionService: EncryptionServiceType,
        getDatabaseEncryptionKeyUseCase: GetDatabaseEncryptionKeyUseCase,
        sentryPerformanceTracking: SentryPerformanceTracker,
        context: Context,
    ): BeekeeperSdk {
        // Groups the app-level services the shared SDK calls back into: lifecycle, logging,
        // version checks, current user, encryption key, file-system info and performance tracking.
        val nativeAppUtilsProvider = NativeAppUtilsProvider(
            appLifecycleListener = appLifecycleObserver,
            logger = logger,
            getClientVersionUpgradeActionsUseCase = getClientVersionUpgradeActionsUseCase,
            getCurrentAppVersionUseCase = getCurrentAppVersionUseCase,
            getCurrentUserUseCaseType = getCurrentUserUseCase,
            getEncryptionKeyUseCase = getDatabaseEncryptionKeyUseCase,
            multiplatformFileSystemInfo = multiplatformFileSystemInfo,
            databasesFileSystemInfo = databaseFileSystemInfo,
            encryptionService = encryptionService,
            nativePerformanceTrackerType = sentryPerformanceTracking,
        )

        // The device config is built from the Context when this runs, and the call token URL comes
        // from the call_token_url string resource.
        val nativeNetworkProvider = NativeNetworkProvider(
            networkDeviceConfig = NetworkHelper.buildDeviceConfig(
                context = context,
            ),
            networkConnectionMonitor = networkConnectionMonitor,
            callTokenUrl = context.getString(R.string.call_token_url),
        )

        // The driver factory gets the same encryption-key use case as nativeAppUtilsProvider, so
        // both read keys from one source.
        val databaseDriverFactory = DatabaseDriverFactory(
            context = context,
            getEncryptionKeyUseCase = getDatabaseEncryptionKeyUseCase,
        )

        // Bundles the five stream sync use cases; the three fetch-and-store ones are CoreScope
        // bindings from this module, so the SDK and native callers share those instances.
        val nativeStreamsSyncUseCaseProvider = NativeStreamsSyncUseCaseProvider(
            fetchStreamsSyncUseCaseProvider = fetchAndStoreStreamsUseCase,
            fetchAndStorePostsForStreamUseCaseType = fetchAndStorePostsForStreamUseCase,
            fetchAndStoreCommentsForPostUseCaseType = fetchAndStoreCommentsForPostUseCase,
            cacheImageAttachmentsForPostUseCaseType = cacheImageAttachmentsForPostUseCase,
            cacheStreamsAdditionalImagesUseCaseType = cacheStreamsAdditionalImagesUseCase,
        )

        return BeekeeperSdk(
            nativeAppUtilsProvider = nativeAppUtilsProvider,
            nativeNetworkProvider = nativeNetworkProvider,
            databaseDriverFactory = databaseDriverFactory,
            analyticsProvider = analyticsProvider,
            nativeStreamsSyncUseCaseProvider = nativeStreamsSyncUseCaseProvider,
        )
    }

    /**
     * Binds the NetworkConnectionMonitor interface to the Android implementation; being scoped,
     * the instance given to BeekeeperSdk is the one every other injection gets.
     */
    @CoreScope
    @Provides
    @JvmStatic
    fun provideNetworkConnectionMonitor(
        context: Context,
    ): NetworkConnectionMonitor = NetworkConnectionMonitorImpl(
        context = context,
    )

    @CoreScope
    @Provides
    @JvmStatic
    fun provideFetchAndStoreStreamsUseCase(
        streamRepository: StreamRepository,
    ): FetchAndStoreStreamsUseCase = FetchAndStoreStreamsUseCase(
        streamsRepository = streamRepository,
    )

    /**
     * Post and comment fetches both take the unqualified CoroutineDispatcher binding from the
     * graph, so changing that binding moves where their work runs.
     */
    @CoreScope
    @Provides
    @JvmStatic
    fun provideFetchAndStorePostsForStreamUseCase(
        postRepository: PostRepository,
        ioDispatcher: CoroutineDispatcher,
    ): FetchAndStorePostsForStreamUseCase = FetchAndStorePostsForStreamUseCase(
        postRepository = postRepository,
        ioDispatcher = ioDispatcher,
    )

    @CoreScope
    @Provides
    @JvmStatic
    fun provideFetchAndStoreCommentsForPostUseCase(
        commentRepository: CommentRepository,
        ioDispatcher: CoroutineDispatcher,
    ): FetchAndStoreCommentsForPostUseCase = FetchAndStoreCommentsForPostUseCase(
        commentRepository = commentRepository,
        ioDispatcher = ioDispatcher,
    )

    /**
     * Unscoped: every request makes a new CacheImageUseCase and calls Glide.with on the injected
     * Context, which provideContext makes the Application.
     */
    @Provides
    @JvmStatic
    fun provideCacheImageUseCase(
        context: Context,
        userSession: UserSession,
        ioDispatcher: CoroutineDispatcher,
    ): CacheImageUseCase = CacheImageUseCase(
        glide = Glide.with(context),
        userSession = userSession,
        dispatcher = ioDispatcher,
    )

    /**
     * Depends on BeekeeperSdk, so asking for ConnectivityService forces the full SDK to be built
     * first; the observer comes from the SDK's network component, not from
     * NetworkConnectionMonitor directly.
     */
    @CoreScope
    @Provides
    @JvmStatic
    fun provideConnectivityService(
        beekeeperSdk: BeekeeperSdk,
    ): ConnectivityService = ConnectivityService(
        networkConnectionObserver = beekeeperSdk.networkComponent.provideNetworkConnectionObserver(),
    )

    /**
     * Every Context in this graph is the Application, which lives as long as the process; nothing
     * here can supply an Activity context.
     */
    @CoreScope
    @Provides
    @JvmStatic
    fun provideContext(application: Application): Context = application

    @CoreScope
    @Provides
    @JvmStatic
    fun provideSchedulerProvider(): SchedulerProvider {
        return AppSchedulerProvider()
    }

    /**
     * FileDownloadUtils below takes this scoped FileUtils, so both work with one instance.
     */
    @CoreScope
    @Provides
    @JvmStatic
    fun provideFileUtils(context: Context): FileUtils {
        return FileUtilsImpl(context)
    }

    @CoreScope
    @Provides
    @JvmStatic
    fun provideFileDownloadUtils(
        context: Context,
        userSession: UserSession,
        fileUtils: FileUtils,
    ): FileDownloadUtils {
        return FileDownloadUtilsImpl(
            context = context,
            userSession = userSession,
            fileUtils = fileUtils,
        )
    }

    /**
     * Not scoped: each request builds a new MixpanelTracker and calls initItly, which loads Itly
     * again with that tracker. The same tracker feeds both the Itly Mixpanel plugin and the
     * returned Analytics.
     */
    @CoreScope
    @Provides
    @JvmStatic
    fun provideAnalytics(
        application: Application,
        appIoScope: CoroutineScope,
        userSession: UserSession,
    ): Analytics {
        val isDebug = AppUtil.isDebugApp(application)
        val tracker = MixpanelTracker(
            appIoScope = appIoScope,
            context = application,
            userSession = userSession,
            token = getMixpanelToken(isDebug),
        )

        initItly(application, tracker)

        return Analytics(tracker)
    }

    /**
     * Debug builds load Itly with the DEVELOPMENT environment and validation disabled; release
     * builds use PRODUCTION with validation on. isDebug is read again from AppUtil.isDebugApp
     * rather than passed in.
     */
    private fun initItly(application: Application, tracker: Tracker) {
        val isDebug = AppUtil.isDebugApp(application)
        Itly.load(
            DestinationsOptions(),
            Options(
                environment = if (isDebug) Environment.DEVELOPMENT else Environment.PRODUCTION,
                plugins = listOf(
                    BkprMixpanelPlugin(tracker)
                ),
                validation = ValidationOptions(disabled = isDebug),
                logger = CustomItlyLogger(),
            )
        )
    }

    /**
     * Unscoped, returning the core GetCurrentUserUseCase behind the shared-SDK interface type that
     * provideBeekeeperSdk asks for.
     */
    @Provides
    @JvmStatic
    fun provideGetCurrentUserUseCase(userSession: UserSession): GetCurrentUserUseCaseType =
        GetCurrentUserUseCase(userSession)

    /**
     * Unscoped: each request builds a new EncryptionService from the application Context, exposed
     * as EncryptionServiceType for BeekeeperSdk.
     */
    @Provides
    @JvmStatic
    fun providedEncryptionService(
        context: Context,
    ): EncryptionServiceType = EncryptionService(context)

    /**
     * Example: isDebug true gives the develop token and false the production one; the same flag
     * sets Itly's environment in initItly.
     */
    private fun getMixpanelToken(isDebug: Boolean): String {
        return if (isDebug) {
            MIXPANEL_PROJECT_TOKEN_DEVELOP
        } else {
            MIXPANEL_PROJECT_TOKEN_PRODUCTION
        }
    }
}
