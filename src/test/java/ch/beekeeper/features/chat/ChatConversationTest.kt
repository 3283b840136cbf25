package ch.beekeeper.features.chat

import android.content.ClipboardManager
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.features.chat.dagger.components.ChatComponentProvider
import ch.beekeeper.features.chat.extensions.toJid
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.EventMessage
import com.google.gson.JsonParser
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smackx.chatstates.ChatState
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.app.deviceOnline
import ch.beekeeper.app.endChatService
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.xmpp.ChatManagerImpl
import ch.beekeeper.features.chat.xmpp.XMPPSession
import ch.beekeeper.features.chat.xmpp.XMPPSessionTest
import ch.beekeeper.features.chat.xmpp.XMPPTimeoutListener
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateDTO
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.domains.config.models.XMPPConfig
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.TestAndroidKeyStore
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.signIn
import java.security.Security
import io.reactivex.Observable
import java.io.File
import java.time.Duration
import java.util.Collections
import java.util.UUID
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock

/**
 * Anna's conversation with Ben as she has it in the app (BeekeeperApplication, signed in against stubs/backend, the
 * chat screen opened from the Chats tab), with Ben on stubs/xmpp as a second client of the same connection classes:
 * what Anna sees and what reached Ben.
 */
@RunWith(AndroidStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class ChatConversationTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val core by lazy { CoreComponentProvider[app] }
    private val annaJID = JID("1001@localhost")
    private val screens = mutableListOf<ActivityController<*>>()
    private lateinit var benSession: XMPPSession
    private lateinit var ben: ChatManagerImpl

    @Before
    fun signIn() {
        // Frames come as the clock moves, as on a device: the chat's loading shimmer never ends.
        ShadowChoreographer.setPaused(true)
        // Android names the app's process after its package; WorkManager runs the outgoing queue only in that process.
        app.applicationInfo.processName = app.packageName
        app.deviceOnline()
        // Anna's account stored and loaded as the login does; the realtime service's binder handed to the app.
        UIComponentProvider[app].signIn()
        await("anna signed in") { core.sessionManager().currentState is SessionState.FullyAuthenticated }

        val config = core.configRepository()
            .fetchClientConfig(customApiCredentials = ApiCredentials(false, TENANT, "token-ben", "pub-ben")).blockingGet()
        val xmpp = config.xmppConfig!!
        val noTimeouts = object : XMPPTimeoutListener {
            override fun onRequestTimeout() = Unit
            override fun onPingTimeout() = Unit
        }
        benSession = XMPPSession(
            xmpp.host, xmpp.port, xmpp.xmppDomain, xmpp.username, xmpp.secret, XMPPConfig.getJidResource("ben"), false,
            noTimeouts, core.ioDispatcher(), core.performanceTrackingService(),
        )
        ben = ChatManagerImpl(core.schedulerProvider(), benSession, noTimeouts)
        benSession.connect()
    }

    @After
    fun tearDown() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        app.endChatService()
        if (::ben.isInitialized) ben.destroy()
        if (::benSession.isInitialized) benSession.destroy()
    }

    @Test
    fun `ben's chat opens from the Chats tab with his messages, and he is told they were read`() {
        val receipts = ben.messageReceiptStateUpdates.recorded()
        val texts = listOf(benSays("Lunch at noon?"), benSays("At the usual place"))

        val chat = openChatWithBen()
        await("Ben's messages") { chat.messageTexts().containsAll(texts) }
        shot(chat, "chat-1-opened")

        val shown = chat.messageTexts()
        assertTrue(shown.indexOf(texts[0]) < shown.indexOf(texts[1]))
        val last = ben.fetchMessages(annaJID, false, 10).last { it.body == texts[1] }.stanzaId
        assertEquals(MessageReceiptStateDTO.FULLY_READ, receipts.next { it.stanzaId == last }.state)
    }

    @Test
    fun `a bot's keyboard replaces the bar and the option picked reaches it, and its event shows in the list`() {
        val incoming = ben.incomingMessages.recorded()
        val options = JsonParser.parseString(
            """{"prompt": "Which day?", "options": [
                {"prompt": "Monday", "actions": [{"action_type": "send_message", "data": {"body": "Monday"}}]},
                {"prompt": "Tuesday", "actions": [{"action_type": "send_message", "data": {"body": "Tuesday"}}]}]}""",
        ).asJsonObject
        ben.sendMessage(annaJID, false, OutgoingMessage(queryId = UUID.randomUUID().toString(), body = "When shall we meet?", chatStateAddons = listOf(ChatStateAddon("input_options", options))))
        benSession.connection.sendStanza(
            benSession.connection.stanzaFactory.buildMessageStanza().ofType(Message.Type.chat).to(annaJID.toJid())
                .addExtension(StandardExtensionElement.builder(EventMessage.ELEMENT, EventMessage.NAMESPACE).addAttribute("type", "generic")
                    .addElement("body", "Ben set up the weekly lunch").build()).build(),
        )
        val chat = openChatWithBen()

        await("the bot keyboard") { chat.findViewById<View>(R.id.custom_keyboard).isShown && "Tuesday" in chat.findViewById<View>(R.id.custom_keyboard).texts() }
        await("the event in the list") { "Ben set up the weekly lunch" in chat.messageTexts() }
        assertTrue(!chat.input().isShown)
        shot(chat, "chat-7-bot-keyboard")
        chat.findViewById<View>(R.id.custom_keyboard).clickText("Tuesday")

        assertEquals("Tuesday", incoming.next { it.sender == annaJID }.body)
    }

    // region Ben's side

    /** Ben writes to Anna; returns the text. */
    private fun benSays(text: String): String = text.also {
        ben.sendMessage(annaJID, false, OutgoingMessage(queryId = UUID.randomUUID().toString(), body = it))
    }

    private fun <T : Any> Observable<T>.recorded(): List<T> =
        Collections.synchronizedList(mutableListOf<T>()).also { list -> subscribe { list += it } }

    private fun <T> List<T>.next(predicate: (T) -> Boolean): T {
        await("a matching update") { synchronized(this) { any(predicate) } }
        return synchronized(this) { first(predicate) }
    }

    // endregion

    // region Anna's screens

    private fun openChatWithBen() = openChat("Ben Meier")

    /** Home, the Chats tab, then the chat's row. */
    private fun openChat(title: String): Activity {
        val home = start(Intent(app, HomeActivity::class.java))
        val bar = home.findViewById<ViewGroup>(ch.beekeeper.sdk.ui.R.id.nav_bar)
        await("the Chats tab") { bar.find { it is TextView && it.text.toString() == "Chats" } != null }
        bar.children().first { tab -> tab.find { it is TextView && it.text.toString() == "Chats" } != null }.performClick()
        var row: View? = null
        runCatching { await("the chat's row in the Chats tab", 20_000) {
            row = home.window.decorView.find { it is RecyclerView && it.isShown }?.let { list ->
                (list as ViewGroup).children().firstOrNull { item -> item.find { it is TextView && it.text.toString() == title } != null }
            }
            row != null
        } }.onFailure { shot(home, "debug"); throw AssertionError(home.window.decorView.findAll { it is TextView && it.isShown }.map { (it as TextView).text }.toString(), it) }
        shot(home, "chat-0-chats-tab")
        row!!.performClick()
        var next: Intent? = null
        await("the chat screen starts") { shadowOf(home).nextStartedActivity.also { next = it } != null }
        assertEquals(ChatActivity::class.java.name, next!!.component!!.className)
        return start(next!!)
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()
    }

    private fun Activity.list(): RecyclerView = findViewById(R.id.items_list)

    private fun Activity.input(): EditText = findViewById(R.id.message_input)

    /** The texts of the message list, top to bottom as the user reads them. */
    private fun Activity.messageTexts(): List<String> {
        step()
        return list().children().sortedBy { it.y }.flatMap { row ->
            row.findAll { it is TextView && it.isShown && !(it as TextView).text.isNullOrBlank() }.map { (it as TextView).text.toString() }
        }
    }

    // endregion

    // region the device

    private fun await(what: String, millis: Long = 30_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (true) {
            step()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            Thread.sleep(20)
        }
    }

    /** 100 ms of the device: the main thread runs its due tasks while the app's background threads go on. */
    private fun step() {
        app.deviceOnline()
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        val looper = shadowOf(Looper.getMainLooper())
        while (!looper.isIdle) looper.runOneTask()
    }

    private fun shot(activity: Activity, name: String) {
        val view = activity.window.decorView
        step()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        repeat(5) { view.draw(Canvas(bitmap)); step() }
        view.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        File("target/screenshots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun ViewGroup.children(): List<View> = (0 until childCount).map { getChildAt(it) }

    private fun View.texts(): List<String> = findAll { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** A tap on the text's clickable view. */
    private fun View.clickText(text: String) {
        val view = find { it is TextView && it.isShown && it.text.toString() == text }!!
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun View.findAll(match: (View) -> Boolean): List<View> =
        (if (match(this)) listOf(this) else emptyList()) + ((this as? ViewGroup)?.children()?.flatMap { it.findAll(match) } ?: emptyList())

    private fun View.find(match: (View) -> Boolean): View? = findAll(match).firstOrNull()

    // endregion

    companion object {
        private const val TENANT = "tenant.devtenant.example"

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The device's key store, which the stored account's token encryption uses.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(TestAndroidKeyStore())
            XMPPSessionTest.startServers()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = XMPPSessionTest.stopServers()
    }
}
