/*
 * Builds WorkManager requests for one-time, unique and periodic background work and enqueues them
 * on the WorkManager instance for the injected context. Each public scheduling method turns its
 * options into a request through one of the two private builders, then decides how that request
 * meets existing work: cancelling by tag first, a unique-name policy, or UPDATE for periodic work.
 * Input data is the caller's map, and one-time requests also get notification details through
 * addNotificationDetails. A companion helper checks whether WorkManager's foreground service is
 * running.
 */
package ch.beekeeper.sdk.core.utils.workers

import android.app.ActivityManager
import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.foreground.SystemForegroundService
import ch.beekeeper.sdk.core.utils.extensions.toJavaDuration
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration

class WorkUtil @Inject constructor(private val context: Context) {

    fun <T : ListenableWorker> scheduleOnce(
        workerClass: Class<T>,
        tag: String,
        notificationDetails: ServiceNotificationDetails? = null,
        data: Map<String, Any?>? = null,
        requireNetwork: Boolean = false,
        delay: Duration? = null,
        cancelPreviouslyScheduled: Boolean = false,
    ) {
        val request = createOneTimeWorkRequest(
            workerClass = workerClass,
            tag = tag,
            notificationDetails = notificationDetails,
            data = data,
            requireNetwork = requireNetwork,
            delay = delay,
        )

        // Cancelling by tag is issued before enqueue, so it targets earlier work with this tag and
        // not the new request, which carries the same tag.
        WorkManager.getInstance(context).run {
            if (cancelPreviouslyScheduled) {
                cancelAllWorkByTag(tag)
            }
            enqueue(request)
        }
    }

    fun <T : ListenableWorker> scheduleUnique(
        workerClass: Class<T>,
        uniqueName: String,
        notificationDetails: ServiceNotificationDetails? = null,
        data: Map<String, Any?>? = null,
        requireNetwork: Boolean = false,
        delay: Duration? = null,
        ignoreIfAlreadyScheduled: Boolean = false,
        expedited: Boolean = false,
    ) {
        // No tag is passed, so work scheduled here is found only by uniqueName and is not reached
        // by the tag cancellation in scheduleOnce.
        val request = createOneTimeWorkRequest(
            workerClass = workerClass,
            notificationDetails = notificationDetails,
            data = data,
            requireNetwork = requireNetwork,
            delay = delay,
            expedited = expedited,
        )

        WorkManager.getInstance(context).enqueueUniqueWork(
            uniqueName,
            if (ignoreIfAlreadyScheduled) {
                ExistingWorkPolicy.KEEP
            } else {
                ExistingWorkPolicy.APPEND_OR_REPLACE
            },
            request,
        )
    }

    fun <T : ListenableWorker> schedulePeriodic(
        workerClass: Class<T>,
        uniqueName: String,
        repeatInterval: Duration,
        flexInterval: Duration? = null,
        data: Map<String, Any?>? = null,
        requireNetwork: Boolean = false,
    ) {
        val request = createPeriodicWorkRequest(
            workerClass = workerClass,
            repeatInterval = repeatInterval,
            flexInterval = flexInterval,
            data = data,
            requireNetwork = requireNetwork,
        )

        // UPDATE keeps an already enqueued periodic work with this name and updates its spec from
        // the new request instead of cancelling and restarting it.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            uniqueName,
            ExistingPeriodicWorkPolicy.UPDATE,
            request
        )
    }

    fun cancelById(id: UUID) {
        // Cancels one request only; other work sharing its tag or unique name is untouched.
        WorkManager.getInstance(context).cancelWorkById(id)
    }

    fun cancelUniqueWorker(uniqueWorkName: String) {
        WorkManager.getInstance(context).cancelUniqueWork(uniqueWorkName)
    }

    private fun <T : ListenableWorker> createOneTimeWorkRequest(
        workerClass: Class<T>,
        tag: String? = null,
        notificationDetails: ServiceNotificationDetails? = null,
        data: Map<String, Any?>? = null,
        requireNetwork: Boolean = false,
        delay: Duration? = null,
        expedited: Boolean = false,
    ) =
        OneTimeWorkRequest.Builder(workerClass)
            .apply {
                // Network is the only constraint used; when it is false the request has no
                // constraints at all.
                if (requireNetwork) {
                    setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                }

                if (tag != null) {
                    addTag(tag)
                }

                // Input data is always set, empty when data is null. Data.Builder accepts only the
                // value types Data supports, so any other value in the map makes putAll throw
                // IllegalArgumentException.
                setInputData(
                    Data.Builder()
                        .apply {
                            if (data != null) {
                                putAll(data)
                            }
                        }
                        .addNotificationDetails(notificationDetails)
                        .build()
                )

                if (delay != null) {
                    // The delay is truncated to whole milliseconds, so 1.9 ms becomes 1 ms.
                    setInitialDelay(delay.inWholeMilliseconds, TimeUnit.MILLISECONDS)
                }

                if (expedited) {
                    // When the app's expedited quota is used up, the request runs as regular work
                    // instead of being rejected.
                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }
            }
            .build()

    private fun <T : ListenableWorker> createPeriodicWorkRequest(
        workerClass: Class<T>, repeatInterval: Duration,
        flexInterval: Duration? = null,
        data: Map<String, Any?>? = null,
        requireNetwork: Boolean = false,
    ) =
        if (flexInterval == null) {
            PeriodicWorkRequest.Builder(workerClass, repeatInterval.toJavaDuration())
        } else {
            PeriodicWorkRequest.Builder(workerClass, repeatInterval.toJavaDuration(), flexInterval.toJavaDuration())
        }
            .apply {
                if (requireNetwork) {
                    setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                }

                // Unlike one-time requests, no notification details are added here.
                setInputData(
                    Data.Builder()
                        .apply {
                            if (data != null) {
                                putAll(data)
                            }
                        }
                        .build()
                )
            }
            .build()

    companion object {
        fun isAnyWorkerRunningInForeground(context: Context): Boolean {
            // Returns false when the activity service is not available rather than failing.
            val manager = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?: return false

            // Int.MAX_VALUE removes the cap on listed services; a match means WorkManager's
            // SystemForegroundService, which hosts foreground workers, is running in the
            // foreground.
            return manager.getRunningServices(Int.MAX_VALUE)
                .any { service ->
                    service.foreground &&
                            SystemForegroundService::class.java.name == service.service.className
                }
        }
    }
}
