/*
 * Keeps one XMPP chat session running inside an Android service. It loads the XMPP config and the
 * client tenant config, builds a session and its chat manager, and connects on the io scheduler.
 * On any failure it tears the session down, publishes a connection error and retries through a
 * network-aware backoff. Everything tied to one session is owned by sessionDestroyer, which
 * destroyer owns, so a reconnect clears only the session while onDestroy ends all work. Session
 * state flows into lastXMPPSessionDetails, which forwards changed values to the connection
 * monitor.
 */
package ch.beekeeper.features.chat.xmpp

import android.content.Intent
import android.os.SystemClock
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType.XMPPSessionDetails
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType.XMPPState
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import ch.beekeeper.features.chat.dagger.provideChatServiceSubcomponent
import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.extensions.XMPPTag
import ch.beekeeper.features.chat.extensions.toChatId
import ch.beekeeper.features.chat.usecases.messages.ProcessIncomingMessageUseCase
import ch.beekeeper.features.chat.usecases.messages.StoreIncomingMessageUseCase
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.usecases.GetXMPPConfigUseCase
import ch.beekeeper.features.chat.xmpp.usecases.HandleChatEventUseCase
import ch.beekeeper.features.chat.xmpp.usecases.UpdateMessageMarkAsReadUseCase
import ch.beekeeper.features.chat.xmpp.usecases.WaitForNetworkWithBackoffUseCase
import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.config.models.TenantConfig
import ch.beekeeper.sdk.core.domains.config.models.XMPPConfig
import ch.beekeeper.sdk.core.domains.config.models.requiresSSL
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.services.BaseService
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.extensions.timeout
import ch.beekeeper.sdk.core.utils.extensions.getElapsedRealtimeSince
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.core.utils.services.Bindable
import ch.beekeeper.sdk.core.utils.services.ServiceBinder
import io.reactivex.Completable
import java.net.InetAddress
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@ChatScope
class XMPPSessionService : BaseService(), Bindable<XMPPSessionService>, XMPPTimeoutListener {
    @Inject
    lateinit var xmppConnectionMonitor: XMPPConnectionMonitorType
    @Inject
    lateinit var connectionService: ConnectivityService
    @Inject
    lateinit var appPreferences: AppPreferences
    @Inject
    lateinit var messageSendingWorkerStarter: MessageSendingWorker.Starter
    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var messageRepository: MessageRepository
    @Inject
    lateinit var inboxRepository: InboxRepository
    @Inject
    lateinit var processIncomingMessageUseCase: ProcessIncomingMessageUseCase
    @Inject
    lateinit var storeIncomingMessageUseCase: StoreIncomingMessageUseCase
    @Inject
    lateinit var updateMessageMarkAsReadUseCase: UpdateMessageMarkAsReadUseCase
    @Inject
    lateinit var fetchRedDotUseCase: FetchRedDotUseCase
    @Inject
    lateinit var waitForNetworkWithBackoffUseCase: WaitForNetworkWithBackoffUseCase
    @Inject
    lateinit var performanceTracking: PerformanceTrackingServiceType
    @Inject
    lateinit var chatEventUseCase: HandleChatEventUseCase
    @Inject
    lateinit var featureFlags: FeatureFlags
    @Inject
    lateinit var clock: Clock
    @Inject
    lateinit var preferences: UserPreferences
    @Inject
    lateinit var chatActions: ChatActions
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
    @Inject
    lateinit var getXMPPConfigUseCase: GetXMPPConfigUseCase
    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * onBind returns this binder, giving bound clients access to the service, for example to call
     * handleChatEvent.
     */
    private val binder = ServiceBinder(this)
    private val destroyer = Destroyer()
    /**
     * The same instance is destroyed before each new session is built and then takes ownership of
     * that session's subscriptions and cleanup.
     */
    private val sessionDestroyer = destroyer.own(Destroyer())
    /**
     * Lazy so schedulerProvider is already injected on first use. It is one thread, so all session
     * streams are handled one item at a time and never overlap.
     */
    private val singleScheduler by lazy { schedulerProvider.createSingleThreadWorker(destroyer) }
    /**
     * The accessors are synchronized so that the reset in doFinally on an io thread is seen by the
     * next caller of setupAndConnectXMPPSession.
     */
    private var isConnecting: Boolean = false
        @Synchronized get
        @Synchronized set
    /**
     * A value is forwarded to the monitor only when it differs from the stored one. Null is stored
     * but never forwarded.
     */
    private var lastXMPPSessionDetails: XMPPSessionDetails? = null
        @Synchronized set(value) {
            if (field != value) {
                field = value
                value?.let { xmppConnectionMonitor.updateSessionState(it) }
            }
        }

    override fun inject() {
        applicationContext.provideChatServiceSubcomponent().inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        logInfo(XMPPTag, "Starting XMPPSessionService")
        // First connection attempt, made as soon as the service is created.
        setupAndConnectXMPPSession()
    }

    /**
     * refreshConfig is true only when the retry follows an authentication error, and it is passed
     * on to GetXMPPConfigUseCase.
     */
    private fun setupAndConnectXMPPSession(refreshConfig: Boolean = false) {
        // The check and the set share one lock, so when a timeout and a finished backoff call in
        // at once, only the first starts a connection and the second returns.
        synchronized(this) {
            if (isConnecting) return
            isConnecting = true
        }

        // Runs config, then client config, then session creation, then connect. The timeout bounds
        // the whole chain, and doFinally clears isConnecting on success, error or disposal.
        getXMPPConfigUseCase(GetXMPPConfigUseCase.Params(refreshConfig)).observeOn(schedulerProvider.io())
            .flatMap { xmppConfig ->
                // The tenant stored with the XMPP config, as the user preferences may not hold it yet.
                configRepository.getClientConfig().map { createXMPPSession(xmppConfig, it.tenantConfig ?: preferences.tenantConfig) }
            }
            .flatMapCompletable(::connect)
            .timeout(XMPPConfig.CONNECTION_TIMEOUT)
            .doFinally { isConnecting = false }
            .subscribe({
                // A success resets the backoff, so the next failure starts again from the first
                // delay.
                waitForNetworkWithBackoffUseCase.resetAttempts()
                fetchRedDot()
            }, {
                logException(
                    XMPPException("${XMPPTag.tag} Failed to connect to XMPP, will retry with backoff", it),
                    true,
                )
                // Drops any half-built session before the error is published and the retry is
                // scheduled.
                sessionDestroyer.destroy()
                onConnectionError()
                recreateAndReconnectWithBackoff()
            }).ownedBy(destroyer)
    }

    /**
     * XMPPSession.connect() runs as a plain blocking call, so it is wrapped and subscribed on the
     * io scheduler.
     */
    private fun connect(xmppSession: XMPPSession): Completable {
        return Completable.fromRunnable { xmppSession.connect() }
            .subscribeOn(schedulerProvider.io())
    }

    /**
     * Runs on the io scheduler inside the flatMap. It destroys the previous session first, so only
     * the newest session's listeners and streams stay subscribed.
     */
    private fun createXMPPSession(xmppConfig: XMPPConfig, tenantConfig: TenantConfig): XMPPSession {
        sessionDestroyer.destroy()

        // A fresh creation time marks the new session. The connection listener then reports that
        // time as the session id.
        lastXMPPSessionDetails = newSessionDetails()
        logDebug(XMPPTag, "Creating new XMPP session...")

        val xmppSession = XMPPSession(
            getXmppHost(xmppConfig),
            xmppConfig.port,
            xmppConfig.xmppDomain,
            xmppConfig.username,
            xmppConfig.secret,
            XMPPConfig.getJidResource(appPreferences.installationId),
            tenantConfig.requiresSSL,
            this,
            ioDispatcher,
            performanceTracking
        ).apply {
            // Records every state change of the session. Each time the state counts as connected,
            // it starts the message sending worker.
            connectionListener = { sessionDetails ->
                logDebug(XMPPTag, "XMPP session (id: ${sessionDetails.creationTime}) state updated: ${sessionDetails.state}")
                lastXMPPSessionDetails = sessionDetails
                if (sessionDetails.state.isConnected()) messageSendingWorkerStarter.start()
            }
            // Retries with forceUpdateConfig set, so the next attempt asks for refreshed config
            // instead of reusing the rejected credentials.
            authenticationErrorListener = {
                logException(XMPPException("${XMPPTag.tag} Failed to connect to XMPP server due to invalid credentials"), true)
                recreateAndReconnectWithBackoff(true)
            }
            // When the network is up it only logs. When it is down, it tears the session down and
            // waits for the network through the backoff.
            reconnectionFailedListener = { throwable ->
                if (connectionService.isConnected()) {
                    logException(
                        XMPPException("${XMPPTag.tag} Failed to reconnect to XMPP server: ${throwable.message}"),
                        true,
                    )
                } else {
                    logWarn(XMPPTag, "No internet connection. Will not attempt to reconnect until network is available.")
                    sessionDestroyer.destroy()
                    recreateAndReconnectWithBackoff()
                }
            }
        }

        // Owned by sessionDestroyer, so the manager is released together with its session.
        val chatManager = ChatManagerImpl(
            schedulerProvider,
            xmppSession,
            this
        ).ownedBy(sessionDestroyer)
        val ownJID = JID(xmppConfig.username, xmppConfig.xmppDomain)
        val jidTranslator = JIDTranslator(xmppConfig.jidPattern, xmppConfig.mucLightJidPattern)

        // Hands the new session's chat manager, own JID and translator to chatActions. The next
        // line makes sure they are disconnected when the session is destroyed.
        chatActions.connect(chatManager, ownJID, jidTranslator)
        sessionDestroyer.own { chatActions.disconnect() }

        // concatMapSingle stores and processes a message before taking the next one, so messages
        // are applied in the order they arrive.
        chatManager.incomingMessages
            .observeOn(singleScheduler)
            .concatMapSingle { message ->
                storeIncomingMessageUseCase(StoreIncomingMessageUseCase.Params(message))
                    .andThen(processIncomingMessageUseCase(ProcessIncomingMessageUseCase.Params(message)))
                    .toSingleDefault(message)
            }
            .subscribe(
                { logDebug(XMPPTag, "Incoming message processed") },
                { logException(it) }
            )
            .ownedBy(sessionDestroyer)

        // The JID is mapped to a chat id with this session's translator before the inbox item is
        // updated.
        chatManager.inboxItemUpdates
            .observeOn(singleScheduler)
            .concatMapSingle { inboxItemUpdate ->
                inboxRepository.updateInboxItem(
                    inboxItemUpdate.jid.toChatId(jidTranslator),
                    inboxItemUpdate.archive,
                    inboxItemUpdate.mute,
                    inboxItemUpdate.read,
                ).toSingleDefault(inboxItemUpdate)
            }
            .subscribe({ logDebug(XMPPTag, "Incoming inbox update processed") }, { logException(it) })
            .ownedBy(sessionDestroyer)

        // Receipt updates are matched to stored messages by stanzaId and applied in arrival order.
        chatManager.messageReceiptStateUpdates
            .observeOn(singleScheduler)
            .concatMapSingle { messageReceiptStateUpdate ->
                messageRepository.updateMessageReceiptState(
                    messageReceiptStateUpdate.stanzaId,
                    messageReceiptStateUpdate.state,
                ).toSingleDefault(messageReceiptStateUpdate)
            }
            .subscribe({ logDebug(XMPPTag, "Message receipt state update processed") }, { logException(it) })
            .ownedBy(sessionDestroyer)
        processMarkAsReadUpdates(chatManager)

        // Events are handled on the single thread, but each handleChatEvent subscription is owned
        // by destroyer, so an event in progress outlives a reconnect.
        chatActions.events
            .observeOn(singleScheduler)
            .subscribe { handleChatEvent(it) }
            .ownedBy(sessionDestroyer)

        // The try/catch means an exception thrown by xmppSession.destroy() is logged and does not
        // escape sessionDestroyer.destroy().
        sessionDestroyer.own {
            try {
                xmppSession.destroy()
            } catch (e: Throwable) {
                Logging.exception(javaClass.name, e)
            }
        }
        return xmppSession
    }

    /**
     * With the flag on, it resolves the host to an IP text with a blocking lookup, which runs on
     * the io thread of the connect chain. The !! makes a null address count as a failure inside
     * runCatching.
     */
    private fun getXmppHost(xmppConfig: XMPPConfig): String {
        return if (featureFlags.useAlternativeXmppDnsResolution()) {
            val startTime = clock.elapsedRealtime()
            val resolvedHostAddress = runCatching {
                InetAddress.getByName(xmppConfig.host).hostAddress!!
            }
            resolvedHostAddress.onSuccess {
                logDebug(XMPPTag, "Resolved XMPP host address: $it, took ${startTime.getElapsedRealtimeSince()}")
            }
            resolvedHostAddress.onFailure {
                logError(
                    XMPPTag,
                    "Failed to resolve XMPP host address after " +
                            "${startTime.getElapsedRealtimeSince()}: ${it.message}"
                )
            }
            // Falls back to the configured host name when resolution fails
            if (resolvedHostAddress.isFailure) xmppConfig.host else resolvedHostAddress.getOrThrow()
        } else xmppConfig.host
    }

    /**
     * Called only after a successful connect. Its subscription is owned by destroyer, so a later
     * reconnect does not cancel it.
     */
    private fun fetchRedDot() {
        fetchRedDotUseCase
            .invoke()
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }

    /**
     * Public, so bound clients can pass events straight to HandleChatEventUseCase. Errors are
     * logged and not rethrown.
     */
    fun handleChatEvent(event: ChatEvent) {
        chatEventUseCase(event).subscribe({}, { logException(it) }).ownedBy(destroyer)
    }

    /**
     * Each marked-as-read stanzaId is applied in turn on the single thread. Failures are logged.
     */
    private fun processMarkAsReadUpdates(chatManager: ChatManager) {
        chatManager.messageMarkedAsReadUpdates
            .observeOn(singleScheduler)
            .concatMapCompletable { messageMarkedAsReadUpdate ->
                updateMessageMarkAsReadUseCase(UpdateMessageMarkAsReadUseCase.Params(messageMarkedAsReadUpdate.stanzaId))
            }
            .subscribeWithExceptionLogging()
            .ownedBy(sessionDestroyer)
    }

    /**
     * Each value emitted is the wait still left and is published as CONNECTION_ERROR with that
     * many seconds, for example 4 gives secondsToRetry 4. On completion it reconnects. If calls
     * overlap, the isConnecting guard drops the extra ones.
     */
    private fun recreateAndReconnectWithBackoff(forceUpdateConfig: Boolean = false) {
        waitForNetworkWithBackoffUseCase()
            .doOnComplete { setupAndConnectXMPPSession(forceUpdateConfig) }
            .subscribe { timeToRetryInSeconds ->
                logDebug(XMPPTag, "Time to reconnect: $timeToRetryInSeconds s")
                onWaitForConnectionAfterError(timeToRetryInSeconds.toInt())
            }
            .ownedBy(destroyer)
    }

    /**
     * Destroying destroyer also destroys sessionDestroyer, which ends the session and its streams
     * and cancels any pending backoff.
     */
    override fun onDestroy() {
        super.onDestroy()
        logInfo(XMPPTag, "Stopping XMPPSessionService")
        destroyer.destroy()
    }

    override fun onBind(intent: Intent): ServiceBinder<XMPPSessionService> {
        return binder
    }

    /**
     * The session is not destroyed here. createXMPPSession destroys it once the backoff finishes
     * and the reconnect begins.
     */
    override fun onRequestTimeout() {
        logWarn(XMPPTag, "XMPP request timeout detected, will try to reconnect with backoff")
        onConnectionError()
        recreateAndReconnectWithBackoff()
    }

    /**
     * Handled the same way as a request timeout: the error is published and a reconnect is
     * scheduled with backoff.
     */
    override fun onPingTimeout() {
        logWarn(XMPPTag, "XMPP ping timeout detected, will try to reconnect with backoff")
        onConnectionError()
        recreateAndReconnectWithBackoff()
    }

    /**
     * Uses SystemClock directly rather than the injected clock. The value serves as the session id
     * in logs.
     */
    private fun newSessionDetails(): XMPPSessionDetails {
        return XMPPSessionDetails(creationTime = SystemClock.elapsedRealtime())
    }

    /**
     * Keeps the creationTime of the current details and changes only the state and secondsToRetry.
     * If there are no details yet, a new value is started.
     */
    private fun onConnectionError(secondsToRetry: Int? = null) {
        lastXMPPSessionDetails = (lastXMPPSessionDetails ?: newSessionDetails()).copy(
            state = XMPPState.CONNECTION_ERROR,
            secondsToRetry = secondsToRetry,
        )
    }

    /**
     * Called on each backoff tick, so the monitor sees the countdown, for example 3, then 2, then
     * 1.
     */
    private fun onWaitForConnectionAfterError(secondsLeft: Int) {
        onConnectionError(secondsToRetry = secondsLeft)
    }
}
