/*
 * Starts and cancels offline mode syncing, with one instance per UI scope.
 * startSyncNowOrWaitForUserSession checks the offline feature flag and an API-ready session, then
 * startSyncIfDue checks connectivity and a 15-minute throttle. If both pass, it starts the streams
 * sync service, the manifest sync and the data updates sync. The data sync loads a blank page in
 * an invisible web view and drives it through a JavaScript evaluator whose async replies arrive on
 * asyncResponseEmitter. Each sync is reported as a performance transaction, and cancelActiveSync
 * stops every part and tears down the web view.
 */
package ch.beekeeper.sdk.ui.domains.offline

import android.content.Context
import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptAsyncResponseProviderType
import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluator
import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.streams.sync.service.StreamsSyncServiceType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSpanStatusType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import ch.beekeeper.clients.shared.sdk.utils.performance.transactions.OfflineDataUpdatesSync
import ch.beekeeper.clients.shared.sdk.utils.performance.transactions.OfflineManifestSync
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.joinWithoutStarting
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.webviews.BridgeEvent
import com.github.kittinunf.result.Result
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

@UIScope
class OfflineModeSyncInitiator @Inject constructor(
    private val context: Context,
    private val userSession: UserSession,
    private val featureFlags: FeatureFlags,
    private val preferences: UserPreferences,
    private val colors: BeekeeperColors,
    private val network: ConnectivityService,
    private val clock: Clock,
    private val offlineModeSyncStarter: OfflineModeSyncStarter,
    private val offlineStreamsSyncService: StreamsSyncServiceType,
    private val performanceTracking: PerformanceTrackingServiceType,
    private val mainScope: CoroutineScope,
    private val ioScope: CoroutineScope,
) {

    /**
     * elapsedRealtime value of the last sync start. Null means no sync has started yet or the
     * throttle was reset, so the next due check passes.
     */
    private var lastStartedSyncTime: Long? = null
    /**
     * Kept so repeated calls don't start a second waiter, and so cancelActiveSync can stop it.
     */
    private var userSessionWaiter: Job? = null
    /**
     * Every evaluated script targets this holder. While it is null, scripts are silently dropped
     * and their callbacks never run.
     */
    private var dataSyncWebViewHolder: InvisibleWebViewHolder? = null
    /**
     * Has no replay, so a response emitted before awaitResponse starts collecting is missed by it.
     * The extra capacity of 16 lets emits proceed while collectors lag.
     */
    private val asyncResponseEmitter = MutableSharedFlow<BridgeEvent.AsyncResponseEvent>(extraBufferCapacity = 16)

    private val javaScriptEvaluator: JavaScriptEvaluatorType = JavaScriptEvaluator.getInstanceOf(
        JavaScriptEvaluator.Params(
            evaluateJavascript = { script, callback -> dataSyncWebViewHolder?.evaluateJavascript(script, callback) },
            javaScriptAsyncResponseProvider = object : JavaScriptAsyncResponseProviderType {
                override fun awaitResponse(uuid: String, timeout: Long, onResult: (Result<String, Throwable>) -> Unit) {
                    ioScope.launch {
                        withTimeout(timeout) {
                            onResult(Result.success(asyncResponseEmitter.first { it.uuid == uuid }.payload))
                        }
                    }.invokeOnCompletion { error -> error?.let { onResult(Result.failure(it)) } }
                }
            },
        )
    )

    fun startSyncNowOrWaitForUserSession() {
        if (!featureFlags.isOfflineModeEnabled()) return
        if (userSession.isAuthenticatedForApi) {
            startSyncIfDue()
            return
        }
        // Only one waiter runs at a time. A call made while it waits is ignored, but a finished or
        // cancelled waiter gets replaced.
        if (userSessionWaiter?.isActive == true) return
        logDebug(OfflineModeSyncTag, "No user session yet, waiting for it before syncing.")
        userSessionWaiter = ioScope.launch {
            // Either authenticated state is enough. first suspends until one is emitted, so no
            // sync starts if the session never authenticates.
            userSession.state.first { it is SessionState.AuthenticatedForApi || it is SessionState.FullyAuthenticated }
            startSyncIfDue()
        }
    }

    /**
     * Throttle example: after a start at 1,000,000 ms, a call at 1,600,000 ms (10 minutes later)
     * is skipped. A call at 1,900,000 ms (exactly 15 minutes later) is no longer below the
     * interval and starts a new sync.
     */
    private fun startSyncIfDue() {
        if (!network.isConnected()) return
        val now = clock.elapsedRealtime()
        val lastStarted = lastStartedSyncTime
        if (lastStarted != null && (now - lastStarted).milliseconds < MIN_SYNC_INTERVAL) {
            logDebug(OfflineModeSyncTag, "Offline sync started recently, skipping.")
            return
        }
        // Recorded before the three syncs start, so the throttle applies even if they later fail.
        lastStartedSyncTime = now
        offlineStreamsSyncService.start()
        startManifestSync(forcedLogoutEnabled = false)
        startDataUpdatesSync()
    }

    /**
     * When the starter returns null, no transaction is opened, so none is left unfinished.
     */
    fun startManifestSync(forcedLogoutEnabled: Boolean) {
        val sync = offlineModeSyncStarter.startOfflineManifestSync(forceSync = forcedLogoutEnabled) ?: return
        performanceTracking.startTransaction(OfflineManifestSync)
        ioScope.launch {
            performanceTracking.finishTransaction(OfflineManifestSync, sync.awaitStatus())
        }
    }

    fun startDataUpdatesSync() {
        mainScope.launch {
            dataSyncWebViewHolder?.destroy()
            performanceTracking.startTransaction(OfflineDataUpdatesSync)
            performanceTracking.startSubSpan(OfflineDataUpdatesSync, OfflineDataUpdatesSync.LoadBlankPage)
            // The holder drives the next step. A loaded page calls syncData, while a load failure
            // or the 30-second timeout finishes the transaction with an error and destroys the
            // view.
            dataSyncWebViewHolder = InvisibleWebViewHolder(
                context = context,
                mainScope = mainScope,
                useBridge = true,
                userSession = userSession,
                preferences = preferences,
                asyncResponseEmitter = asyncResponseEmitter,
                colors = colors,
                onUrlLoaded = ::syncData,
                onUrlFailed = { finishDataUpdatesSync(IllegalStateException("Failed to load the forms blank page")) },
                timeoutDelay = BLANK_PAGE_TIMEOUT,
                onTimeout = { finishDataUpdatesSync(IllegalStateException("Timed out loading the forms blank page")) },
            )
        }
    }

    private fun syncData() {
        performanceTracking.finishSubSpan(OfflineDataUpdatesSync, OfflineDataUpdatesSync.LoadBlankPage)
        performanceTracking.startSubSpan(OfflineDataUpdatesSync, OfflineDataUpdatesSync.SyncData)
        val sync = offlineModeSyncStarter.startOfflineDataSync(javaScriptEvaluator)
        // A null sync means the starter started nothing. The transaction is closed as Ok and the
        // web view is released.
        if (sync == null) {
            finishDataUpdatesSync(null)
            return
        }
        ioScope.launch {
            val status = sync.awaitStatus()
            performanceTracking.finishSubSpan(OfflineDataUpdatesSync, OfflineDataUpdatesSync.SyncData)
            performanceTracking.finishTransaction(OfflineDataUpdatesSync, status)
            // Destruction is posted back to mainScope, because this coroutine runs on ioScope.
            mainScope.launch { destroyWebViewHolder() }
        }
    }

    private fun finishDataUpdatesSync(error: Throwable?) {
        val status = error?.let { PerformanceSpanStatusType.InternalError(it) } ?: PerformanceSpanStatusType.Ok
        performanceTracking.finishTransaction(OfflineDataUpdatesSync, status)
        destroyWebViewHolder()
    }

    private fun destroyWebViewHolder() {
        dataSyncWebViewHolder?.destroy()
        dataSyncWebViewHolder = null
    }

    /**
     * Uses joinWithoutStarting on the deferred, then getOrThrow turns a failed kotlin.Result into
     * an exception. runCatching catches that exception, or any thrown while waiting, and maps it
     * to InternalError, while success maps to Ok.
     */
    private suspend fun Deferred<kotlin.Result<Unit>>.awaitStatus(): PerformanceSpanStatusType =
        runCatching { joinWithoutStarting().getOrThrow() }
            .fold({ PerformanceSpanStatusType.Ok }, { PerformanceSpanStatusType.InternalError(it) })

    /**
     * Stops every part that startSyncIfDue may have started, plus any pending session waiter. The
     * throttle timestamp is kept, so resetLastStartedSyncTime is needed to allow an immediate
     * restart.
     */
    fun cancelActiveSync() {
        userSessionWaiter?.cancel()
        offlineModeSyncStarter.cancelActiveSync()
        offlineStreamsSyncService.stop()
        mainScope.launch { destroyWebViewHolder() }
    }

    fun resetLastStartedSyncTime() {
        lastStartedSyncTime = null
    }

    companion object {
        private val MIN_SYNC_INTERVAL = 15.minutes
        private val BLANK_PAGE_TIMEOUT = 30.seconds
    }
}
