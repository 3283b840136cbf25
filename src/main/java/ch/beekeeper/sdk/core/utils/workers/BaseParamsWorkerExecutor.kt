/*
 * Submits executeWork for the given params to a JobQueue on the supplied dispatcher. start wraps
 * each run so that a failure is logged and returned as Result.failure rather than thrown. cancel
 * clears the queue.
 */
package ch.beekeeper.sdk.core.utils.workers

import ch.beekeeper.sdk.core.utils.coroutines.JobQueue
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred

abstract class BaseParamsWorkerExecutor<Params : Any>(dispatcher: CoroutineDispatcher) {

    private val jobQueue = JobQueue(dispatcher)

    @Suppress("UNCHECKED_CAST")
    val activeJob: Deferred<Result<Unit>>?
        get() = jobQueue.activeJob as Deferred<Result<Unit>>?

    open fun start(params: Params): Deferred<Result<Unit>> = jobQueue.submit(
        block = {
            suspendRunCatching { executeWork(params) }.onFailure {
                logError("Error while executing work: ${it.message}")
            }
        }
    )

    /**
     * Cancels the active work and clears any pending jobs.
     * @return true if a job was running, otherwise false.
     */
    fun cancel(): Boolean {
        // Read before clearJobs so the return value shows the state before clearing. A missing
        // active job counts as false.
        val isRunning = activeJob?.isActive ?: false
        jobQueue.clearJobs()
        return isRunning
    }

    protected abstract suspend fun executeWork(params: Params)
}
