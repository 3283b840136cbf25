/*
 * Runs real XMPP sessions against a stub chat server and a stub backend. The companion starts both
 * as Python child processes on free local ports once per class and sends plain HTTP to the backend
 * through the JVM proxy properties. setUp signs anna in and stores her client config. connectAnna
 * then runs XMPPSessionService under Robolectric until it connects, while connectBen builds a
 * session and ChatManagerImpl directly from ben's own config. Tests act on one side and poll the
 * other through await, which runs the main looper between checks. tearDown destroys whichever of
 * the three a test created.
 */
package ch.beekeeper.features.chat.xmpp

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.app.awaitSessionLoaded
import ch.beekeeper.app.deviceOnline
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.features.chat.dagger.components.ChatComponentProvider
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel
import ch.beekeeper.features.chat.workers.sync.ChatSyncServiceV2
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateDTO
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle
import ch.beekeeper.sdk.core.dagger.components.CoreComponent
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.domains.config.models.XMPPConfig
import ch.beekeeper.sdk.core.domains.config.models.requiresSSL
import ch.beekeeper.sdk.core.domains.config.usecases.FetchAndStoreClientConfigUseCase
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Anna's XMPP session as the app starts it (BeekeeperApplication and its XMPPInitializer, then XMPPSessionService
 * with the client config from stubs/backend) and Ben's session from the same connection classes and his own client
 * config, both against stubs/xmpp started on a free port.
 */
@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class XMPPSessionTest {

    private lateinit var app: Application
    private lateinit var core: CoreComponent
    /**
     * These are nullable so tearDown only destroys what the test actually set up.
     */
    private var anna: ServiceController<XMPPSessionService>? = null
    private var ben: ChatManagerImpl? = null
    private var benSession: XMPPSession? = null

    /**
     * The JID domain matches the --domain that the chat server is started with; benChat is anna's
     * one-on-one chat with ben.
     */
    private val annaJID = JID("1001@localhost")
    private val benJID = JID("1002@localhost")
    private val benChat = ChatId.create(userId = "1002")

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        core = CoreComponentProvider[app]
        // Stops Robolectric's unbindService from also calling onServiceDisconnected on the
        // connection.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        app.deviceOnline()
        app.awaitSessionLoaded()
        // anna's token and account are set before the forced config fetch below, which then stores
        // her client config.
        core.sessionManager().onApiCredentialsUpdated(
            CredentialsBundle(token = "token-anna", domainName = TENANT, https = false, publicId = "pub-anna"),
            AccountName(TENANT, "1001"),
        )
        runBlocking { core.fetchAndStoreClientConfigUseCase()(FetchAndStoreClientConfigUseCase.Params(force = true)).getOrThrow() }
    }

    @After
    fun tearDown() {
        anna?.destroy()
        ben?.destroy()
        benSession?.destroy()
    }

    private fun connectAnna(): XMPPSessionService {
        // The service instance exists before create, so its binder can be registered for its
        // component name first. Any bindService for XMPPSessionService during create then receives
        // it.
        val controller = Robolectric.buildService(XMPPSessionService::class.java).also { anna = it }
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, XMPPSessionService::class.java),
            controller.get().onBind(Intent()),
        )
        val service = controller.create().get()
        // Connected alone is not enough; the service must also know anna's JID before chat actions
        // are used.
        await { service.xmppConnectionMonitor.currentXmppState.isConnected() && service.chatActions.getUserJID() != null }
        return service
    }

    private fun benSession(secret: String? = null): XMPPSession {
        // Custom credentials fetch ben's config with his token without touching anna's stored
        // session.
        val config = core.configRepository()
            .fetchClientConfig(customApiCredentials = ApiCredentials(false, TENANT, "token-ben", "pub-ben"))
            .blockingGet()
        val xmpp = config.xmppConfig!!
        return XMPPSession(
            xmpp.host, xmpp.port, xmpp.xmppDomain, xmpp.username, secret ?: xmpp.secret, XMPPConfig.getJidResource("ben"),
            config.tenantConfig!!.requiresSSL, NoTimeouts, core.ioDispatcher(), core.performanceTrackingService(),
        ).also { benSession = it }
    }

    private fun connectBen(): ChatManagerImpl {
        val session = benSession()
        // ben is recorded before connect runs, so tearDown destroys the manager even if connecting
        // throws.
        return ChatManagerImpl(core.schedulerProvider(), session, NoTimeouts).also { ben = it; session.connect() }
    }

    /**
     * Gives up with an IllegalStateException after 20 seconds. Each round runs pending main-looper
     * work, then sleeps 20 ms so background threads can progress.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Subscriber callbacks may come on other threads, so items go into a synchronized list that
     * the test reads while they arrive.
     */
    private fun <T : Any> Observable<T>.recorded(): List<T> =
        Collections.synchronizedList(mutableListOf<T>()).also { list -> subscribe { list += it } }

    private fun <T> List<T>.next(predicate: (T) -> Boolean): T {
        // A synchronized list uses itself as its lock, so synchronizing on it makes any and first
        // safe against concurrent adds.
        await { synchronized(this) { any(predicate) } }
        return synchronized(this) { first(predicate) }
    }

    /**
     * A fresh UUID lets each test find its own message among the seed data and messages from
     * earlier tests on the same server.
     */
    private fun text() = "lunch at ${UUID.randomUUID()}"

    @Test
    fun `anna's message reaches ben and both read it back from the inbox and the archive`() {
        val annaService = connectAnna()
        val benManager = connectBen()
        val benIncoming = benManager.incomingMessages.recorded()
        val body = text()

        annaService.chatActions.sendMessage(benJID, false, OutgoingMessage(queryId = UUID.randomUUID().toString(), body = body))

        val received = benIncoming.next { it.body == body }
        assertEquals(annaJID, received.sender)
        // In a one-on-one chat, the chat ben sees is anna's JID, the same as the sender.
        assertEquals(annaJID, received.chat)
        val benInbox = benManager.fetchInbox(archive = false, before = null, limit = 10).single { it.snippet.chat == annaJID }
        assertEquals(received.stanzaId, benInbox.snippet.stanzaId)
        // At least one rather than exactly one, as earlier tests in the class may have left unread
        // messages in this chat on the still-running server.
        assertTrue(benInbox.unreadMessageCount >= 1)
        val archive = annaService.chatActions.fetchMessages(benJID, false, 50).blockingGet()
        assertEquals(body, archive.last().body)
        assertEquals(received.stanzaId, archive.last().stanzaId)
        await { annaService.messageRepository.getMessages(benChat).blockingGet().any { it.stanzaId == received.stanzaId } }
    }

    @Test
    fun `a group chat anna creates, and a member she adds, get her message through the chat server`() {
        val annaService = connectAnna()
        val benManager = connectBen()
        val benIncoming = benManager.incomingMessages.recorded()
        val viewModels = ChatComponentProvider[app].chatViewModelProviderFactory()
        val creation = viewModels.create(GroupChatCreationViewModel::class.java)
        val created = creation.events.recorded()
        // The view model is driven like the screen: pick member 1003, go next, enter a title, then
        // go next again to create the group.
        creation.initialize(preventOpeningChat = true)
        creation.onUserClicked("1003")
        creation.onNextButtonClicked()
        creation.onGroupChatTitleInputChanged("Bakers")
        creation.onNextButtonClicked()
        val result = created.next { it is BaseActivityEvent.FinishWithResult } as BaseActivityEvent.FinishWithResult
        // The new group's id comes back in the finish result's intent extra.
        val chatId = ChatId.fromString(result.intent!!.getStringExtra(GroupChatCreationActivity.EXTRA_CHAT_ID)!!) as ChatId.GroupChatId
        val details = viewModels.create(ChatDetailsViewModel::class.java).apply { initialize(chatId) }
        val snackbars = details.events.recorded()
        details.onNewMemberSelected("1002")
        // The snackbar is awaited as the sign that adding ben has finished before the message is
        // sent.
        snackbars.next { it is BaseActivityEvent.ShowSnackbar }
        val group = JID(chatId.groupChatId + "@muclight.localhost")
        val body = text()

        annaService.chatActions.sendMessage(group, true, OutgoingMessage(queryId = UUID.randomUUID().toString(), body = body))

        assertEquals(group, benIncoming.next { it.body == body }.chat)
        assertEquals(body, benManager.fetchInbox(archive = false, before = null, limit = 10).single { it.snippet.chat == group }.snippet.body)
    }

    @Test
    fun `the chats sync started on connection stores the conversation and its messages`() {
        val body = text()
        connectBen().sendMessage(annaJID, false, OutgoingMessage(queryId = UUID.randomUUID().toString(), body = body))
        // A fresh ChatSyncServiceV2 is injected only to reach the sync executor.
        val executor = ChatSyncServiceV2().also { ChatComponentProvider[app].chatServiceSubcomponent.inject(it) }.chatsSyncWorkerV2Executor
        // Any job running before anna connects is remembered so the wait below needs a new one
        // that the connection started.
        val earlierSync = executor.activeJob

        val annaService = connectAnna()
        await { executor.activeJob.let { it != null && it !== earlierSync && it.isCompleted } }

        // Awaiting the finished job again yields its result, and getOrThrow rethrows a failed
        // sync.
        runBlocking { executor.activeJob!!.await() }.getOrThrow()
        val item = annaService.inboxRepository.getInboxItem(benChat).blockingGet()
        assertEquals(body, item.snippetBody)
        assertEquals("1002", item.snippetSenderUserId)
        assertTrue(item.unreadMessageCount >= 1)
        assertTrue(annaService.messageRepository.getMessages(benChat).blockingGet().any { it.body == body })
    }

    @Test
    fun `reading a message moves the unread marker, clears the unread count and tells the sender`() {
        val annaService = connectAnna()
        val benManager = connectBen()
        val receipts = benManager.messageReceiptStateUpdates.recorded()
        val body = text()
        benManager.sendMessage(annaJID, false, OutgoingMessage(queryId = UUID.randomUUID().toString(), body = body))
        await { annaService.messageRepository.getMessages(benChat).blockingGet().any { it.body == body } }
        val stanzaId = annaService.messageRepository.getMessages(benChat).blockingGet().single { it.body == body }.stanzaId!!

        // The read stanza doubles as the new unread marker, which fetchUnreadMarker below returns.
        annaService.messageRepository.markMessagesAsRead(benChat, listOf(stanzaId), stanzaId).blockingAwait(20, TimeUnit.SECONDS)

        assertEquals(MessageReceiptStateDTO.FULLY_READ, receipts.next { it.stanzaId == stanzaId }.state)
        assertEquals(stanzaId, annaService.chatActions.fetchUnreadMarker(benJID).blockingGet()!!.stanzaId)
        val inbox = annaService.chatActions.fetchInbox(false).blockingGet()
        assertEquals(0, inbox.single { it.snippet.chat == benJID }.unreadMessageCount)
        // The red dot counts what is left unread: the seed's group chats.
        assertEquals(inbox.sumOf { it.unreadMessageCount }.toLong(), annaService.chatActions.fetchRedDot().blockingGet().unreadCount)
        assertTrue(annaService.messageRepository.getMessages(benChat).blockingGet().single { it.stanzaId == stanzaId }.isMarkedAsRead)
    }

    @Test
    fun `marking a chat unread is kept locally and on the server, and a failed mark is reverted`() {
        val annaService = connectAnna()
        annaService.chatActions.sendMessage(benJID, false, OutgoingMessage(queryId = UUID.randomUUID().toString(), body = text()))
        val inbox = annaService.inboxRepository
        // Seeds the local inbox from the server so the mark below has a stored item to change.
        inbox.appendInbox(inbox.fetchInbox(archive = false, limit = 10).blockingGet(), "s").blockingAwait()

        // Passing false marks the chat unread, giving a local count of 1 and an unread state on
        // the server.
        inbox.markChatsAsRead(false, listOf(benChat)).blockingAwait(20, TimeUnit.SECONDS)

        assertEquals(1, inbox.getInboxItem(benChat).blockingGet().unreadMessageCount)
        assertEquals(false, inbox.fetchChatState(benChat).blockingGet().read)
        // In RxJava 2, Completable.blockingGet returns the error instead of throwing. The unknown
        // group g-9 makes the mark fail, and the local count stays 1.
        val failed = inbox.markChatsAsRead(true, listOf(benChat, ChatId.create(groupChatId = "g-9"))).blockingGet(20, TimeUnit.SECONDS)
        assertTrue(failed is XMPPException)
        assertEquals(1, inbox.getInboxItem(benChat).blockingGet().unreadMessageCount)
    }

    @Test
    fun `a refused secret goes to the authentication error listener instead of the caller`() {
        var refused = false
        // The assertion follows connect directly, so the listener must already have been called by
        // the time connect returns.
        benSession(secret = "stale").apply { authenticationErrorListener = { refused = true } }.connect()

        assertTrue(refused)
    }

    /**
     * Ignores request and ping timeouts so they do not act on the sessions.
     */
    private object NoTimeouts : XMPPTimeoutListener {
        override fun onRequestTimeout() = Unit
        override fun onPingTimeout() = Unit
    }

    companion object {
        private const val TENANT = "tenant.devtenant.example"
        private lateinit var xmpp: Process
        private lateinit var backend: Process
        private lateinit var xmppCommand: Array<String>

        /**
         * Returns once the process prints its first line, with stderr merged in. If it prints
         * nothing, readLine blocks until the process exits.
         */
        private fun start(vararg command: String): Process =
            ProcessBuilder(*command).redirectErrorStream(true).start().also { it.inputStream.bufferedReader().readLine() }

        /**
         * JUnit needs a static no-argument method; this one passes no backend options.
         */
        @BeforeClass
        @JvmStatic
        fun startServers(): Unit = startServers(*emptyArray<String>())

        /** [backendOptions] go to the backend's command line (e.g. --freemium-quota N). */
        fun startServers(vararg backendOptions: String) {
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            // Each ServerSocket(0) borrows a free port and closes at once, leaving the port for a
            // server.
            val xmppPort = ServerSocket(0).use { it.localPort }
            val port = ServerSocket(0).use { it.localPort }
            // The command is kept so chatServerAway can restart the chat server on the same port.
            xmppCommand = arrayOf("python3", "stubs/xmpp/server.py", "--port", "$xmppPort", "--domain", "localhost", "--backend", "http://127.0.0.1:$port")
            xmpp = start(*xmppCommand)
            backend = start("python3", "stubs/backend/server.py", "--port", "$port", "--quiet", "--xmpp-host", "127.0.0.1", "--xmpp-port", "$xmppPort", *backendOptions)
            // Routes every plain HttpURLConnection through the backend's port, so requests to the
            // tenant host reach the stub.
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", "$port")
        }

        /** The chat server is gone, its clients' connections dropped, until [whileAway] is done; then it is back on its port. */
        fun chatServerAway(whileAway: () -> Unit) {
            xmpp.destroy()
            // Waiting for the exit frees the port before the restart, which runs in finally even
            // if whileAway throws.
            xmpp.waitFor()
            try { whileAway() } finally { xmpp = start(*xmppCommand) }
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            backend.destroy()
            xmpp.destroy()
        }
    }
}
