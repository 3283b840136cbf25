/*
 * Tracks the state of an XMPP chat session that callers report through updateSessionState, and
 * republishes it as state flows and callbacks. Each incoming session detail is first compared with
 * the last accepted one, so that a late disconnect from an older session is dropped. Accepted
 * details set the connected flag and then emit on the retry, connectivity and state flows, marking
 * the inbox out of sync whenever the session is not connected. A monotonic timestamp of the last
 * disconnect is refreshed when a connected session drops, or when the app returns to the
 * foreground while disconnected.
 */
package ch.beekeeper.clients.shared.sdk.components.chats

import ch.beekeeper.clients.shared.sdk.CoroutinesScopeProviderType
import ch.beekeeper.clients.shared.sdk.components.chats.InboxSyncMonitorType.SyncState
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType.XMPPSessionDetails
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType.XMPPState
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType.XMPPState.CONNECTED
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType.XMPPState.CONNECTION_ERROR
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType.XMPPState.DISCONNECTED
import ch.beekeeper.clients.shared.sdk.components.logging.logInfo
import ch.beekeeper.clients.shared.sdk.components.network.ConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.utils.clock.Clock
import ch.beekeeper.clients.shared.sdk.utils.lifecycle.AppLifecycleObserverType
import com.github.kittinunf.result.Result
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class XMPPConnectionMonitor(
    appLifecycleObserver: AppLifecycleObserverType,
    coroutinesScopeProvider: CoroutinesScopeProviderType,
    override val clock: Clock,
    private val networkConnectionMonitor: ConnectionMonitorType,
    private val inboxSyncMonitor: InboxSyncMonitorType,
) : XMPPConnectionMonitorType {

    /**
     * Mirrors whether the last accepted details were CONNECTED, and is set before any flow emits.
     */
    private var isConnected = false
    private var isInForeground = false

    /**
     * Serves as the reference for isDisconnectFromOldSession; stays null until the first accepted
     * update.
     */
    private var latestSessionDetails: XMPPSessionDetails? = null

    private val scope by lazy { coroutinesScopeProvider.appMainScope }

    private val _secondToRetry = MutableStateFlow<Int?>(null)
    private val _xmppState = MutableStateFlow(DISCONNECTED)
    private val _connectivityState = MutableStateFlow(false)

    /**
     * Initialised at construction, so lastDisconnectedTime has a value before any disconnect
     * happens.
     */
    private var _lastDisconnectedTime = clock.monotonicTime()

    /**
     * Actions are appended and nothing here removes them; each list runs in registration order on
     * every matching connectivity change.
     */
    private val runOnConnectionRestored = mutableListOf<() -> Unit>()
    private val runOnConnectionLost = mutableListOf<() -> Unit>()

    init {
        appLifecycleObserver.appForegroundStateChanges
            .onEach { setInForeground(it) }
            .launchIn(scope)

        // The lambda parameter shadows the field: the emitted value, not the stored flag, picks
        // which list runs.
        coroutinesScopeProvider.appMainScope.launch {
            connectivityChanges.collect { isConnected ->
                if (isConnected) runOnConnectionRestored.forEach { it.invoke() }
                else runOnConnectionLost.forEach { it.invoke() }
            }
        }
    }

    override val lastDisconnectedTime: Long
        get() = _lastDisconnectedTime

    override fun isConnected() = isConnected

    override val sessionId: String?
        get() = latestSessionDetails?.sessionId

    override val secondsToRetry: StateFlow<Int?> get() = _secondToRetry.asStateFlow()

    override val xmppState: Flow<XMPPState> get() = _xmppState.asStateFlow()

    override val currentXmppState: XMPPState
        get() = _xmppState.value

    private fun setInForeground(value: Boolean) {
        // Only a transition into the foreground while not connected resets the timestamp: false to
        // true while disconnected resets it, but true to true, or going to the background, does
        // not.
        val changed = isInForeground != value
        isInForeground = value
        if (changed && value && !isConnected()) {
            resetDisconnectedTime()
        }
    }

    override val connectivityState: StateFlow<Boolean> get() = _connectivityState.asStateFlow()

    override fun runOnConnectionRestored(action: () -> Unit) {
        runOnConnectionRestored.add(action)
    }

    override fun runOnConnectionLost(action: () -> Unit) {
        runOnConnectionLost.add(action)
    }

    override suspend fun waitForConnection(): Result<Unit, Throwable> {
        // Fails at once when the network monitor reports no connection; otherwise it delegates to
        // the timed overload with 15 seconds.
        return if (networkConnectionMonitor.isConnected()) {
            waitForConnection(timeout = WAIT_FOR_CONNECTION_DEFAULT_TIMEOUT)
        } else {
            Result.failure(
                ConnectionMonitorType.TimeoutException("XMPP session cannot be established, because the device is not connected to the internet.")
            )
        }
    }

    override fun updateSessionState(xmppSessionDetails: XMPPSessionDetails) {
        // This must run before latestSessionDetails is overwritten, because the check compares
        // against the previously accepted details.
        if (isDisconnectFromOldSession(xmppSessionDetails)) {
            logInfo("Ignoring termination of old XMPP connection.")
            return
        }
        this.latestSessionDetails = xmppSessionDetails
        this.isConnected = xmppSessionDetails.state == CONNECTED
        when (xmppSessionDetails.state) {
            CONNECTED -> onConnected()
            DISCONNECTED -> onDisconnected()
            CONNECTION_ERROR -> onConnectionFailed(xmppSessionDetails.secondsToRetry)
        }
    }

    private fun onConnected() {
        // Clears any pending retry countdown from an earlier error.
        _secondToRetry.tryEmit(null)
        _connectivityState.tryEmit(true)
        _xmppState.tryEmit(CONNECTED)
    }

    private fun onDisconnected() {
        // Runs before the state flow emits, so currentXmppState still shows the previous state;
        // the timestamp resets only when leaving CONNECTED, not on repeated disconnects or errors.
        resetDisconnectedTimeIfCurrentlyConnected()
        inboxSyncMonitor.updateSyncState(SyncState.OUT_OF_SYNC)
        _connectivityState.tryEmit(false)
        _xmppState.tryEmit(DISCONNECTED)
        _secondToRetry.tryEmit(null)
    }

    private fun onConnectionFailed(secondsToRetry: Int?) {
        resetDisconnectedTimeIfCurrentlyConnected()
        // A null value is passed through unchanged, which clears the countdown.
        _secondToRetry.tryEmit(secondsToRetry)
        inboxSyncMonitor.updateSyncState(SyncState.OUT_OF_SYNC)
        _connectivityState.tryEmit(false)
        _xmppState.tryEmit(CONNECTION_ERROR)
    }

    /**
     * Checks if the session details matches an old connection.
     */
    private fun isDisconnectFromOldSession(xmppSessionDetails: XMPPSessionDetails): Boolean {
        // If the latest session is B, created at 200, a DISCONNECTED detail for session A created
        // at 100 is ignored, but one for A created at 300 is accepted, as is any CONNECTED detail
        // or one with B's id. With no latest session the bound is 0.
        return !xmppSessionDetails.state.isConnected() &&
            xmppSessionDetails.sessionId != latestSessionDetails?.sessionId &&
            xmppSessionDetails.creationTime < (latestSessionDetails?.creationTime ?: 0L)
    }

    private fun resetDisconnectedTimeIfCurrentlyConnected() {
        if (currentXmppState.isConnected()) {
            resetDisconnectedTime()
        }
    }

    private fun resetDisconnectedTime() {
        _lastDisconnectedTime = clock.monotonicTime()
    }

    companion object {
        private val WAIT_FOR_CONNECTION_DEFAULT_TIMEOUT = 15.toDuration(DurationUnit.SECONDS)
    }
}
