/*
 * Adapts a callback-based NetworkConnectionMonitor to ConnectionMonitorType: init takes over its
 * onConnectionChanged callback, mirrors changes into a StateFlow, records disconnect times and
 * launches the registered actions on each transition.
 */
package ch.beekeeper.clients.shared.sdk.components.network

import ch.beekeeper.clients.shared.sdk.CoroutinesScopeProviderType
import ch.beekeeper.clients.shared.sdk.utils.clock.Clock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class NetworkConnectionObserver(
    connectionMonitor: NetworkConnectionMonitor,
    private val coroutinesScopeProvider: CoroutinesScopeProviderType,
    override val clock: Clock,
) : ConnectionMonitorType {

    private val _connectivityState = MutableStateFlow(connectionMonitor.isConnected)
    private val runOnConnectionRestored = mutableListOf<() -> Unit>()
    private val runOnConnectionLost = mutableListOf<() -> Unit>()

    /**
     * Starts at construction time, so before any disconnect it holds when the observer was
     * created.
     */
    override var lastDisconnectedTime: Long = clock.monotonicTime()
        private set

    override val connectivityState: StateFlow<Boolean> = _connectivityState.asStateFlow()

    init {
        // This assignment replaces any callback set earlier on the monitor; repeated reports of
        // the same state are ignored.
        connectionMonitor.onConnectionChanged = { connected ->
            if (_connectivityState.value != connected) {
                if (!connected) lastDisconnectedTime = clock.monotonicTime()
                _connectivityState.value = connected
                // Copies the list so later registrations don't affect this run; actions stay
                // registered and run again on every matching change.
                val actions = if (connected) runOnConnectionRestored.toList() else runOnConnectionLost.toList()
                coroutinesScopeProvider.appMainScope.launch { actions.forEach { it() } }
            }
        }
    }

    override fun isConnected(): Boolean = _connectivityState.value

    override fun runOnConnectionRestored(action: () -> Unit) {
        runOnConnectionRestored.add(action)
    }

    override fun runOnConnectionLost(action: () -> Unit) {
        runOnConnectionLost.add(action)
    }
}
