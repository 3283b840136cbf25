/*
 * Schedules a user-initiated job with the platform JobScheduler for a given service class. The job
 * accepts any network type and leaves its transfer size unknown. Notification details are stored
 * in the job's extras, so the service can read them back with extractNotificationDetails. Any
 * exception while building or scheduling is caught and logged, so callers get no signal of
 * failure.
 */
package ch.beekeeper.sdk.core.utils.workers

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import android.util.Log
import ch.beekeeper.sdk.core.utils.extensions.logError
import javax.inject.Inject

class JobServiceUtil @Inject constructor(
    private val context: Context
) {
    fun <T : BaseUserInitiatedJobService> scheduleUserInitiatedJob(
        serviceClass: Class<T>,
        jobId: JobId,
        notificationDetails: ServiceNotificationDetails? = null,
        extras: PersistableBundle? = null
    ) {
        runCatching {
            val builder = JobInfo.Builder(jobId.id, ComponentName(context, serviceClass))
                .setUserInitiated(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setEstimatedNetworkBytes(
                    JobInfo.NETWORK_BYTES_UNKNOWN.toLong(),
                    JobInfo.NETWORK_BYTES_UNKNOWN.toLong()
                )
            // A bundle supplied by the caller is written into directly, so the notification keys
            // end up in that same instance.
            val extrasBundle = extras ?: PersistableBundle()
            extrasBundle.addNotificationDetails(notificationDetails)
            val jobInfo = builder.setExtras(extrasBundle).build()
            val jobScheduler =
                context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler
            jobScheduler?.schedule(jobInfo)
            jobScheduler
        }.onFailure {
            logError("Failed to schedule job: ${Log.getStackTraceString(it)}")
        }
    }
}
