/*
 * Combines app foreground, XMPP connection, retry countdown, network and inbox sync signals into
 * one chat connection state. Any emission from the merged flows only triggers a recomputation that
 * reads each monitor's current value, so the emitted values themselves are ignored. The result is
 * held in a StateFlow that starts as WaitingForConnection. That flow is collected on the
 * provider's IO scope from construction onward.
 */
package ch.beekeeper.clients.shared.sdk.components.chats

import ch.beekeeper.clients.shared.sdk.CoroutinesScopeProviderType
import ch.beekeeper.clients.shared.sdk.components.network.ConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.utils.lifecycle.AppLifecycleObserverType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

// Helper class that provides current chats connection state by
// aggregating lower level components' states
class ChatsConnectionMonitor(
    appLifecycleObserver: AppLifecycleObserverType,
    coroutinesScopeProvider: CoroutinesScopeProviderType,
    private val xmppConnectionMonitor: XMPPConnectionMonitorType,
    private val networkMonitor: ConnectionMonitorType,
    private val inboxSyncMonitor: InboxSyncMonitorType
) : ChatsConnectionMonitorType {

    private val scope: CoroutineScope by lazy { coroutinesScopeProvider.ioScope }
    /**
     * Declared before the init block so it is already initialized when the collector launched
     * there first calls updateState.
     */
    private val _state = MutableStateFlow<ChatsConnectionMonitorType.State>(ChatsConnectionMonitorType.State.WaitingForConnection)
    init {
        merge(
            appLifecycleObserver.appForegroundStateChanges,
            xmppConnectionMonitor.secondsToRetry,
            xmppConnectionMonitor.xmppState,
            networkMonitor.connectivityState,
            inboxSyncMonitor.stateChanges
        )
            .onEach { updateState() }
            .launchIn(scope)
    }

    /**
     * Read-only view, so callers cannot push states; only updateState writes to the backing flow.
     */
    override val stateChanges: StateFlow<ChatsConnectionMonitorType.State>
        get() = _state.asStateFlow()

    private val isNetworkConnected
        get() = networkMonitor.isConnected()

    private val xmppState
        get() = xmppConnectionMonitor.currentXmppState

    private val isXmppConnected
        get() = xmppState.isConnected()

    private val xmppFailedToConnect
        get() = xmppState == XMPPConnectionMonitorType.XMPPState.CONNECTION_ERROR

    private fun updateState() {
        _state.value = calculateNewState()
    }

    /**
     * Rows are checked top to bottom, so a connected XMPP session reports sync progress before any
     * network case is considered. Example: XMPP not connected, state CONNECTION_ERROR, network up
     * and secondsToRetry at 5 gives ConnectionError(5); the same with network down gives
     * NoNetwork.
     */
    private fun calculateNewState(): ChatsConnectionMonitorType.State {
        return when {
            isXmppConnected && inboxSyncMonitor.isSyncedFromUserPerspective() -> ChatsConnectionMonitorType.State.Synced
            isXmppConnected && inboxSyncMonitor.isSyncing() -> ChatsConnectionMonitorType.State.Synchronizing
            xmppFailedToConnect && isNetworkConnected -> ChatsConnectionMonitorType.State.ConnectionError(xmppConnectionMonitor.secondsToRetry.value)
            !isXmppConnected && isNetworkConnected -> ChatsConnectionMonitorType.State.WaitingForConnection
            !isXmppConnected && !isNetworkConnected -> ChatsConnectionMonitorType.State.NoNetwork
            else -> ChatsConnectionMonitorType.State.WaitingForConnection
        }
    }
}
