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
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.xmpp.ChatManagerImpl
import ch.beekeeper.features.chat.xmpp.XMPPSession
import ch.beekeeper.features.chat.xmpp.XMPPSessionService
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
import org.robolectric.android.controller.ServiceController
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
    private var chatService: ServiceController<XMPPSessionService>? = null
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
        // The app binds the chat service once the stored config lets it connect: Android creates it then.
        startChatService()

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

    /** The chat service as Android runs it for the app's binding: created, its binder handed to the app. */
    private fun startChatService() {
        val intent = Intent(app, XMPPSessionService::class.java)
        chatService = Robolectric.buildService(XMPPSessionService::class.java, intent)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, chatService!!.get().onBind(intent))
        chatService!!.create()
    }

    /** The chat service stopped, as when the app leaves the foreground: the session goes down. */
    private fun stopChatService() {
        chatService!!.destroy()
        chatService = null
        await("the chat session down") { !ChatComponentProvider[app].xmppConnectionMonitor().isConnected() }
    }

    @After
    fun tearDown() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        chatService?.destroy()
        if (::ben.isInitialized) ben.destroy()
        if (::benSession.isInitialized) benSession.destroy()
    }

    @Test
    fun `ben's chat opens from the Chats tab with his messages after the unread marker, and he is told they were read`() {
        val receipts = ben.messageReceiptStateUpdates.recorded()
        val texts = listOf(benSays("Lunch at noon?"), benSays("At the usual place"))

        val chat = openChatWithBen()
        await("Ben's messages") { chat.messageTexts().containsAll(texts) }
        shot(chat, "chat-1-opened")

        val shown = chat.messageTexts()
        assertTrue(shown.toString(), shown.indexOf(chat.getString(R.string.chat_unread_marker)) in 0 until shown.indexOf(texts[0]))
        assertTrue(shown.indexOf(texts[0]) < shown.indexOf(texts[1]))
        val last = ben.fetchMessages(annaJID, false, 10).last { it.body == texts[1] }.stanzaId
        assertEquals(MessageReceiptStateDTO.FULLY_READ, receipts.next { it.stanzaId == last }.state)
    }

    @Test
    fun `a message written and sent reaches ben, and a blank one is not sent`() {
        val incoming = ben.incomingMessages.recorded()
        benSays("Are you there?")
        val chat = openChatWithBen()

        chat.type("   ")
        chat.tapSend()
        chat.type("Hello Ben, from Anna")
        chat.tapSend()

        assertEquals(annaJID, incoming.next { it.body == "Hello Ben, from Anna" }.sender)
        assertTrue(incoming.none { it.sender == annaJID && it.body?.isBlank() == true })
        await("the sent message in the list") { "Hello Ben, from Anna" in chat.messageTexts() }
        assertEquals("", chat.input().text.toString())
        shot(chat, "chat-2-sent")
    }

    @Test
    fun `a reply in bold reaches ben with the message it answers`() {
        val incoming = ben.incomingMessages.recorded()
        val question = benSays("Pizza or pasta?")
        val chat = openChatWithBen()
        await("Ben's question") { question in chat.messageTexts() }

        chat.longPress(question)
        chat.chooseInMenu(R.string.btn_message_reply)
        await("the message replied to above the bar") { question in chat.findViewById<View>(R.id.replying_view).texts() }
        chat.findViewById<View>(R.id.attachment_button).performClick()
        step()
        chat.findViewById<View>(R.id.attachment_options).clickText(chat.getString(R.string.btn_file_attachment_option_format))
        await("the formatting bar") { chat.findViewById<View>(R.id.rtf_composer_view).isShown }
        chat.type("Pizza please")
        chat.input().setSelection(0, 5)
        step()
        chat.findViewById<View>(R.id.rtf_composer_view).findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)
            .findViewById<View>(R.id.tag_image_button).performClick() // bold, the first of the tags
        step()
        shot(chat, "chat-3-reply")
        chat.tapSend()

        val reply = incoming.next { it.sender == annaJID && it.body.orEmpty().contains("Pizza") }
        assertEquals("<b>Pizza</b> please", reply.body)
        assertEquals(ben.fetchMessages(annaJID, false, 10).last { it.body == question }.stanzaId, reply.reply?.stanzaId)
    }

    @Test
    fun `each side sees the other typing, and an unsent text stays as a draft`() {
        val typing = ben.typingNotifications.recorded()
        benSays("Lunch?")
        var chat = openChatWithBen()

        ben.sendTypingNotification(TypingNotification.UserChatTypingNotification(annaJID, ChatState.composing))
        await("Ben typing in the list") { chat.list().find { it.id == R.id.avatar && it.isShown } != null }
        chat.type("Let me check my calendar")
        typing.next { notifications -> notifications.typingNotifications.any { it.user == annaJID && it.chatState == ChatState.composing } }
        Thread.sleep(500) // the draft is stored 300 ms after the last change
        close(chat)

        chat = openChatWithBen()
        await("the draft in the bar") { chat.input().text.toString() == "Let me check my calendar" }
    }

    @Test
    fun `messages written while the chat session is down reach ben once it is back, but not one cancelled meanwhile`() {
        val incoming = ben.incomingMessages.recorded()
        benSays("Ping me when you are back")
        val chat = openChatWithBen()

        stopChatService()
        chat.type("Back in 5")
        chat.tapSend()
        chat.type("Sorry, wrong chat")
        chat.tapSend()
        await("both in the list") { chat.messageTexts().containsAll(listOf("Back in 5", "Sorry, wrong chat")) }
        chat.longPress("Sorry, wrong chat")
        chat.chooseInMenu(R.string.btn_cancel_message_sending)
        await("the cancelled message gone") { "Sorry, wrong chat" !in chat.messageTexts() }
        assertTrue(incoming.none { it.sender == annaJID })

        startChatService()
        assertEquals("Back in 5", incoming.next { it.sender == annaJID }.body)
        step()
        assertTrue(incoming.none { it.body == "Sorry, wrong chat" })
    }

    @Test
    fun `the message menu copies a message, makes a task of it, reports it and deletes anna's own for ben too`() {
        val incoming = ben.incomingMessages.recorded()
        val request = benSays("Can you bring the slides?")
        val chat = openChatWithBen()
        await("Ben's request") { request in chat.messageTexts() }

        chat.longPress(request)
        chat.chooseInMenu(R.string.btn_copy_message)
        assertEquals(request, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        chat.longPress(request)
        chat.chooseInMenu(R.string.btn_create_task_from_message)
        await("the new task with the message's text") { chat.startedLinks().any { it.contains("slides") } }

        chat.longPress(request)
        chat.chooseInMenu(R.string.btn_report_chat_message)
        await("the help page") { chat.startedLinks().isNotEmpty() }

        chat.type("Sent by mistake")
        chat.tapSend()
        val mistake = incoming.next { it.body == "Sent by mistake" }
        await("the own message in the list") { "Sent by mistake" in chat.messageTexts() }
        chat.longPress("Sent by mistake")
        chat.chooseInMenu(R.string.btn_message_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await("the message deleted in the list") { chat.getString(R.string.chat_message_deleted) in chat.messageTexts() }
        await("the message deleted for Ben") { ben.fetchMessages(annaJID, false, 10).single { it.stanzaId == mistake.stanzaId }.isDeleted }
    }

    @Test
    fun `message info shows ben among the readers of anna's message`() {
        val incoming = ben.incomingMessages.recorded()
        benSays("Are we meeting?")
        val chat = openChatWithBen()
        chat.type("See you at noon")
        chat.tapSend()
        val sent = incoming.next { it.body == "See you at noon" }
        ben.markMessageAsDisplayed(annaJID, false, sent.stanzaId!!)

        await("the own message in the list") { "See you at noon" in chat.messageTexts() }
        chat.longPress("See you at noon")
        chat.chooseInMenu(R.string.btn_show_message_info)
        val info = start(chat.nextStarted())
        await("Ben among the readers") { info.window.decorView.texts().containsAll(listOf(info.getString(R.string.title_message_info_read), "Ben Meier")) }
        shot(info, "chat-5-message-info")
    }

    @Test
    fun `a mention picked from the suggestions reaches ben as a mention of him`() {
        val incoming = ben.incomingMessages.recorded()
        ben.sendMessage(LUNCH_CREW, true, OutgoingMessage(queryId = UUID.randomUUID().toString(), body = "Who is in for lunch?"))
        val chat = openChat("Lunch crew")

        chat.type("@Be")
        await("Ben among the suggestions") { chat.findViewById<View>(R.id.mention_list_view).texts().contains("Ben Meier") }
        shot(chat, "chat-6-mention")
        chat.findViewById<View>(R.id.mention_list_view).clickText("Ben Meier")
        step()
        chat.input().append("are you in?")
        chat.tapSend()

        val message = incoming.next { it.sender?.toString()?.contains("1001") == true && it.body?.contains("are you in?") == true }
        assertEquals(setOf("1002"), message.mentions!!.users.map { it.id }.toSet())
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

    @Test
    fun `a message is translated once anna consents, and shows its original again on request`() {
        val text = benSays("Hallo Anna, wie geht's?")
        val chat = openChatWithBen()
        await("Ben's message") { text in chat.messageTexts() }

        chat.longPress(text)
        chat.chooseInMenu(R.string.btn_translate_message)
        await("the consent asked") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await("the translation") { "[en] $text" in chat.messageTexts() }
        shot(chat, "chat-10-translated")

        chat.longPress("[en] $text")
        chat.chooseInMenu(R.string.btn_show_original)
        await("the original") { text in chat.messageTexts() }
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

    private fun close(activity: Activity) {
        screens.single { it.get() === activity }.pause().stop().destroy()
        step()
    }

    /** The links of the screens started since the last call, as the intents carry them (data and extras). */
    private fun Activity.startedLinks(): List<String> = generateSequence { shadowOf(app).nextStartedActivity }.map { intent ->
        intent.toUri(0) + intent.extras?.let { extras -> extras.keySet().joinToString { extras.get(it).toString() } }.orEmpty()
    }.toList()

    private fun Activity.nextStarted(): Intent {
        var next: Intent? = null
        await("a screen started") { shadowOf(this).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    private fun Activity.list(): RecyclerView = findViewById(R.id.items_list)

    /** A long press on the message showing the text. */
    private fun Activity.longPress(text: String) {
        list().find { it is TextView && it.text.toString() == text }!!.performLongClick()
        step()
    }

    /** Picks the item of the open menu (a bottom sheet), once it shows [waitFor] too. */
    private fun Activity.chooseInMenu(item: Int, waitFor: Int = item) {
        await("the menu with ${getString(waitFor)}") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.texts()?.containsAll(listOf(getString(item), getString(waitFor))) == true
        }
        ShadowDialog.getLatestDialog().window!!.decorView.clickText(getString(item))
        step()
    }

    private fun Activity.input(): EditText = findViewById(R.id.message_input)

    /** The texts of the message list, top to bottom as the user reads them. */
    private fun Activity.messageTexts(): List<String> {
        step()
        return list().children().sortedBy { it.y }.flatMap { row ->
            row.findAll { it is TextView && it.isShown && !(it as TextView).text.isNullOrBlank() }.map { (it as TextView).text.toString() }
        }
    }

    private fun Activity.type(text: String) {
        input().setText(text)
        input().setSelection(text.length)
        step()
    }

    /** A tap on the send button: down and up within the long-press timeout. */
    private fun Activity.tapSend() {
        val button = findViewById<View>(R.id.send_button)
        val down = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        step()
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
        private val LUNCH_CREW = JID("g-1@muclight.localhost")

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
