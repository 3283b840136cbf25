/*
 * Creates the app's WorkManager with a custom scheduler limit and, right after initializing it,
 * cancels queued work under three unique work names on Android 14 and above.
 * WorkManager.initialize must run before getInstance, so the returned instance uses this
 * configuration. The cleanup is a suspend function run inside runBlocking, so create returns only
 * after the query and cancellations finish or fail.
 */
package ch.beekeeper.sdk.core.utils

import android.content.Context
import android.os.Build
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkQuery
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking

class WorkManagerInitializer : BaseInitializer<WorkManager> {

    companion object {
        /**
         * Passed to setMaxSchedulerLimit, which caps how many work requests WorkManager hands to
         * the system scheduler at once.
         */
        private const val MAX_SCHEDULER_LIMIT = 50
    }

    override fun create(context: Context): WorkManager {
        val workManagerConfiguration =
            Configuration.Builder()
                .setMaxSchedulerLimit(MAX_SCHEDULER_LIMIT)
                .build()

        // WorkManager rejects a second initialize call, so this initializer must run only once per
        // process.
        WorkManager.initialize(context, workManagerConfiguration)

        return WorkManager.getInstance(context).also { workManager ->
            runBlocking {
                cancelUnsupportedForegroundJobsForAndroid14AndAbove(workManager)
            }
        }
    }

    /*
        Cancels legacy jobs of the workers that used to run as foreground by default
        (file upload worker, chats sync worker, offline mode sync worker),
        which are unsupported on Android 14 and above.
     */
    private suspend fun cancelUnsupportedForegroundJobsForAndroid14AndAbove(workManager: WorkManager) {
        // Below API 34, nothing is queried or cancelled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return
        }
        try {
            logDebug(this, "Cancelling unsupported foreground jobs for Android 14 and above")

            val workQuery = WorkQuery.Builder.fromUniqueWorkNames(
                listOf(
                    "file-upload-worker",
                    "chats-sync-worker-v2",
                    "offline-mode-sync-worker",
                ),
            ).build()

            // first() takes only the current snapshot of matching work, so work enqueued later
            // under these names is not cancelled here.
            val workInfos = workManager.getWorkInfosFlow(workQuery)
                .flowOn(Dispatchers.IO)
                .first()

            workInfos
                .forEach { workInfo ->
                    logDebug(this, "Cancelling legacy unsupported foreground job with id: ${workInfo.id}")
                    // Every matching entry is cancelled by its id, whatever its state.
                    workManager.cancelWorkById(workInfo.id)
                }

        } catch (throwable: Throwable) {
            // Failures are only logged, so startup continues and create still returns the
            // WorkManager.
            logError(this, "Failed to cancel unsupported foreground jobs for Android 14 and above: ${throwable.message}")
        }
    }
}
