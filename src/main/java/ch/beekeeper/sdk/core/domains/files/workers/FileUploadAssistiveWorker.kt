/*
 * Older WorkManager counterpart of FileUploadAssistiveService: a coroutine worker that performs no
 * upload itself but waits on the shared FileUploadExecutor's active job. Notification details come
 * from the worker's input data and are pushed to the executor at construction and again just
 * before waiting. The executor relays notification updates back through a callback, and the worker
 * promotes each one to foreground info.
 */
package ch.beekeeper.sdk.core.domains.files.workers

import android.app.Notification
import android.content.Context

import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import ch.beekeeper.sdk.core.domains.files.utils.FileUploadTag
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.provideCoreWorkerSubcomponent
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.workers.BaseCoroutinesWorker
import ch.beekeeper.sdk.core.utils.workers.ServiceNotificationDetails
import ch.beekeeper.sdk.core.utils.workers.extractNotificationDetails

import javax.inject.Inject

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * The worker forward uploading to [FileUploadExecutor] and after that is done, finish success.
 *
 * On Android 14 (SDK 34) or newer use [ch.beekeeper.sdk.core.domains.files.workers.FileUploadAssistiveService] instead
 */
@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "On Android 14 (SDK 34) or newer use [FileUploadAssistiveService] instead",
    replaceWith = ReplaceWith(
        "FileUploadAssistiveService",
        "ch.beekeeper.sdk.core.domains.files.workers.FileUploadAssistiveService",
    ),
)
class FileUploadAssistiveWorker(
    context: Context,
    params: WorkerParameters,
): BaseCoroutinesWorker(context, params) {

    @Inject
    lateinit var fileUploadExecutor: FileUploadExecutor

    /**
     * Injection must come first because the following lines use the lateinit executor; the
     * assignments only reach a manager that is already active at construction time.
     */
    init {
        context.provideCoreWorkerSubcomponent().inject(this)
        fileUploadExecutor.notificationDetails = notificationDetails
        fileUploadExecutor.onNotificationUpdate = { notificationId, notification ->
            updateNotification(notificationId, notification)
        }
    }

    /**
     * Re-read from inputData on every access, so it is null whenever the input carries no details.
     */
    private val notificationDetails: ServiceNotificationDetails? get() =
        inputData.extractNotificationDetails()

    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "On Android 14 (SDK 34) or newer use the user-initiated job for executing the foreground work instead",
        replaceWith = ReplaceWith(
            "FileUploadAssistiveService::foregroundNotificationId",
            "ch.beekeeper.sdk.core.domains.files.workers.FileUploadAssistiveService",
        ),
    )
    /**
     * Unlike the service, the id comes from the input data, so it can be non-null even when no
     * upload manager is active.
     */
    override val foregroundNotificationId: Int?
        get() = notificationDetails?.notificationId

    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "On Android 14 (SDK 34) or newer use the user-initiated job for executing the foreground work instead",
        replaceWith = ReplaceWith(
            "FileUploadAssistiveService::foregroundNotification",
            "ch.beekeeper.sdk.core.domains.files.workers.FileUploadAssistiveService",
        ),
    )
    /**
     * Not wrapped in runCatching, so an exception from the manager reaches the caller; null when
     * no manager is active.
     */
    override val foregroundNotification: Notification?
        get() = fileUploadExecutor.prepareNotification()

    override suspend fun executeWork(): Result {
        // Repeated here so that a manager which became active after construction still receives
        // the details.
        fileUploadExecutor.notificationDetails = notificationDetails
        logDebug(tag = FileUploadTag, message = "[Foreground worker] Starting to observe the File Upload execution...")
        // With no active job the wait is skipped and success is returned at once.
        fileUploadExecutor.activeJob?.await()
        logDebug(tag = FileUploadTag, message = "[Foreground worker] Finished observing the File Upload execution")

        return Result.success()
    }

    /**
     * Invoked by the manager through onNotificationUpdate to replace the foreground notification;
     * a failure of setForeground is logged with its message and not rethrown, so the wait for the
     * upload continues.
     */
    private suspend fun updateNotification(notificationId: Int, notification: Notification) {
        suspendRunCatching {
            setForeground(ForegroundInfo(notificationId, notification))
        }
            .onFailure {
                logError(tag = FileUploadTag, message = "Couldn't update file upload notification. Error: ${it.message}")
            }
    }
}
