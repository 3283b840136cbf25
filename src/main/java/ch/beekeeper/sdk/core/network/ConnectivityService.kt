/*
 * Wraps an injected ConnectionMonitorType and forwards each member it overrides straight to it.
 * This gives a CoreScope-bound monitor that classes such as the retrier can inject by concrete
 * type. The clock, the state flow, the last disconnect time and the callbacks all come from the
 * wrapped observer.
 */
package ch.beekeeper.sdk.core.network

import ch.beekeeper.clients.shared.sdk.components.network.ConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.utils.clock.Clock
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@CoreScope
class ConnectivityService @Inject constructor(
    private val networkConnectionObserver: ConnectionMonitorType,
) : ConnectionMonitorType {

    override val clock: Clock
        get() = networkConnectionObserver.clock

    override fun isConnected(): Boolean = networkConnectionObserver.isConnected()

    override val connectivityState: Flow<Boolean>
        get() = networkConnectionObserver.connectivityState

    override val lastDisconnectedTime: Long
        get() = networkConnectionObserver.lastDisconnectedTime

    /**
     * Registration passes straight through, so the wrapped observer decides when and how often the
     * action runs.
     */
    override fun runOnConnectionRestored(action: () -> Unit) {
        networkConnectionObserver.runOnConnectionRestored(action)
    }

    override fun runOnConnectionLost(action: () -> Unit) {
        networkConnectionObserver.runOnConnectionLost(action)
    }
}
