package ch.beekeeper.sdk.core.utils.workers

import android.app.Notification
import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule.IODispatcher
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule.MainDispatcher
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Use this abstract class to start a User-Initiated job, that is presented to the user
 * with a notification while it runs, but isn't tied to any UI components.
 *
 * Remember to declare the service in the manifest with the job service permission.
 * For example:
 *
 * ```
 * <service
 *     android:name=".MyUserInitiatedJobService"
 *     android:enabled="true"
 *     android:exported="false"
 *     android:foregroundServiceType="location"
 *     android:permission="android.permission.BIND_JOB_SERVICE" />
 * ```
 *
 * When the work starts its processing, the [foregroundNotification] and [foregroundNotificationId]
 * values will be put into the service's notification.
 */
abstract class BaseUserInitiatedJobService : JobService() {

    /**
     * When this property is set to true, this service will ignore any start requests received
     * while a job is being executed. Otherwise, if a new start request is received while a job is being
     * executed, it will be queued and executed immediately after finishing the current job.
     */
    open val ignoreStartRequestsIfAlreadyRunning = false

    /**
     * A dispatcher used to run worker's operations.
     */
    @Inject
    @IODispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * A dispatcher used to run the state machine of this worker.
     */
    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Built lazily because ioDispatcher is injected in onCreate; touching the scope before
     * inject() runs would throw on the uninitialized lateinit. SupervisorJob keeps one failed
     * child from cancelling later launches.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(ioDispatcher + SupervisorJob()) }
    private var latestJob: Job? = null
    private var latestParams: JobParameters? = null
    private var queuedStartRequestsCounter = 0

    /**
     * A notification that should be presented to the user when the job is running.
     */
    protected abstract val foregroundNotification: Notification?

    /**
     * A unique notification id of this [foregroundNotification] among channel's notifications.
     */
    protected abstract val foregroundNotificationId: Int?

    /**
     * Use this method to inject all required dependencies using Dependency Injection.
     */
    protected abstract fun inject()

    /**
     * Runs the actual user-initiated job execution. This method is called only when the
     * [foregroundNotification] was successfully prepared.
     */
    protected abstract suspend fun doWork()

    /**
     * Use this method to control the retrieval of additional details from the notification details
     * extracted from the [JobParameters]. But remember to make it a quick operation to not cause
     * any Application Not Responding (ANR) errors.
     */
    protected open fun onNotificationDetailsExtracted(notificationDetails: ServiceNotificationDetails) {}

    override fun onCreate() {
        super.onCreate()
        inject()
        logDebug("Service created")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any running work. The launched job catches the cancellation and calls finishJob.
        scope.cancel()
        logDebug("Service destroyed")
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        val notificationDetails = params?.extras?.extractNotificationDetails()

        if (notificationDetails != null) {
            onNotificationDetailsExtracted(notificationDetails)
            val notificationId = foregroundNotificationId
            val notification = foregroundNotification
            if (notificationId != null && notification != null) {
                // Stored before updateNotification, which silently does nothing until latestParams
                // is set.
                latestParams = params
                updateNotification(notificationId, notification)

                // A second start while work is active either queues or drops the request, and the
                // first launch keeps running.
                if (latestJob?.isActive == true) {
                    handleActiveJob()
                } else {
                    launchJob()
                }

                // Returning true tells the system the work continues asynchronously, and
                // jobFinished must be called later.
                return true
            }
            logError("Cannot start the service - error preparing the notification")
        }
        // Returning false ends the job at once when the extras hold no notification details or the
        // notification cannot be built.
        return false
    }

    override fun onNetworkChanged(params: JobParameters) {
        logDebug("Network state change detected")
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // The running work isn't cancelled here and the job isn't rescheduled.
        return false
    }

    private fun handleActiveJob() {
        if (ignoreStartRequestsIfAlreadyRunning) {
            logWarn("Service is already running, ignoring the new start request")
        } else {
            queuedStartRequestsCounter++
            logWarn("Service is already running, queuing the new start request")
        }
    }

    private fun launchJob() {
        latestJob = scope.launch(ioDispatcher) {
            logDebug("Starting service job")
            try {
                executeWorkSafely()
                // Reached only when the work ends normally, since executeWorkSafely turns failures
                // into a Result, so a queued request still gets its rerun after a failed doWork.
                processQueuedStartRequests()
            } catch (e: CancellationException) {
                logDebug("Operation was cancelled, finishing the job")
                finishJob()
            }
        }
    }

    private suspend fun executeWorkSafely(): Result<Unit> = withContext(ioDispatcher) {
        suspendRunCatching {
            doWork()
        }.onFailure {
            logError("Service job execution error: ${Log.getStackTraceString(it)}")
        }
    }

    /**
     * Runs on mainDispatcher so the counter and latestJob are read and changed on the same thread
     * as onStartJob, which increments the counter.
     */
    private suspend fun processQueuedStartRequests() = withContext(mainDispatcher) {
        logDebug("Finishing service job")
        if (queuedStartRequestsCounter > 0) {
            // Each queued request causes exactly one rerun. With three extra starts during a run,
            // the work executes four times in all before jobFinished is called.
            queuedStartRequestsCounter--
            logDebug("There is a pending start request, launching the job again")
            launchJob()
        } else {
            finishJob()
        }
    }

    protected fun finishJob() {
        // Always reports the most recent params with no reschedule. Earlier params from requests
        // that were queued or ignored are never finished on their own.
        latestParams?.let { jobFinished(it, false) }
    }

    /**
     * Use this method to alter the [foregroundNotification]. Nothing happens until a job has been started.
     */
    fun updateNotification(notificationId: Int, notification: Notification) {
        try {
            // Returns without effect before the first accepted start request.
            val params = latestParams ?: return
            // The notification is removed when the job ends.
            setNotification(params, notificationId, notification, JOB_END_NOTIFICATION_POLICY_REMOVE)
        } catch (e: Throwable) {
            logError("Couldn't update service notification. Error: ${e.message}")
        }
    }
}
