/*
 * Waits until the connectivity service reports a connection, then counts down a backoff delay from
 * ReconnectionUtil.getDelay. Each buildUseCase call reads and bumps attempts, so later
 * subscriptions wait longer until resetAttempts sets it back to zero.
 */
package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.xmpp.ReconnectionUtil
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.extensions.toKotlinResult
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxCompletable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WaitForNetworkWithBackoffUseCase @Inject constructor(
    private val connectivityService: ConnectivityService,
    private val schedulerProvider: SchedulerProvider,
    private val ioDispatcher: CoroutineDispatcher,
) : UseCase<Observable<Long>>() {

    private var attempts = 0

    override fun buildUseCase(): Observable<Long> {
        // Post-increment: the first build uses attempt 0 and leaves attempts at 1. The delay is
        // cut to whole seconds.
        val seconds = ReconnectionUtil.getDelay(attempts++).inWholeSeconds
        // If waitForConnection fails, getOrThrow errors the completable, so the countdown never
        // starts and the subscriber gets the error.
        return rxCompletable(ioDispatcher) { connectivityService.waitForConnection().toKotlinResult().getOrThrow() }.andThen(countDownTimer(seconds.toInt()))
    }

    // Emits the remaining seconds once per second, counting down from [seconds] to 1
    private fun countDownTimer(seconds: Int): Observable<Long> {
        val totalDuration = Observable.range(0, seconds)
        val interval = Observable.interval(1, TimeUnit.SECONDS, schedulerProvider.computation())
        // For seconds = 3 this emits 3, 2, 1 and completes after the third tick. With zero seconds
        // the range is empty, so nothing is emitted.
        return Observable.zip(totalDuration, interval) { a, _ -> (seconds - a).toLong() }
    }

    fun resetAttempts() {
        attempts = 0
    }

}
