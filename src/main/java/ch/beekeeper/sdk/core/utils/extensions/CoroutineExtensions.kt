package ch.beekeeper.sdk.core.utils.extensions

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ch.beekeeper.sdk.core.logging.Logging
import java.util.concurrent.CancellationException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun <T : Any?> Any.tryOrLogCancellable(
    block: suspend () -> T,
): T? = try {
    block()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Logging.exception(this::class.java.name, e)
    null
}

suspend fun <T : Any?> suspendRunCatching(
    block: suspend () -> T,
): Result<T> {
    return try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

fun LifecycleOwner.launchOnRepeatWithLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
) {
    lifecycleScope.launch {
        // The block is cancelled when the owner drops below minActiveState and restarted each time
        // it returns to it.
        repeatOnLifecycle(minActiveState) {
            withContext(dispatcher) {
                block()
            }
        }
    }
}

/**
 * Joins a Deferred without starting the job.
 *
 * The default behavior of [Deferred.join] is to start the job, if not started yet. This function
 * waits for the job to complete without starting it.
 *
 * @see Job.join
 */
suspend fun <T> Deferred<out T>.joinWithoutStarting(): T {
    val result = CompletableDeferred<Unit>()
    // invokeOnCompletion only registers a handler and never starts the job, unlike join or await,
    // so a lazy job stays unstarted until someone else starts it.
    invokeOnCompletion { e ->
        if (e == null) {
            result.complete(Unit)
        } else if (e is CancellationException) {
            result.cancel(e)
        } else {
            result.completeExceptionally(e)
        }
    }
    result.join()
    // The job is complete here, so await returns at once with its value or rethrows its failure.
    return await()
}

/**
 * Suspends until the given condition becomes true, or until the specified time interval has
 * elapsed.
 *
 * @param checkInterval the interval at which to check the condition.
 * @param timeout the maximum time to wait for the condition to become true.
 * @param predicate the condition to evaluate.
 */
suspend fun waitUntil(
    checkInterval: Duration,
    timeout: Duration,
    predicate: () -> Boolean,
) {
    val startTime = SystemClock.elapsedRealtime()
    // Elapsed time is checked first, so the predicate is not evaluated after the timeout. The call
    // returns quietly on timeout, with no signal of which condition ended the loop.
    while (startTime.getElapsedRealtimeSince() < timeout && predicate().not()) {
        delay(checkInterval)
    }
}

suspend fun <T> measureSuspendFunction(block: suspend () -> T): TimedResult<T> {
    val start = System.currentTimeMillis()
    val result = block()
    val end = System.currentTimeMillis()
    return TimedResult(result, end - start)
}

/**
 * The difference between [Job.isCompleted] and [Job.isCompletedWithoutCancellation] is that the
 * latter will return `false` if the job is cancelled.
 *
 * @return `true` if the job is completed without being cancelled
 * @see Job.isCompleted
 */
fun Job.isCompletedWithoutCancellation(): Boolean = isCompleted && !isCancelled

/** Gets the current [CoroutineDispatcher]. */
val CoroutineScope.dispatcher
    get() = coroutineContext[ContinuationInterceptor] as CoroutineDispatcher

fun <T> CancellableContinuation<in T>.resumeIfActive(value: T) {
    // The isActive check keeps a continuation that was already resumed or cancelled from being
    // resumed again.
    if (isActive) resume(value)
}

fun <T> CancellableContinuation<in T>.resumeWithExceptionIfActive(exception: Throwable) {
    if (isActive) resumeWithException(exception)
}
