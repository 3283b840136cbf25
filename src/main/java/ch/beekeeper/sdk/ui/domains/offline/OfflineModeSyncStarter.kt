/*
 * Starts the offline manifest and data syncs only when the offline-mode feature flag is on and the
 * device has a network connection. When the app is in the foreground, it also schedules a
 * companion job or worker. Both public start methods go through startSyncIfPossible, which returns
 * null whenever the sync is skipped, so callers must treat null as "nothing started" rather than
 * as an error. cancelActiveSync asks both executors to cancel, each on its own, and logs only the
 * ones that report a cancellation.
 */
package ch.beekeeper.sdk.ui.domains.offline

import android.os.Build

import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.sdk.core.domains.offline.OfflineDataSyncExecutor
import ch.beekeeper.sdk.core.domains.offline.OfflineManifestSyncExecutor
import ch.beekeeper.sdk.core.domains.offline.OfflineModeSyncService
import ch.beekeeper.sdk.core.domains.offline.workers.OfflineModeSyncWorker
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.pushnotifications.NotificationIds
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.trueOrNull
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.core.utils.workers.JobId
import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil
import ch.beekeeper.sdk.core.utils.workers.ServiceNotificationDetails
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import ch.beekeeper.sdk.ui.R

import javax.inject.Inject

import kotlinx.coroutines.Deferred

class OfflineModeSyncStarter @Inject constructor(
    private val jobServiceUtil: JobServiceUtil,
    private val workUtil: WorkUtil,
    private val network: ConnectivityService,
    private val featureFlags: FeatureFlags,
    private val offlineManifestSyncExecutor: OfflineManifestSyncExecutor,
    private val offlineDataSyncExecutor: OfflineDataSyncExecutor,
    private val appLifecycleObserver: AppLifecycleObserver,
) {

    /**
     * A new ServiceNotificationDetails is built on every access, and both scheduling branches get
     * the same notification id, channel, title and icon.
     */
    private val notificationDetails: ServiceNotificationDetails
        get() = ServiceNotificationDetails(
            notificationId = NotificationIds.NOTIFICATION_ID_OFFLINE_MODE_SYNC,
            notificationChannelId = "system",
            notificationTitleResId = R.string.notification_title_offline_mode_sync,
            notificationIconId = R.drawable.ic_sync,
        )

    /**
     * forceSync goes straight into the executor params, and the return value is null when the flag
     * or connectivity check stops the sync.
     */
    fun startOfflineManifestSync(forceSync: Boolean): Deferred<Result<Unit>>? =
        startSyncIfPossible {
            offlineManifestSyncExecutor.start(
                OfflineManifestSyncExecutor.Params(forceSync = forceSync)
            )
        }

    /**
     * The evaluator is passed through to the data sync executor unchanged, and the return value is
     * null when the sync is skipped.
     */
    fun startOfflineDataSync(javaScriptEvaluator: JavaScriptEvaluatorType): Deferred<Result<Unit>>? =
        startSyncIfPossible {
            offlineDataSyncExecutor.start(
                OfflineDataSyncExecutor.Params(javaScriptEvaluator = javaScriptEvaluator)
            )
        }

    /**
     * The checks run in a fixed order: the feature flag is checked first and returns without
     * logging, then connectivity is checked and logged. The sync itself starts before the
     * foreground check, so a background caller still gets a running Deferred, only without the
     * companion service.
     */
    private fun startSyncIfPossible(syncStarter: () -> Deferred<Result<Unit>>): Deferred<Result<Unit>>? {
        if (!featureFlags.isOfflineModeEnabled()) return null

        if (!network.isConnected()) {
            logDebug(OfflineModeSyncTag, "No network connection, not starting the sync.")
            return null
        }

        // The sync is started here whether or not the companion service is scheduled afterwards.
        val syncDeferred: Deferred<Result<Unit>> = syncStarter()

        if (!appLifecycleObserver.isAppInForeground()) {
            logDebug(
                OfflineModeSyncTag,
                "App is in the background, not starting the foreground service companion."
            )
            return syncDeferred
        }

        // Scheduling happens after the sync has started, so the sync does not wait on the job or
        // worker being queued.
        startAssistiveService()
        return syncDeferred
    }

    // Keeps the process alive during the sync: a user-initiated job on API 34+, a unique worker below.
    private fun startAssistiveService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            jobServiceUtil.scheduleUserInitiatedJob(
                serviceClass = OfflineModeSyncService::class.java,
                jobId = JobId.OFFLINE_MODE_SYNC,
                notificationDetails = notificationDetails,
            )
        } else {
            // ignoreIfAlreadyScheduled keeps repeated starts from queuing a second worker while
            // one already exists under this unique name.
            workUtil.scheduleUnique(
                workerClass = OfflineModeSyncWorker::class.java,
                uniqueName = "offline-mode-sync-worker",
                notificationDetails = notificationDetails,
                ignoreIfAlreadyScheduled = true,
                expedited = true,
            )
        }
    }

    fun cancelActiveSync() {
        // The log line runs only when trueOrNull yields a non-null value for this executor's
        // cancel result.
        offlineManifestSyncExecutor.cancel().trueOrNull()?.also {
            logDebug(OfflineModeSyncTag, "Cancelled the active offline manifest sync.")
        }
        // The data sync is cancelled even if the manifest cancel did nothing, because the two
        // calls are independent.
        offlineDataSyncExecutor.cancel().trueOrNull()?.also {
            logDebug(OfflineModeSyncTag, "Cancelled the active offline data sync.")
        }
    }
}
