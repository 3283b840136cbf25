/*
 * Runs a periodic background job that starts an offline mode sync and keeps the worker running
 * until both the manifest and data sync executors report no active job. The sync is started first,
 * then after a fixed pause the worker repeatedly awaits the executors' current jobs. The executors
 * and the sync initiator are injected in init from the UI worker subcomponent, before any work
 * runs. Starter schedules or cancels this worker under one unique name, and schedules it only when
 * two feature flags allow it.
 */
package ch.beekeeper.sdk.ui.domains.offline.workers

import android.content.Context
import androidx.work.WorkerParameters
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.sdk.core.domains.offline.OfflineDataSyncExecutor
import ch.beekeeper.sdk.core.domains.offline.OfflineManifestSyncExecutor
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.workers.BaseCoroutinesWorker
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncInitiator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIWorkerSubcomponent
import javax.inject.Inject
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

public class PeriodicOfflineModeWorker(
    context: Context,
    params: WorkerParameters
) : BaseCoroutinesWorker(context, params) {

    override suspend fun executeWork(): Result {
        logDebug(tag = OfflineModeSyncTag, message = "Starting the periodic offline mode sync")
        offlineModeSyncInitiator.startSyncNowOrWaitForUserSession()
        // Give the executors time to start their jobs before awaiting them
        delay(EXECUTORS_START_TIMEOUT)
        // Each pass awaits only the jobs present at that moment; if an executor reports a new
        // active job by the time they finish, the loop waits again, so success is returned only
        // once neither executor has an active job.
        do {
            awaitActiveJobs()
        } while (isAnyServiceStillActive())
        logDebug(tag = OfflineModeSyncTag, message = "Finished the periodic offline mode sync")
        return Result.success()
    }

    private fun isAnyServiceStillActive(): Boolean {
        // A missing job counts as inactive, because null == true is false.
        return offlineManifestSyncExecutor.activeJob?.isActive == true || offlineDataSyncExecutor.activeJob?.isActive == true
    }

    /**
     * Suspends until the active jobs of the offline manifest and data sync executors, if any, complete.
     */
    private suspend fun awaitActiveJobs() {
        // Executors without a job are dropped, and awaiting an empty list returns at once.
        listOfNotNull(
            offlineManifestSyncExecutor.activeJob,
            offlineDataSyncExecutor.activeJob
        ).awaitAll()
    }

    class Starter @Inject constructor(
        private val workUtil: WorkUtil,
        private val featureFlags: FeatureFlags
    ) {
        fun schedulePeriodicSync() {
            // Both flags must be on; otherwise it returns without scheduling, and it leaves any
            // earlier schedule in place.
            if (!featureFlags.isOfflineModeEnabled() || !featureFlags.isOfflineModePeriodicSyncEnabled()) return
            // Passes the 8-hour repeat interval and 2-hour flex interval from the companion object
            // below.
            workUtil.schedulePeriodic(
                PeriodicOfflineModeWorker::class.java,
                uniqueName = UNIQUE_NAME,
                repeatInterval = REPEAT_INTERVAL,
                flexInterval = FLEX_INTERVAL,
            )
            logDebug(tag = OfflineModeSyncTag, message = "Scheduled the periodic offline mode sync")
        }

        fun cancelPeriodicSync() {
            // Uses the same UNIQUE_NAME as schedulePeriodicSync, so it targets the work that
            // method scheduled.
            workUtil.cancelUniqueWorker(UNIQUE_NAME)
            logDebug(tag = OfflineModeSyncTag, message = "Cancelled the periodic offline mode sync")
        }

        companion object {
            private val REPEAT_INTERVAL = 8.hours
            private val FLEX_INTERVAL = 2.hours
            private const val UNIQUE_NAME = "periodic-offline-mode-worker"
        }
    }

    @Inject
    lateinit var offlineDataSyncExecutor: OfflineDataSyncExecutor
    @Inject
    lateinit var offlineManifestSyncExecutor: OfflineManifestSyncExecutor
    @Inject
    lateinit var offlineModeSyncInitiator: OfflineModeSyncInitiator

    /**
     * Field injection runs during construction, so the lateinit executors are set before
     * executeWork can use them.
     */
    init {
        context.provideUIWorkerSubcomponent().inject(this)
    }

    companion object {
        /**
         * Fixed wait before the first await, so that jobs started by the initiator are already
         * visible as activeJob.
         */
        private val EXECUTORS_START_TIMEOUT = 10.seconds
    }
}
