/*
 * Declares the XMPP monitor contract on top of the general connection monitor, together with the
 * session state enum and the session details that callers pass to updateSessionState. The details
 * carry an id and a creation time, which the monitor compares to tell a newer session from an
 * older one.
 */
package ch.beekeeper.clients.shared.sdk.components.chats

import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType.XMPPState.CONNECTED
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType.XMPPState.DISCONNECTED
import ch.beekeeper.clients.shared.sdk.components.network.ConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.utils.UUIDUtils
import ch.beekeeper.clients.shared.sdk.utils.clock.SystemTime
import com.github.kittinunf.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface XMPPConnectionMonitorType : ConnectionMonitorType {

    val currentXmppState: XMPPState

    val sessionId: String?

    val xmppState: Flow<XMPPState>

    val secondsToRetry: StateFlow<Int?>

    fun updateSessionState(xmppSessionDetails: XMPPSessionDetails)

    suspend fun waitForConnection(): Result<Unit, Throwable>

    enum class XMPPState {
        CONNECTED,
        DISCONNECTED,
        CONNECTION_ERROR,
        ;

        // CONNECTION_ERROR counts as not connected, just like DISCONNECTED.
        fun isConnected() = this == CONNECTED
    }

    /**
     * With all defaults, as in EMPTY, the details have no id, creationTime 0, DISCONNECTED state
     * and no retry countdown.
     */
    data class XMPPSessionDetails(
        val sessionId: String? = null,
        val creationTime: Long = 0,
        val state: XMPPState = DISCONNECTED,
        val secondsToRetry: Int? = null,
    ) {
        companion object {
            val EMPTY = XMPPSessionDetails()

            /**
             * Starts a fresh session that is already CONNECTED, with a newly generated id.
             */
            fun createNewSession() = XMPPSessionDetails(
                sessionId = UUIDUtils.generate(),
                creationTime = SystemTime.get(),
                state = CONNECTED
            )

            /**
             * Reports the end of a specific session by keeping its id and creation time, with the
             * default DISCONNECTED state and a null retry, so the monitor can match it against the
             * latest session.
             */
            fun disconnectedSession(sessionId: String, creationTime: Long) = XMPPSessionDetails(
                sessionId = sessionId,
                creationTime = creationTime
            )
        }
    }
}
