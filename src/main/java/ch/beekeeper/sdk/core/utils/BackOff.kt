/*
 * Adds delayed retries to RxJava Single and Completable. Each error from the source goes to a
 * BackOffConfiguration, which decides whether to retry and how long to wait. A retry is a timer on
 * the configuration's scheduler, after which retryWhen resubscribes; a refusal passes the original
 * error on.
 */
package ch.beekeeper.sdk.core.utils

import ch.beekeeper.sdk.core.utils.extensions.logDebug
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

fun <T : Any> Single<T>.withBackOff(configuration: BackOffConfiguration = DefaultBackOffConfiguration()): Single<T> {
    // The counter is created once per withBackOff call, so every subscription to the returned
    // Single shares it with the configuration.
    val retryCount = AtomicInteger()
    return retryWhen { thisRetry -> thisRetry.retryOrThrowException(retryCount, configuration) }
}

fun Completable.withBackOff(configuration: BackOffConfiguration = DefaultBackOffConfiguration()): Completable {
    val retryCount = AtomicInteger()
    return retryWhen { thisRetry -> thisRetry.retryOrThrowException(retryCount, configuration) }
}

private fun Flowable<Throwable>.retryOrThrowException(
    retryCount: AtomicInteger,
    mutableBackOffConfiguration: BackOffConfiguration
): Flowable<Any> {
    return flatMap { error: Throwable ->
        if (mutableBackOffConfiguration.shouldRetry(retryCount, error)) {
            val delay = mutableBackOffConfiguration.calculateDelay(retryCount).inWholeMilliseconds
            logDebug("[BackOff] Retrying after $delay because of $error")

            Flowable.timer(delay, TimeUnit.MILLISECONDS, mutableBackOffConfiguration.scheduler)
        } else {
            logDebug("[BackOff] Not retrying because of $error")

            Flowable.error(error)
        }
    }
}
