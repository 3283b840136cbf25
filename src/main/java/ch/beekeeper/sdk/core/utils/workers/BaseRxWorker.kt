/*
 * Runs a subclass's Rx work as a WorkManager RxWorker, and can promote it to the foreground first.
 * createWork builds ForegroundInfo from the two overridable properties and chains setForeground,
 * or an empty Completable, before executeWork. When foreground info exists, the resulting Single
 * is passed through waitUntil. Every error in the chain is logged and mapped to Result.failure().
 */
package ch.beekeeper.sdk.core.utils.workers

import android.app.Notification
import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.waitUntil
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.time.DurationUnit
import kotlin.time.toDuration

abstract class BaseRxWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(
    context,
    params
) {

    /**
     *  On Android 14 (SDK 34) or newer use the user-initiated job for executing the foreground work instead.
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
     *  On Android 14 (SDK 34) or newer use the user-initiated job for executing the foreground work instead.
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

    /**
     * The actual tasks to perform are implemented by subclasses here.
     */
    abstract fun executeWork(): Single<Result>

    @Suppress("DEPRECATION")
    final override fun createWork(): Single<Result> = Single.defer {
        val foregroundInfo = createForegroundInfo()
        (
            foregroundInfo?.let {
                setForeground(foregroundInfo)
            } ?: Completable.complete()
            )
            .andThen(executeWork())
            .run {
                // Only when foreground info was set is the Single passed to waitUntil, with the
                // 500 ms interval, the 10 s timeout and a WorkUtil.isAnyWorkerRunningInForeground
                // check. Otherwise the chain is returned unchanged.
                foregroundInfo?.let {
                    waitUntil(FOREGROUND_CHECK_INTERVAL, FOREGROUND_CHECK_TIMEOUT) {
                        WorkUtil.isAnyWorkerRunningInForeground(applicationContext)
                    }
                } ?: this
            }
    }.onErrorReturn {
        logException(it)
        Result.failure()
    }

    @Suppress("DEPRECATION")
    override fun getForegroundInfo(): Single<ForegroundInfo> = Single.defer {
        Single.just(createForegroundInfo())
    }

    /**
     * Copies each open property into a local once so the null checks can smart-cast. Yields
     * ForegroundInfo only when both values are non-null; otherwise it returns null.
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

    @Suppress("UndocumentedPublicClass")
    companion object {
        private val FOREGROUND_CHECK_INTERVAL = 500.toDuration(DurationUnit.MILLISECONDS)
        private val FOREGROUND_CHECK_TIMEOUT = 10.toDuration(DurationUnit.SECONDS)
    }
}
