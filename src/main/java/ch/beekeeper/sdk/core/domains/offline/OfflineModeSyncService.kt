/*
 * Keeps a user-initiated foreground job running while the manifest and data sync executors still
 * have active jobs. onNotificationDetailsExtracted stores the details that the foreground id and
 * notification getters read, and until it is called both getters return null. doWork alternates
 * between awaiting the executors' current jobs and rechecking whether either one still has an
 * active job.
 */
package ch.beekeeper.sdk.core.domains.offline

import android.app.Notification

import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator
import ch.beekeeper.sdk.core.utils.extensions.context
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.provideCoreServiceSubcomponent
import ch.beekeeper.sdk.core.utils.workers.BaseUserInitiatedJobService
import ch.beekeeper.sdk.core.utils.workers.ServiceNotificationDetails

import javax.inject.Inject

import kotlinx.coroutines.awaitAll

/**
 * Foreground service that observes the offline mode sync executions until they have finished.
 */
class OfflineModeSyncService : BaseUserInitiatedJobService() {

    override val foregroundNotificationId: Int?
        get() = notificationDetails?.notificationId

    /**
     * A new ongoing notification is built on every read, using the channel, title resource and
     * icon from the stored details.
     */
    override val foregroundNotification: Notification?
        get() = notificationDetails?.let {
        systemNotificationsCreator.createOngoingNotification(
            channelId = it.notificationChannelId,
            title = applicationContext.getString(it.notificationTitleResId),
            smallIcon = it.notificationIconId,
        )
    }

    override val ignoreStartRequestsIfAlreadyRunning: Boolean = true

    override fun inject() {
        context.provideCoreServiceSubcomponent().inject(this)
    }

    @Inject
    lateinit var offlineManifestSyncExecutor: OfflineManifestSyncExecutor

    @Inject
    lateinit var offlineDataSyncExecutor: OfflineDataSyncExecutor

    @Inject
    lateinit var systemNotificationsCreator: SystemNotificationsCreator

    private var notificationDetails: ServiceNotificationDetails? = null

    override fun onNotificationDetailsExtracted(
        notificationDetails: ServiceNotificationDetails,
    ) {
        this.notificationDetails = notificationDetails
    }

    override suspend fun doWork() {
        logDebug(
            OfflineModeSyncTag,
            "[Foreground Service] Starting to observe the offline mode sync execution... " +
                "manifest job: ${offlineManifestSyncExecutor.activeJob}, data sync job: ${offlineDataSyncExecutor.activeJob}",
        )
        // Keep waiting as long as any of the sync jobs is still active.
        do {
            // The jobs are read again after each wait, so a job started by an executor while
            // earlier ones were being awaited keeps the loop going.
            awaitActiveJobs()
        } while (isAnyServiceStillActive())

        logDebug(
            OfflineModeSyncTag,
            "[Foreground Service] Finished observing the offline mode sync execution",
        )
    }

    private fun isAnyServiceStillActive(): Boolean {
        val offlineManifestJob = offlineManifestSyncExecutor.activeJob
        val offlineDataJob = offlineDataSyncExecutor.activeJob

        return offlineManifestJob?.isActive == true || offlineDataJob?.isActive == true
    }

    private suspend fun awaitActiveJobs() {
        // listOfNotNull drops executors that have no job, and awaitAll on an empty list returns at
        // once. If any awaited job fails, awaitAll throws and doWork ends with that exception.
        listOfNotNull(
            offlineManifestSyncExecutor.activeJob,
            offlineDataSyncExecutor.activeJob,
        ).awaitAll()
    }
}
