/*
 * Runs file uploads as a user-initiated job by waiting on the shared FileUploadExecutor rather
 * than uploading itself. Notification details and the update callback are forwarded to the
 * executor, which hands them to whichever FileUploadManager is active. The foreground id and
 * notification are read back through the executor in the same way.
 */
package ch.beekeeper.sdk.core.domains.files.workers

import android.app.Notification

import ch.beekeeper.sdk.core.domains.files.utils.FileUploadTag
import ch.beekeeper.sdk.core.utils.extensions.context
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.provideCoreServiceSubcomponent
import ch.beekeeper.sdk.core.utils.workers.BaseUserInitiatedJobService
import ch.beekeeper.sdk.core.utils.workers.ServiceNotificationDetails

import javax.inject.Inject

class FileUploadAssistiveService: BaseUserInitiatedJobService() {

    @Inject
    lateinit var fileUploadExecutor: FileUploadExecutor

    override val ignoreStartRequestsIfAlreadyRunning = true

    /**
     * Null when the executor has no active manager or that manager holds no details.
     */
    override val foregroundNotificationId: Int?
        get() = fileUploadExecutor.notificationDetails?.notificationId

    override val foregroundNotification: Notification?
        // Any failure while preparing the notification results in no notification
        get() = runCatching {
            fileUploadExecutor.prepareNotification()
        }.getOrNull()

    override fun inject() {
        context.provideCoreServiceSubcomponent().inject(this)
    }

    /**
     * The executor setters only reach an active manager, so details arriving while no upload runs
     * are dropped.
     */
    override fun onNotificationDetailsExtracted(notificationDetails: ServiceNotificationDetails) {
        fileUploadExecutor.notificationDetails = notificationDetails
        fileUploadExecutor.onNotificationUpdate = { notificationId, notification ->
            updateNotification(notificationId, notification)
        }
    }

    override suspend fun doWork() {
        logDebug(tag = FileUploadTag, message = "[Foreground service] Starting to observe the File Upload execution...")
        // Returns immediately when the executor has no active job; otherwise suspends until that
        // job ends.
        fileUploadExecutor.activeJob?.await()
        logDebug(tag = FileUploadTag, message = "[Foreground service] Finished observing the File Upload execution")
    }
}
