/*
 * Builds the shared SDK for JVM tests out of stubbed native providers. A Robolectric shadow makes
 * the SQLCipher open-helper factory hand back the plain framework helper. startTestSdk wires in a
 * fixed user, app version, key and file paths under the given context, along with silent logging,
 * byte-reversal encryption, a network monitor that always reports connected, and stream-sync use
 * cases that all fail. Callers can replace the current version, the upgrade actions and the
 * analytics, and the recording analytics keeps its duplicate reports so tests can check them.
 */
package ch.beekeeper.clients.shared.sdk

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import ch.beekeeper.clients.shared.sdk.components.analytics.domains.AnalyticsProvider
import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.PostViewedLocation
import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.clients.shared.sdk.components.config.models.CurrentUser
import ch.beekeeper.clients.shared.sdk.components.database.DatabaseDriverFactory
import ch.beekeeper.clients.shared.sdk.components.database.usecase.GetEncryptionKeyUseCaseType
import ch.beekeeper.clients.shared.sdk.components.encryption.EncryptionServiceType
import ch.beekeeper.clients.shared.sdk.components.filesystem.FileSystemInfoType
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.logging.Logger
import ch.beekeeper.clients.shared.sdk.components.network.NativeNetworkProvider
import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkDeviceConfig
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.CacheImageAttachmentsForPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.CacheStreamsAdditionalImagesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.FetchAndStoreCommentsForPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.FetchAndStorePostsForStreamUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.FetchAndStoreStreamsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.models.AppVersion
import ch.beekeeper.clients.shared.sdk.components.updates.models.VersionUpgradeAction
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetClientVersionUpgradeActionsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetCurrentAppVersionUseCaseType
import ch.beekeeper.clients.shared.sdk.di.nativeproviders.NativeAppUtilsProvider
import ch.beekeeper.clients.shared.sdk.di.nativeproviders.NativeStreamsSyncUseCaseProvider
import ch.beekeeper.clients.shared.sdk.utils.lifecycle.AppLifecycleListenerType
import ch.beekeeper.clients.shared.sdk.utils.performance.NativePerformanceTrackerType
import com.github.kittinunf.result.Result
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The SQLCipher native library does not run on this JVM: with this shadow and the database package instrumented (so its
 * System.loadLibrary is skipped), the encrypted shared database opens unencrypted in tests.
 */
@Implements(SupportOpenHelperFactory::class)
class ShadowSupportOpenHelperFactory {
    /**
     * The configuration goes through untouched, so the database name, version and callback still
     * come from whoever opens the database.
     */
    @Implementation
    fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}

/**
 * Records each reported duplicate as a pair of post id and stream count, in call order, and drops
 * read reports.
 */
class RecordingStreamsAnalytics : StreamsAnalytics {
    val duplicated = mutableListOf<Pair<String?, Int>>()
    override fun trackPostDuplicated(post: Post, streamCount: Int) { duplicated += post.id to streamCount }
    override fun trackPostRead(postId: String, viewedIn: PostViewedLocation) = Unit
}

/**
 * The default analytics is a new recorder on every call, so a test that wants to inspect duplicate
 * reports must pass in its own instance.
 */
fun startTestSdk(
    context: Context,
    currentVersion: () -> AppVersion = { AppVersion(1, 0, 0) },
    upgradeActions: List<VersionUpgradeAction> = emptyList(),
    streamsAnalytics: StreamsAnalytics = RecordingStreamsAnalytics(),
): BeekeeperSdk {
    // A single failure result shared by all five sync use cases, so any sync the SDK starts fails
    // with UnsupportedOperationException.
    val notSynced = Result.failure(UnsupportedOperationException())
    val appUtils = NativeAppUtilsProvider(
        appLifecycleListener = object : AppLifecycleListenerType {
            // The SDK can store a handler here, but nothing in this stub ever calls it, so
            // app-state changes never reach the SDK.
            override var onAppStateChanged: ((AppLifecycleListenerType.AppLifecycleState) -> Unit)? = null
        },
        logger = object : Logger {
            override fun logException(e: Throwable) = Unit
            override fun logError(message: String, logTag: String?, caller: String?) = Unit
            override fun logWarn(message: String, logTag: String?, caller: String?) = Unit
            override fun logInfo(message: String, logTag: String?, caller: String?) = Unit
            override fun logDebug(message: String, logTag: String?, caller: String?) = Unit
        },
        getClientVersionUpgradeActionsUseCase = object : GetClientVersionUpgradeActionsUseCaseType {
            override fun invoke() = upgradeActions
        },
        getCurrentAppVersionUseCase = object : GetCurrentAppVersionUseCaseType {
            // The lambda runs on each invoke, so a test can change the reported version between
            // calls.
            override fun invoke() = currentVersion()
        },
        getCurrentUserUseCaseType = object : GetCurrentUserUseCaseType {
            // Always succeeds with the same signed-in user, whose id is 1001.
            override suspend fun invoke() = Result.success(CurrentUser(displayName = "Anna", userId = "1001"))
        },
        getEncryptionKeyUseCase = object : GetEncryptionKeyUseCaseType {
            override fun invoke() = "test-key"
        },
        multiplatformFileSystemInfo = object : FileSystemInfoType {
            override val absoluteDirPath: String = context.filesDir.path
        },
        databasesFileSystemInfo = object : FileSystemInfoType {
            // The parent directory of the path the platform gives for shared.db, which is the
            // app's databases directory. The !! throws if that path has no parent.
            override val absoluteDirPath: String = context.getDatabasePath("shared.db").parent!!
        },
        encryptionService = object : EncryptionServiceType {
            // Reversing is its own inverse, so decrypt undoes encrypt: [1,2,3] becomes [3,2,1] and
            // then [1,2,3] again.
            override fun encrypt(data: ByteArray) = data.reversedArray()
            override fun decrypt(data: ByteArray) = data.reversedArray()
        },
        nativePerformanceTrackerType = object : NativePerformanceTrackerType {
            // No performance transactions are ever open or started, since both members return
            // null.
            override val currentTransaction = null
            override fun startTransaction(title: String, operation: String) = null
        },
    )
    val network = NativeNetworkProvider(
        NetworkDeviceConfig("test-agent", "test-device", { "en-US" }, "ch.beekeeper.test", "ANDROID", "1.0.0"),
        object : NetworkConnectionMonitor {
            // The monitor reports a connection from the start, and its change callback is never
            // fired here.
            override var isConnected = true
            override var onConnectionChanged: (Boolean) -> Unit = {}
        },
        "http://calls.devtenant.example/",
    )
    val streamsSync = NativeStreamsSyncUseCaseProvider(
        object : FetchAndStoreStreamsUseCaseType { override suspend fun invoke() = notSynced },
        object : FetchAndStorePostsForStreamUseCaseType {
            // The cursor and limit are ignored, and the shared failure is returned.
            override suspend fun invoke(streamId: String, after: kotlinx.datetime.Instant?, limit: Int) = notSynced
        },
        object : FetchAndStoreCommentsForPostUseCaseType {
            override suspend fun invoke(postId: String, after: kotlinx.datetime.Instant?, limit: Int) = notSynced
        },
        object : CacheImageAttachmentsForPostUseCaseType { override suspend fun invoke(postId: String, limit: Int) = notSynced },
        object : CacheStreamsAdditionalImagesUseCaseType { override suspend fun invoke(imageUrls: List<String>) = notSynced },
    )
    // The driver factory takes the same key use case object as the app utils, so the database and
    // the rest of the SDK see one key.
    return BeekeeperSdk(
        nativeAppUtilsProvider = appUtils,
        nativeNetworkProvider = network,
        databaseDriverFactory = DatabaseDriverFactory(context, appUtils.getEncryptionKeyUseCase),
        analyticsProvider = object : AnalyticsProvider { override val streamsAnalytics = streamsAnalytics },
        nativeStreamsSyncUseCaseProvider = streamsSync,
    )
}
