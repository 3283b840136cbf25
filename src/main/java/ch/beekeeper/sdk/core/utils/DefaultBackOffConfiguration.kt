/*
 * Retry policy that allows a single retry after a fixed one-second delay on the computation
 * scheduler. shouldRetry mutates the shared retryCount counter.
 */
package ch.beekeeper.sdk.core.utils

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DefaultBackOffConfiguration : BackOffConfiguration {

    companion object {

        private const val MAX_RETRIES = 1
        private val RETRY_DELAY = 1.toDuration(DurationUnit.SECONDS)
    }

    override val scheduler: Scheduler
        get() = Schedulers.computation()

    override fun shouldRetry(retryCount: AtomicInteger, error: Throwable): Boolean {
        // The old value is compared: count 0 returns true and becomes 1, and count 1 returns
        // false; the error is ignored.
        return retryCount.getAndIncrement() < MAX_RETRIES
    }

    override fun calculateDelay(retryCount: AtomicInteger): Duration {
        // The delay is constant and does not grow with the retry count.
        return RETRY_DELAY
    }
}
