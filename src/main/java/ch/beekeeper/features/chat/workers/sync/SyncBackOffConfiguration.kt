/*
 * Back-off policy for chat sync with a fixed 2-second delay and at most two retries. It retries
 * only while connected, and only for errors that are neither client-error service responses nor
 * XMPP not-connected or timeout failures.
 */
package ch.beekeeper.features.chat.workers.sync

import ch.beekeeper.features.chat.xmpp.XMPPNotConnectedException
import ch.beekeeper.features.chat.xmpp.XMPPTimeoutException
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.BackOffConfiguration
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Scheduler
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SyncBackOffConfiguration @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val connectivityMonitor: ConnectivityService
) : BackOffConfiguration {

    override val scheduler: Scheduler
        get() = schedulerProvider.computation()

    override fun calculateDelay(retryCount: AtomicInteger): Duration {
        return RETRY_DELAY
    }

    /**
     * Because && short-circuits, the counter advances only when every other condition holds. The
     * checks see 0 and then 1 and pass, and the third sees 2 and fails, which gives two retries.
     */
    override fun shouldRetry(retryCount: AtomicInteger, error: Throwable): Boolean {
        // Retries only on non-client error responses or non-service errors, never on XMPP connection
        // or timeout errors, and only while connected.
        return (error !is BeekeeperServiceException || !error.isClientErrorResponse) &&
                error !is XMPPNotConnectedException && error !is XMPPTimeoutException &&
                connectivityMonitor.isConnected() &&
                retryCount.getAndIncrement() < MAX_RETRIES
    }

    companion object {
        private const val MAX_RETRIES = 2
        private val RETRY_DELAY = 2.toDuration(DurationUnit.SECONDS)
    }

}
