/*
 * Routes offline-sync errors to one throttled observer per error kind, so subscribers of a kind
 * get at most one error per three minutes unless that kind is reset. emitError launches the emit
 * on the IO scope, where each observer holds a mutex while it compares the clock's monotonic time
 * with its last emission time. reset sets that time back to zero, so the next error can pass at
 * once.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.error

import ch.beekeeper.clients.shared.sdk.CoroutinesScopeProviderType
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType.ErrorType
import ch.beekeeper.clients.shared.sdk.utils.clock.Clock
import ch.beekeeper.clients.shared.sdk.utils.coroutines.publisherFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.minutes

internal class OfflineSyncErrorHandler(
    clock: Clock,
    private val scopeProvider: CoroutinesScopeProviderType,
) : OfflineSyncErrorHandlerType {

    /**
     * Holds one observer for each ErrorType value, so getValue finds every current kind; an enum
     * value with no entry here would make getValue throw.
     */
    private val observers: Map<ErrorType, OfflineSyncErrorObserver> = mapOf(
        ErrorType.SYNC_MANIFEST_ERROR to OfflineSyncErrorObserver(clock),
        ErrorType.SYNC_DATA_UPDATE_ERROR to OfflineSyncErrorObserver(clock),
    )

    override fun getObserver(errorType: ErrorType): Flow<Throwable> {
        return observers.getValue(errorType).event
    }

    override fun emitError(errorType: ErrorType, error: Throwable) {
        // Launching makes the call return without waiting; separate calls run as independent
        // coroutines, so their order is not fixed.
        scopeProvider.ioScope.launch { observers.getValue(errorType).emit(error) }
    }

    override fun reset(errorType: ErrorType) {
        observers.getValue(errorType).reset()
    }

    override fun reset() {
        observers.values.forEach(OfflineSyncErrorObserver::reset)
    }

    private class OfflineSyncErrorObserver(private val clock: Clock) {

        private companion object {
            private const val DEFAULT_LAST_EMISSION_TIME = 0L
            private val EMISSION_INTERVAL = 3.minutes.inWholeMilliseconds
        }

        /**
         * Starting at zero, an error passes once monotonic time is above 180000 ms; after one
         * emitted at 200000, one at 300000 is dropped and one at 380001 passes.
         */
        private var lastEmissionTime = DEFAULT_LAST_EMISSION_TIME

        private val emitMutex = Mutex()

        private val _event: MutableSharedFlow<Throwable> = publisherFlow()
        val event: Flow<Throwable> = _event.asSharedFlow()

        // Throttles errors: at most one emission per EMISSION_INTERVAL.
        suspend fun emit(error: Throwable) = emitMutex.withLock {
            val now = clock.monotonicTime()
            if (now - lastEmissionTime > EMISSION_INTERVAL) {
                _event.emit(error)
                lastEmissionTime = now
            }
        }

        /**
         * Only clears the timestamp; subscribers of event keep their subscription.
         */
        fun reset() {
            lastEmissionTime = DEFAULT_LAST_EMISSION_TIME
        }

    }

}
