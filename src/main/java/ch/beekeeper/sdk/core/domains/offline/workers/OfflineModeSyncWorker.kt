/*
 * Keeps a WorkManager coroutine worker running for as long as the offline manifest sync job or the
 * offline data sync job is active, then reports success. The injected executors expose these jobs
 * through `activeJob`. The worker only observes them and never starts them. The notification id
 * and ongoing notification it gives its base class both come from the worker's input data, so both
 * are null when that data has no notification details. `executeWork` repeats its await-then-check
 * pass until neither executor has an active job.
 */
package ch.beekeeper.sdk.core.domains.offline.workers

import android.app.Notification
import android.content.Context

import androidx.work.WorkerParameters

import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.sdk.core.domains.offline.OfflineDataSyncExecutor
import ch.beekeeper.sdk.core.domains.offline.OfflineManifestSyncExecutor
import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.provideCoreWorkerSubcomponent
import ch.beekeeper.sdk.core.utils.workers.BaseCoroutinesWorker
import ch.beekeeper.sdk.core.utils.workers.ServiceNotificationDetails
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import ch.beekeeper.sdk.core.utils.workers.extractNotificationDetails

import javax.inject.Inject

import kotlinx.coroutines.awaitAll

@Deprecated(
    message = "On Android 14 (SDK 34) or newer use [OfflineModeSyncService] instead",
    replaceWith = ReplaceWith("OfflineModeSyncService", "ch.beekeeper.sdk.core.domains.offline.OfflineModeSyncService")
)
public class OfflineModeSyncWorker(
    context: Context,
    params: WorkerParameters
) : BaseCoroutinesWorker(context, params) {

    init {
        // Injection runs in the constructor, so every lateinit field below is set before
        // `executeWork` or the notification getters read it.
        context.provideCoreWorkerSubcomponent().inject(this)
    }

    @Inject
    public lateinit var offlineManifestSyncExecutor: OfflineManifestSyncExecutor

    @Inject
    public lateinit var offlineDataSyncExecutor: OfflineDataSyncExecutor

    @Inject
    public lateinit var systemNotificationsCreator: SystemNotificationsCreator

    @Inject
    public lateinit var workUtil: WorkUtil

    @Deprecated(
        message = "On Android 14 (SDK 34) or newer use the user-initiated job for executing the foreground work instead",
        replaceWith = ReplaceWith(
            "OfflineModeSyncService::foregroundNotificationId",
            "ch.beekeeper.sdk.core.domains.files.workers.OfflineModeSyncService"
        )
    )
    override val foregroundNotificationId: Int?
        get() = getNotificationDetails()?.notificationId

    @Deprecated(
        message = "On Android 14 (SDK 34) or newer use the user-initiated job for executing the foreground work instead",
        replaceWith = ReplaceWith(
            "OfflineModeSyncService::foregroundNotification",
            "ch.beekeeper.sdk.core.domains.files.workers.OfflineModeSyncService"
        )
    )
    /**
     * A new notification is built on each read, with an indeterminate progress bar, because no
     * progress value is tracked here.
     */
    override val foregroundNotification: Notification?
        get() = getNotificationDetails()?.let { serviceNotificationDetails ->
            systemNotificationsCreator.createOngoingNotification(
                channelId = serviceNotificationDetails.notificationChannelId,
                title = applicationContext.getString(serviceNotificationDetails.notificationTitleResId),
                smallIcon = serviceNotificationDetails.notificationIconId,
                withInfiniteProgressBar = true
            )
        }

    private fun getNotificationDetails(): ServiceNotificationDetails? {
        return inputData.extractNotificationDetails()
    }

    override suspend fun executeWork(): Result {
        logDebug(
            tag = OfflineModeSyncTag,
            message = "[Foreground worker] Starting to observe the offline mode sync execution... manifest job: ${offlineManifestSyncExecutor.activeJob}, data sync job: ${offlineDataSyncExecutor.activeJob}"
        )

        // Re-checking after each await covers an executor that replaces `activeJob` while the
        // earlier job is awaited. For example, if the manifest job ends and a data sync job starts
        // afterwards, the second pass awaits the new job. If both are null at the start, one empty
        // pass runs and the loop exits.
        do {
            awaitActiveJobs()
        } while (isAnyServiceStillActive())

        logDebug(
            tag = OfflineModeSyncTag,
            message = "[Foreground worker] Finished observing the offline mode sync execution"
        )

        // A failed or cancelled job makes `awaitAll` throw, so that case leaves this method as an
        // exception rather than as this success result.
        return Result.success()
    }

    private fun isAnyServiceStillActive(): Boolean {
        // A null job counts as inactive, so an executor that never started a sync does not keep
        // the loop going.
        return offlineManifestSyncExecutor.activeJob?.isActive == true ||
                offlineDataSyncExecutor.activeJob?.isActive == true
    }

    private suspend fun awaitActiveJobs() {
        // Executors without a job are dropped, and `awaitAll` on an empty list returns at once.
        listOfNotNull(
            offlineManifestSyncExecutor.activeJob,
            offlineDataSyncExecutor.activeJob
        ).awaitAll()
    }

    public companion object {

        public const val TAG: String = "offline-mode-sync-worker"
    }
}
