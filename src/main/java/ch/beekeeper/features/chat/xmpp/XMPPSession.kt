/*
 * Keeps one authenticated XMPP chat connection to the configured server and reports its state to a
 * single listener as XMPPSessionDetails. The constructor builds the Smack connection and registers
 * listeners for connection events, reconnection events and pings. connect() must then be called
 * once to open the socket and log in. Connection, reconnection and failure callbacks all pass
 * through updateSessionDetails, which rebuilds the published details, and through
 * cleanConnectionError or connectionAttempt, which control the retry delay. destroy() stops
 * reconnection and pinging, sends a final state, clears every listener and shuts the socket down
 * on the IO scope.
 */
package ch.beekeeper.features.chat.xmpp

import android.os.SystemClock
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSpanStatusType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import ch.beekeeper.clients.shared.sdk.utils.performance.transactions.ConnectToXMPP
import ch.beekeeper.features.chat.extensions.XMPPTag
import ch.beekeeper.sdk.core.domains.config.models.XMPPConfig
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.toMillisInt
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.XMPPConnection.FromMode
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.sasl.SASLError
import org.jivesoftware.smack.sasl.SASLErrorException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.carbons.CarbonManager
import org.jivesoftware.smackx.ping.PingManager

/**
 * A session is not reused after destroy(): the listeners are cleared and the scope is cancelled,
 * so a new instance is needed to reconnect.
 */
class XMPPSession(
    hostName: String,
    hostPort: Int,
    xmppDomain: String,
    username: String,
    password: String,
    jidResource: String,
    requireSSL: Boolean = true,
    timeoutListener: XMPPTimeoutListener,
    ioDispatcher: CoroutineDispatcher,
    private val performanceTracking: PerformanceTrackingServiceType,
) : Destroyable {

    companion object {
        /**
         * Returns true only for a SASLErrorException whose failure is not_authorized; any other
         * exception type maps to null and gives false.
         */
        fun isNotAuthorizedError(exception: Exception): Boolean {
            val error = when (exception) {
                is SASLErrorException -> exception.saslFailure?.saslError
                else -> null
            }
            return error == SASLError.not_authorized
        }

        /**
         * Wraps the platform default SSL socket factory so that every socket it creates runs a
         * hostname check during the TLS handshake.
         */
        private fun hostnameVerifyingSocketFactory(): SSLSocketFactory {
            val delegate = SSLSocketFactory.getDefault() as SSLSocketFactory
            return object : SSLSocketFactory() {
                /**
                 * Setting the endpoint identification algorithm to "HTTPS" makes JSSE check the
                 * server certificate against the host name. Sockets that are not SSLSockets are
                 * returned unchanged.
                 */
                private fun Socket.withHostnameCheck(): Socket = apply {
                    (this as? SSLSocket)?.let { sslSocket ->
                        sslSocket.sslParameters = sslSocket.sslParameters.apply {
                            endpointIdentificationAlgorithm = "HTTPS"
                        }
                    }
                }

                override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

                override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

                override fun createSocket(): Socket = delegate.createSocket().withHostnameCheck()

                override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
                    delegate.createSocket(s, host, port, autoClose).withHostnameCheck()

                override fun createSocket(host: String?, port: Int): Socket =
                    delegate.createSocket(host, port).withHostnameCheck()

                override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
                    delegate.createSocket(host, port, localHost, localPort).withHostnameCheck()

                override fun createSocket(host: InetAddress?, port: Int): Socket =
                    delegate.createSocket(host, port).withHostnameCheck()

                override fun createSocket(
                    address: InetAddress?,
                    port: Int,
                    localAddress: InetAddress?,
                    localPort: Int,
                ): Socket = delegate.createSocket(address, port, localAddress, localPort).withHostnameCheck()
            }
        }
    }

    private val scope by lazy {
        // SupervisorJob keeps a failure in one child, such as the ping loop, from cancelling the
        // shutdown job launched in destroy().
        CoroutineScope(ioDispatcher + SupervisorJob())
    }

    /**
     * The initializer does not run the setter, so reconnectionManager is not touched before init
     * assigns it.
     */
    private var connectionAttempt = 0
        set(value) {
            field = value
            // Every assignment, including a reset to 0, recomputes the ReconnectionManager's fixed
            // delay from the attempt count through ReconnectionUtil.getDelay.
            val delay = ReconnectionUtil.getDelay(value).inWholeSeconds.toInt()
            reconnectionManager.setFixedDelay(delay)
        }

    /**
     * This property contains complete information about the XMPP connection, including the timestamp
     * when the corresponding XMPPConnection was created.
     *
     * When setting the value, the [connectionListener] callback will be invoked to notify
     * possible XMPPConnection listeners.
     */
    private var xmppSessionDetails = XMPPConnectionMonitorType.XMPPSessionDetails(
        creationTime = SystemClock.elapsedRealtime(),
    )
        set(value) {
            field = value
            // The listener fires on every assignment, even when updateSessionDetails assigns back
            // the same object.
            connectionListener?.invoke(value)
        }

    var connectionListener: ((details: XMPPConnectionMonitorType.XMPPSessionDetails) -> Unit)? = null

    var authenticationErrorListener: (() -> Unit)? = null
    var reconnectionFailedListener: ((Throwable) -> Unit)? = null

    val connection: XMPPTCPConnection
    private val xmppPingManager: XMPPPingManager
    private var pingJob: Job? = null
    private val reconnectionManager: ReconnectionManager
    /**
     * Decides between CONNECTION_ERROR and DISCONNECTED while the connection is down.
     * cleanConnectionError resets it once a connection succeeds.
     */
    private var wasDisconnectedWithError = false
    /**
     * Last delay reported by the ReconnectionManager; it is copied into secondsToRetry only in the
     * error state.
     */
    private var reconnectingInSeconds: Int? = null

    init {
        val connectionConfig = XMPPTCPConnectionConfiguration.builder()
            .setUsernameAndPassword(username, password)
            .setXmppDomain(xmppDomain)
            .setHost(hostName)
            .setResource(jidResource)
            .setConnectTimeout(XMPPConfig.CONNECTION_TIMEOUT.toMillisInt())
            .setPort(hostPort)
            .setSendPresence(false)
            .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
            .let {
                if (requireSSL) {
                    @Suppress("BlockingMethodInNonBlockingContext")
                    it.setSocketFactory(hostnameVerifyingSocketFactory())
                } else it
            }
            .build()

        // Both calls change static Smack defaults, so they must run before the connection is
        // constructed.
        XMPPTCPConnection.setUseStreamManagementResumptionDefault(false)
        XMPPTCPConnection.setUseStreamManagementDefault(false)
        connection = XMPPTCPConnection(connectionConfig)
        // UNCHANGED makes Smack send each stanza with its 'from' attribute as built, without
        // filling it in or removing it.
        connection.fromMode = FromMode.UNCHANGED

        connection.addConnectionListener(object : ConnectionListener {

            override fun authenticated(connection: XMPPConnection?, resumed: Boolean) {
                logDebug(XMPPTag, "XMPP connection authenticated")
                cleanConnectionError()
                // Presence is sent by hand here because setSendPresence(false) stops Smack from
                // sending it at login.
                sendPresence()

                performanceTracking.finishSubSpan(parentType = ConnectToXMPP, subSpan = ConnectToXMPP.Authenticating)
            }

            override fun connected(connection: XMPPConnection) {
                logDebug(XMPPTag, "XMPP connection established")
                cleanConnectionError()
                // A successful connection resets the retry delay to the value for attempt 0.
                connectionAttempt = 0

                performanceTracking.finishSubSpan(parentType = ConnectToXMPP, subSpan = ConnectToXMPP.Establishing)
                // The Establishing sub-span started in connect() ends here, and Authenticating
                // runs until authenticated() fires.
                performanceTracking.startSubSpan(parentType = ConnectToXMPP, subSpan = ConnectToXMPP.Authenticating)
            }

            override fun connectionClosed() = connectionTerminated()

            override fun connectionClosedOnError(e: java.lang.Exception?) {
                logException(XMPPException("${XMPPTag.tag} XMPP connection closed on error", e), true)
                wasDisconnectedWithError = true
                connectionTerminated()
            }

            private fun connectionTerminated() {
                logDebug(XMPPTag, "XMPP connection terminated")
                // Both a clean close and an error close reset the attempt counter and republish
                // the state. The error flag set just before decides whether CONNECTION_ERROR is
                // reported.
                connectionAttempt = 0
                updateSessionDetails()
            }
        })

        xmppPingManager = XMPPPingManager(connection, timeoutListener, performanceTracking)
        // this job is cancelled in destroy.
        pingJob = scope.launch {
            xmppPingManager.startPinging()
        }

        // Let the xmppPingManager send the appropriate pings with the delay it needs.
        PingManager.getInstanceFor(connection).pingInterval = -1

        reconnectionManager = ReconnectionManager.getInstanceFor(connection)
        reconnectionManager.addReconnectionListener(object : ReconnectionListener {
            override fun reconnectingIn(seconds: Int) {
                logDebug(XMPPTag, "Attempting to reconnect to XMPP channel in $seconds seconds")
                // Stored before updateSessionDetails so that the published CONNECTION_ERROR
                // details carry this countdown.
                reconnectingInSeconds = seconds
                updateSessionDetails()
            }

            override fun reconnectionFailed(e: Exception) {
                wasDisconnectedWithError = true
                updateSessionDetails()

                // A rejected login does not raise the attempt count, so it does not lengthen the
                // retry delay. A different failure on attempt n sets the delay to getDelay(n+1).
                if (isNotAuthorizedError(e)) {
                    authenticationErrorListener?.invoke()
                } else {
                    connectionAttempt++
                    reconnectionFailedListener?.invoke(e)
                }
            }
        })

        registerManagers(connection)
    }

    private fun registerManagers(connection: XMPPTCPConnection) {
        Roster.getInstanceFor(connection).apply {
            // The roster is not requested at login.
            setRosterLoadedAtLogin(false)
        }
    }

    private fun sendPresence() {
        try {
            val presence = connection.stanzaFactory.buildPresenceStanza()
                .ofType(Presence.Type.available)
                .build()

            connection.sendStanza(presence)
        } catch (e: Throwable) {
            // A failure to send presence is only logged and never reaches the caller.
            Logging.exception(javaClass.name, e)
        }
    }

    /**
     * Blocks the calling thread until connect and login finish or fail, so it must not run on the
     * main thread.
     */
    fun connect() {
        try {
            logDebug(XMPPTag, "Connecting to XMPP server...")
            performanceTracking.startTransaction(ConnectToXMPP)
            performanceTracking.startSubSpan(parentType = ConnectToXMPP, subSpan = ConnectToXMPP.Establishing)
            cleanConnectionError()
            connection.connect().login()
            // Automatic reconnection is enabled only after the first login succeeds. If the first
            // connect fails, no reconnection is scheduled.
            reconnectionManager.enableAutomaticReconnection()

            // Carbons are enabled only after login, because the CarbonManager request needs an
            // authenticated session.
            CarbonManager.getInstanceFor(connection).enableCarbons()
        } catch (e: Exception) {
            performanceTracking.finishTransaction(ConnectToXMPP, status = PerformanceSpanStatusType.InternalError(e))
            wasDisconnectedWithError = true
            // A not-authorized failure is passed to authenticationErrorListener and not thrown.
            // Every other failure is rethrown wrapped in an XMPPException.
            if (isNotAuthorizedError(e)) {
                authenticationErrorListener?.invoke()
            } else {
                throw XMPPException(exception = e)
            }
        } finally {
            // On success the ConnectToXMPP transaction is finished here with the default status.
            performanceTracking.finishTransaction(ConnectToXMPP,)
        }
    }

    private fun cleanConnectionError() {
        wasDisconnectedWithError = false
        reconnectingInSeconds = null
        connectionAttempt = 0
        updateSessionDetails()
    }

    fun assertConnected(debugActionName: String) {
        if (!connection.isFullyConnected) {
            throw XMPPNotConnectedException(debugActionName)
        }
    }

    private fun updateSessionDetails() {
        // Read once, so all branches below judge the same snapshot of the connection.
        val connectionEstablished = connection.isFullyConnected

        xmppSessionDetails = when {
            // A new sessionId and creationTime are made only when the stored state changes from
            // not connected to connected. Later updates while connected keep the same session
            // identity.
            !xmppSessionDetails.state.isConnected() && connectionEstablished -> {
                // New connection established, create a unique object.
                XMPPConnectionMonitorType.XMPPSessionDetails(
                    sessionId = UUIDUtils.createUUID(),
                    creationTime = SystemClock.elapsedRealtime(),
                    state = XMPPConnectionMonitorType.XMPPState.CONNECTED,
                )
            }
            // Example: after a failed reconnect and a reported delay of 10 seconds, the details
            // become CONNECTION_ERROR with secondsToRetry 10, keeping the same sessionId.
            !connectionEstablished && wasDisconnectedWithError -> {
                xmppSessionDetails.copy(
                    state = XMPPConnectionMonitorType.XMPPState.CONNECTION_ERROR,
                    secondsToRetry = reconnectingInSeconds
                )
            }
            // A clean disconnect drops any pending retry countdown.
            !connectionEstablished -> {
                xmppSessionDetails.copy(
                    state = XMPPConnectionMonitorType.XMPPState.DISCONNECTED,
                    secondsToRetry = null,
                )
            }
            else -> xmppSessionDetails
        }
    }

    override fun destroy() {
        // Reconnection is disabled first so the shutdown below does not schedule a reconnect.
        reconnectionManager.disableAutomaticReconnection()
        pingJob?.cancel()

        // Notify connection listeners about connection shutdown now,
        // instead of waiting until instantShutdown() is complete.
        connectionListener?.invoke(XMPPConnectionMonitorType.XMPPSessionDetails(
            sessionId = xmppSessionDetails.sessionId,
            creationTime = xmppSessionDetails.creationTime,
            state = if (wasDisconnectedWithError)
                XMPPConnectionMonitorType.XMPPState.CONNECTION_ERROR
            else
                XMPPConnectionMonitorType.XMPPState.DISCONNECTED,
        ))

        // Clearing the listeners means callbacks fired during instantShutdown no longer reach the
        // owner.
        connectionListener = null
        authenticationErrorListener = null
        reconnectionFailedListener = null

        scope.launch {
            // instantShutdown runs on the IO scope, so destroy() returns without waiting for the
            // socket to close. The scope is cancelled only after the shutdown finishes.
            connection.instantShutdown()
            scope.cancel()
            logDebug(XMPPTag, "Connection shutdown finished")
        }

        logDebug(XMPPTag, "Destroyed XMPP session")
    }
}
