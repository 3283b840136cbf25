/*
 * Runs a subclass's executeWork on a lazily built JobQueue that uses the given dispatcher and
 * queueCapacity. start returns the outcome of executeWork as a Result and logs it when it is a
 * failure, while cancel clears queued jobs and reports whether the current one was active.
 */
package ch.beekeeper.sdk.core.utils.workers

import ch.beekeeper.sdk.core.utils.coroutines.JobQueue
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred

abstract class BaseWorkerExecutor(dispatcher: CoroutineDispatcher) {
    /**
     * Lazy so that an overriding queueCapacity is read only after the subclass has initialized it.
     */
    private val jobQueue by lazy {
        JobQueue(dispatcher, queueCapacity)
    }

    @Suppress("UNCHECKED_CAST")
    val activeJob: Deferred<Result<Unit>>?
        get() = jobQueue.activeJob as Deferred<Result<Unit>>?

    protected open val queueCapacity: Int = Int.MAX_VALUE

    fun start(): Deferred<Result<Unit>> {
        return jobQueue.submit {
            val result = suspendRunCatching {
                executeWork()
            }
            result.onFailure {
                logError("Error while executing work: ${it.message}")
            }
            return@submit result
        }
    }

    fun cancel(): Boolean {
        val isActive = activeJob?.isActive ?: false
        jobQueue.clearJobs()
        return isActive
    }

    protected abstract suspend fun executeWork()
}
