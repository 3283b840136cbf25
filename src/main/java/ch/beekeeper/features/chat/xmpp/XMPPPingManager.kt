package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSpanStatusType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import ch.beekeeper.clients.shared.sdk.utils.performance.transactions.XMPPPing
import ch.beekeeper.features.chat.extensions.XMPPTag
import ch.beekeeper.sdk.core.domains.config.models.XMPPConfig
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.ping.PingManager

/**
 * Class XMPPPingManager provides functionality to check the stability of the XMPP connection by sending pings
 * to the server and measuring the response time. If the server doesn't respond within a threshold time,
 * it notifies the timeout listener.
 *
 * @param connection An instance of `XMPPTCPConnection` to interact with the XMPP server.
 */
class XMPPPingManager(
    private val connection: XMPPTCPConnection,
    private val timeoutListener: XMPPTimeoutListener,
    private val performanceTracking: PerformanceTrackingServiceType,
) {

    /**
     * Created on first use, so an instance that never starts pinging never touches the Smack ping
     * manager for this connection.
     */
    private val pingManager: PingManager by lazy { PingManager.getInstanceFor(connection) }

    suspend fun startPinging() {
        while (true) {
            // Each iteration is wrapped separately so one failed ping is logged and the loop keeps
            // running instead of ending.
            suspendRunCatching {
                // Gives cancellation a chance to stop the loop at the top of each iteration, even
                // when the connection is not fully connected.
                yield()
                if (connection.isFullyConnected) {
                    logDebug(XMPPTag, "Sending ping to XMPP server...")
                    performanceTracking.startTransaction(XMPPPing)
                    // A false result is treated as a timeout, so the listener may fire once per
                    // interval for as long as the server stays silent.
                    val pingSentSuccessfully = pingManager.pingMyServer(true, XMPPConfig.PING_TIMEOUT.inWholeMilliseconds)
                    if (pingSentSuccessfully) {
                        performanceTracking.finishTransaction(XMPPPing)
                    } else {
                        logWarn(XMPPTag, "Sending ping failed, probably due to timeout")
                        timeoutListener.onPingTimeout()
                    }
                }
                // The delay sits inside the catch block, so an exception skips it and the next
                // ping is tried at once.
                delay(XMPPConfig.PING_INTERVAL)
            }.onFailure { ex ->
                logError(XMPPTag, "XMPP failed to ping: ${ex.message}")
                // Closes the transaction opened before the ping, even though the exception may
                // have come before it was started.
                performanceTracking.finishTransaction(XMPPPing, PerformanceSpanStatusType.InternalError(ex))
            }
        }
    }
}
