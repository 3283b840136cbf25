/*
 * Runs coroutine jobs strictly one after another: submit wraps each block in a lazily started
 * Deferred, and one processor coroutine reads jobs from a channel and awaits them in turn, which
 * is what starts each one. Only the active job is sent into the channel; the rest wait in
 * pendingJobs, and the processor promotes the next one when a job ends. activeJob and pendingJobs
 * are shared with the processor and guarded by the queue's own monitor.
 */
package ch.beekeeper.sdk.core.utils.coroutines

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.logError
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Minimal async job queue.
 *
 * It runs one active job at a time and keeps up to [pendingQueueCapacity] pending jobs;
 * when the pending queue is full, the oldest pending job is cancelled.
 */
class JobQueue(
    private val dispatcher: CoroutineDispatcher,
    private val pendingQueueCapacity: Int = Int.MAX_VALUE,
) : Destroyable {

    /**
     * SupervisorJob keeps one failing job from cancelling the scope and with it the processor
     * loop.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatcher + SupervisorJob())
    private val queue: Channel<Deferred<*>> = Channel(capacity = Channel.UNLIMITED)
    private val pendingJobs = ArrayDeque<Deferred<*>>()

    var activeJob: Deferred<*>? = null
        private set

    val pendingJobsCount: Int
        get() = synchronized(this) { pendingJobs.size }

    init {
        launchProcessor(scope)
    }

    fun isActive(): Boolean = synchronized(this) { activeJob != null || pendingJobs.isNotEmpty() }

    fun <T> submit(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> T,
    ): Deferred<T> = synchronized(this) {
        // LAZY start means the block runs only once the processor awaits it, so jobs never
        // overlap.
        val job = scope.async(
            context = context,
            start = CoroutineStart.LAZY,
            block = block,
        )
        if (activeJob == null) {
            activeJob = job
            queue.trySend(job)
        } else {
            // With capacity 2 and pending [A, B], submitting C cancels A and leaves [B, C]; with
            // capacity 0 a job submitted while another is active is returned already cancelled.
            if (pendingJobs.size == pendingQueueCapacity) {
                pendingJobs.removeFirstOrNull()?.cancel()
            }
            if (pendingQueueCapacity > 0) {
                pendingJobs.add(job)
            } else {
                job.cancel()
            }
        }
        job
    }

    fun clearJobs() {
        synchronized(this) {
            pendingJobs.forEach(Deferred<*>::cancel)
            pendingJobs.clear()
            activeJob?.cancel()
            activeJob = null
        }
    }

    override fun destroy() {
        synchronized(this) {
            pendingJobs.forEach(Deferred<*>::cancel)
            pendingJobs.clear()
            activeJob?.cancel()
            activeJob = null
            queue.cancel()
            scope.cancel()
        }
    }

    private fun launchProcessor(scope: CoroutineScope) = scope.launch(dispatcher) {
        for (job in queue) {
            // Failures, including cancellation, are only logged so the loop keeps going.
            runCatching { job.await() }
                .onFailure { logError(this@launch, "Failed to execute queued job: ${it.message ?: it.stackTraceToString()}") }

            // The qualified this shares the lock used by submit and clearJobs; the identity check
            // stops a job cancelled by clearJobs from clearing or advancing a newer job submitted
            // after it.
            synchronized(this@JobQueue) {
                if (activeJob === job) {
                    activeJob = null
                    pendingJobs.removeFirstOrNull()?.let { nextJob ->
                        activeJob = nextJob
                        queue.trySend(nextJob)
                    }
                }
            }
        }
    }
}
