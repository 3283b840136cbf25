/*
 * Contract for connectivity state as a flow, callbacks on loss and restore, and a suspending wait
 * for a connection with a timeout.
 */
package ch.beekeeper.clients.shared.sdk.components.network

import ch.beekeeper.clients.shared.sdk.utils.clock.Clock
import com.github.kittinunf.result.Result
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

interface ConnectionMonitorType {

    val clock: Clock

    val connectivityState: Flow<Boolean>

    /**
     * Defaults to connectivityState itself unless an implementation overrides it.
     */
    val connectivityChanges: Flow<Boolean>
        get() = connectivityState

    val lastDisconnectedTime: Long

    fun isConnected(): Boolean

    fun runOnConnectionRestored(action: () -> Unit)

    fun runOnConnectionLost(action: () -> Unit)

    /**
     * Returns success once connectivityState emits true; if none does within the timeout (15
     * seconds by default), returns a TimeoutException failure.
     */
    suspend fun waitForConnection(timeout: Duration = 15.seconds): Result<Unit, Throwable> =
        withTimeoutOrNull(timeout) { connectivityState.first { it } }
            ?.let { Result.success(Unit) }
            ?: Result.failure(TimeoutException("No connection within $timeout."))

    class TimeoutException(message: String) : Exception(message)
}
