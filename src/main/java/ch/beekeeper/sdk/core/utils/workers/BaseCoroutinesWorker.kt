/*
 * Runs a subclass's suspending work as a WorkManager coroutine worker, and can promote it to the
 * foreground first. doWork builds ForegroundInfo from the two overridable properties and calls
 * setForeground only when both are set. It then runs executeWork and, in that foreground case
 * only, calls waitUntil before returning the result. getForegroundInfo reuses the same builder but
 * falls back to a generic notification.
 */
package ch.beekeeper.sdk.core.utils.workers

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.waitUntil
import kotlin.time.DurationUnit
import kotlin.time.toDuration

abstract class BaseCoroutinesWorker(
    context: Context, params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     *
     *  On Android 14 (SDK 34) or newer use the user-initiated job for executing the foreground work instead.
     *
     */
    @Deprecated(
        message = "On Android 14 (SDK 34) or newer use the user-initiated job for executing the foreground work " +
            "instead",
        replaceWith = ReplaceWith(
            "BaseUserInitiatedJobService::foregroundNotification",
            "ch.beekeeper.sdk.core.utils.workers.BaseUserInitiatedJobService"
        ),
        level = DeprecationLevel.WARNING,
    )
    open val foregroundNotification: Notification? = null

    /**
     *
     *  On Android 14 (SDK 34) or newer use the user-initiated job for executing the foreground work instead.
     *
     */
    @Deprecated(
        message = "On Android 14 (SDK 34) or newer use the user-initiated job for executing the foreground work " +
            "instead",
        replaceWith = ReplaceWith(
            "BaseUserInitiatedJobService::foregroundNotificationId",
            "ch.beekeeper.sdk.core.utils.workers.BaseUserInitiatedJobService"
        ),
        level = DeprecationLevel.WARNING,
    )
    open val foregroundNotificationId: Int? = null

    /** The actual tasks to perform are implemented by subclasses here. */
    abstract suspend fun executeWork(): Result

    @Suppress("DEPRECATION")
    override suspend fun doWork(): Result = try {
        val foregroundInfo = createForegroundInfo()
        // setForeground comes before executeWork so the work runs in the foreground from its
        // start. If either property is null, this step is skipped.
        foregroundInfo?.let { setForeground(it) }
        val result = executeWork()
        foregroundInfo?.let {
            // Passes the 500 ms interval and the 10 s timeout from the companion to waitUntil. The
            // executeWork result is returned only after this call returns.
            waitUntil(FOREGROUND_CHECK_INTERVAL, FOREGROUND_CHECK_TIMEOUT) {
                WorkUtil.isAnyWorkerRunningInForeground(applicationContext)
            }
        }
        result
    } catch (t: Throwable) {
        logError("Worker execution failed: ${t.message}")
        Result.failure()
    }

    /** Provide the correct information to run in the Android foreground. */
    @Suppress("DEPRECATION")
    override suspend fun getForegroundInfo(): ForegroundInfo =
        createForegroundInfo() ?: ForegroundInfo(
            /* notificationId = */ -1,
            /* notification = */ getDefaultNotification()
        )

    /**
     * Reads each open property once into a local, because an open val can't be smart-cast. Returns
     * ForegroundInfo only when both values are non-null; for example, id 7 with a notification
     * gives ForegroundInfo(7, …), and a null id gives null.
     */
    @Suppress("DEPRECATION")
    private fun createForegroundInfo(): ForegroundInfo? {
        val foregroundNotification = foregroundNotification
        val foregroundNotificationId = foregroundNotificationId
        return if (foregroundNotificationId != null && foregroundNotification != null) {
            ForegroundInfo(foregroundNotificationId, foregroundNotification)
        } else {
            null
        }
    }

    /**
     * getForegroundInfo uses this fallback, with id -1, when the properties are unset. It uses
     * channel id "system", a sync icon and a fixed title.
     */
    private fun getDefaultNotification(): Notification =
        NotificationCompat.Builder(applicationContext, "system")
            .setSmallIcon(android.R.drawable.ic_popup_sync)
            .setContentTitle("Syncing data…")
            .build()

    @Suppress("UndocumentedPublicClass")
    companion object {
        private val FOREGROUND_CHECK_INTERVAL = 500.toDuration(DurationUnit.MILLISECONDS)
        private val FOREGROUND_CHECK_TIMEOUT = 10.toDuration(DurationUnit.SECONDS)
    }
}
