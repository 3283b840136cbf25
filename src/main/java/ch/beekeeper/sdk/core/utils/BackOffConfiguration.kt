/*
 * Lets callers set the retry policy, the wait times and the timer scheduler that withBackOff uses.
 */
package ch.beekeeper.sdk.core.utils

import io.reactivex.Scheduler
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration

interface BackOffConfiguration {

    val scheduler: Scheduler

    fun shouldRetry(retryCount: AtomicInteger, error: Throwable): Boolean

    fun calculateDelay(retryCount: AtomicInteger): Duration
}
