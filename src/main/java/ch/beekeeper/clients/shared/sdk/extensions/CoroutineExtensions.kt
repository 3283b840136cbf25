/*
 * Wraps suspend blocks into Result values, retries failing calls with capped exponential backoff,
 * switches to the dispatchers of a DispatcherProviderType, and runs lists of Result-producing
 * suspend calls concurrently in a given scope. The helpers share no state, and each one stands
 * alone.
 */
package ch.beekeeper.clients.shared.sdk.extensions

import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import com.github.kittinunf.result.Result
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Cancellation is rethrown rather than wrapped, so a cancelled caller stops instead of receiving a
 * failure Result. Every other throwable becomes a failure.
 */
suspend inline fun <T> suspendRunCatching(crossinline block: suspend () -> T): Result<T, Throwable> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

fun <T> CancellableContinuation<T>.resumeWhenActive(onResult: () -> kotlin.Result<T>) {
    // onResult is evaluated only while the continuation is active, so a cancelled or
    // already-resumed continuation is neither resumed nor asked to compute a result.
    if (isActive) resumeWith(onResult())
}

/**
 * Unlike suspendRunCatching, this wraps CancellationException into a failure Result too.
 */
suspend inline fun <T> runCatchingResult(crossinline block: suspend () -> T): Result<T, Throwable> =
    try {
        Result.success(block())
    } catch (e: Throwable) {
        Result.failure(e)
    }

// Retries with an exponentially growing delay capped at maxDelay; the last attempt is not caught.
suspend fun <T> executeWithRetry(
    times: Int,
    initialDelay: Duration = 100.milliseconds,
    maxDelay: Duration = 1.seconds,
    factor: Double = 2.0,
    predicate: (cause: Throwable) -> Boolean = { true },
    block: suspend () -> T
): T {
    var currentDelay = initialDelay.inWholeMilliseconds
    // This makes at most times - 1 caught attempts. With times of 1 or less the loop is skipped,
    // and only the final call runs. With the defaults the waits are 100, 200, 400 and 800 ms, then
    // 1000 ms for each later retry.
    repeat(times - 1) {
        try {
            return block()
        } catch (cause: Throwable) {
            // A throwable that the predicate rejects is rethrown at once, with no further
            // attempts.
            if (predicate(cause)) {
                delay(currentDelay)
                currentDelay =
                    (currentDelay * factor).toLong().coerceAtMost(maxDelay.inWholeMilliseconds)
            } else throw cause
        }
    }

    return block()
}

fun <T> singleFlow(value: T): Flow<T> = flow {
    emit(value)
}

suspend fun <T> DispatcherProviderType.withIO(block: suspend CoroutineScope.() -> T): T {
    return withContext(io, block)
}

suspend fun <T> DispatcherProviderType.withMain(block: suspend CoroutineScope.() -> T): T {
    return withContext(main, block)
}

suspend fun <T> DispatcherProviderType.withDefault(block: suspend CoroutineScope.() -> T): T {
    return withContext(default, block)
}

suspend fun <T> List<suspend () -> Result<T, Throwable>>.executeInParallel(
    scope: CoroutineScope
): List<Result<T, Throwable>> =
    map {
        // Every block is started before any is awaited, so they run concurrently. Results keep the
        // list order, and a block that throws instead of returning a failure makes awaitAll throw.
        scope.async { it() }
    }.awaitAll()
