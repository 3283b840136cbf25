/*
 * Retries failed fetches of DataType items. invoke runs the operation set by initialize, and on
 * failure the item is counted, queued and retried after a delay on a single worker scheduler.
 * Connectivity changes drive the queue: regaining a connection retries each queued item, and
 * losing it cancels pending retries. initialize must come before invoke, otherwise the default
 * operation completes at once and nothing is fetched.
 */
package ch.beekeeper.sdk.core.network

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.destroyer.destroyableLazy
import ch.beekeeper.sdk.core.utils.extensions.delay
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DataFetchRetrier<DataType> @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val connectivityService: ConnectivityService,
    private val mainScope: CoroutineScope,
): Destroyable {
    companion object {
        private val FETCH_RETRY_DELAY = 3.toDuration(DurationUnit.SECONDS)
    }

    private val destroyer = Destroyer()

    /**
     * Owned by destroyer, so a full destroy also cancels retries. Destroying it alone on
     * disconnect cancels only the pending retries.
     */
    private val retryDestroyer = Destroyer().ownedBy(destroyer)
    private val scheduler by destroyableLazy(destroyer) {
        schedulerProvider.createSingleThreadWorker(destroyer)
    }

    /**
     * Failed items wait here in first-in, first-out order until a retry takes them from the head.
     */
    private val notFetchedDataQueue = ArrayDeque<DataType>()

    /**
     * Failure count per item, removed on success. It selects the timeout: a first call gets 1 s, a
     * call after one failure gets 2 s, and later calls get none.
     */
    private val requestRetries = mutableMapOf<DataType, Int>()

    private var fetchDataOperation: (DataType, Duration?) -> Completable = { _,_ -> Completable.complete() }

    init {
        mainScope.launch {
            connectivityService.connectivityChanges.collect { isConnected ->
                if (isConnected) {
                    // Runs one retry per item queued at this moment. Each retry takes the current
                    // head, so three queued items lead to three invoke calls.
                    repeat(notFetchedDataQueue.size) { retryToFetchIfNeeded() }
                } else {
                    retryDestroyer.destroy()
                }
            }
        }.ownedBy(destroyer)
    }

    fun initialize(fetchDataOperation: (DataType, Duration?) -> Completable) {
        this.fetchDataOperation = fetchDataOperation
    }

    operator fun invoke(dataToFetch: DataType) {
        fetchDataOperation(dataToFetch, calculateRequestTimeout(dataToFetch))
            .observeOn(scheduler)
            .subscribe(
                { resetRequestRetriedFor(dataToFetch) },
                {
                    // The count is raised before queueing so that the retried call gets the longer
                    // timeout.
                    increaseRequestRetriesFor(dataToFetch)
                    notFetchedDataQueue.add(dataToFetch)
                    // Waits FETCH_RETRY_DELAY, three seconds, then takes the queue head, which may
                    // be an older item rather than this one.
                    retryToFetchIfNeeded(FETCH_RETRY_DELAY)
                }
            ).ownedBy(destroyer)
    }

    override fun destroy() {
        destroyer.destroy()
    }

    // Timeout grows with the number of retries; no timeout after the second retry
    private fun calculateRequestTimeout(dataType: DataType): Duration? {
        return when (requestRetries[dataType] ?: 0) {
            0 -> 1.toDuration(DurationUnit.SECONDS)
            1 -> 2.toDuration(DurationUnit.SECONDS)
            else -> null
        }
    }

    private fun retryToFetchIfNeeded(delay: Duration? = null) {
        Completable.complete()
            .observeOn(scheduler)
            .let { completable -> delay?.let { completable.delay(it, scheduler) } ?: completable }
            .subscribe {
                // When offline, the item stays queued for the reconnect handler to pick up.
                if (!connectivityService.isConnected()) {
                    return@subscribe
                }
                // removeFirstOrNull yields null on an empty queue, so surplus retries do nothing.
                notFetchedDataQueue.removeFirstOrNull()?.let(::invoke)
            }.ownedBy(retryDestroyer)
    }

    private fun increaseRequestRetriesFor(dataToFetch: DataType) {
        val currentRetries = requestRetries[dataToFetch] ?: 0
        requestRetries[dataToFetch] = currentRetries + 1
    }

    private fun resetRequestRetriedFor(dataToFetch: DataType) {
        requestRetries.remove(dataToFetch)
    }
}
