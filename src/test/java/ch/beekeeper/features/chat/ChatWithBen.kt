package ch.beekeeper.features.chat

import ch.beekeeper.sdk.ui.screenshot
import ch.beekeeper.sdk.ui.touch
import org.robolectric.shadows.ShadowDialog
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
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
import ch.beekeeper.features.chat.ui.chat.views.SentMessageBubbleView
import ch.beekeeper.features.chat.xmpp.ChatManagerImpl
import ch.beekeeper.features.chat.xmpp.XMPPSession
import ch.beekeeper.features.chat.xmpp.XMPPSessionTest
import ch.beekeeper.features.chat.xmpp.XMPPTimeoutListener
import ch.beekeeper.features.chat.xmpp.dto.JID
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
import java.time.Duration
import java.util.Collections
import java.util.UUID
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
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
 * what Anna sees and what reached Ben. Each chat job's tests extend it in a class of their own: its own JVM and chat server.
 */
@RunWith(AndroidStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
abstract class ChatWithBen {

    protected val app: Application = ApplicationProvider.getApplicationContext()
    protected val core by lazy { CoreComponentProvider[app] }
    protected val annaJID = JID("1001@localhost")
    private val screens = mutableListOf<ActivityController<*>>()
    protected lateinit var benSession: XMPPSession
    protected lateinit var ben: ChatManagerImpl

    @Before
    fun signIn() {
        // Frames come as the clock moves, as on a device: the chat's loading shimmer never ends.
        ShadowChoreographer.setPaused(true)
        // Android names the app's process after its package; WorkManager runs the outgoing queue only in that process.
        app.applicationInfo.processName = app.packageName
        app.deviceOnline()
        // Anna's account stored and loaded as the login does; the chat and realtime services' binders handed to the app.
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

    // region Ben's side

    /** Ben writes to Anna; returns the text. */
    protected fun benSays(text: String): String = text.also {
        ben.sendMessage(annaJID, false, OutgoingMessage(queryId = UUID.randomUUID().toString(), body = it))
    }

    /** What Anna sent that the chat server keeps for Ben. */
    protected fun benArchive(): List<String?> =
        runCatching { ben.fetchMessages(annaJID, false, 10).filter { it.sender == annaJID }.map { it.body } }.getOrDefault(emptyList())

    protected fun <T : Any> Observable<T>.recorded(): List<T> =
        Collections.synchronizedList(mutableListOf<T>()).also { list -> subscribe { list += it } }

    protected fun <T> List<T>.next(predicate: (T) -> Boolean): T {
        await("a matching update") { synchronized(this) { any(predicate) } }
        return synchronized(this) { first(predicate) }
    }

    // endregion

    // region Anna's screens

    protected fun openChatWithBen() = openChat("Ben Meier")

    /** Home, the Chats tab, then the chat's row. */
    protected fun openChat(title: String): Activity = chatsTab().openChat(title)

    /** Home with its Chats tab shown. */
    protected fun chatsTab(): Activity {
        val home = start(Intent(app, HomeActivity::class.java))
        val bar = home.findViewById<ViewGroup>(ch.beekeeper.sdk.ui.R.id.nav_bar)
        await("the Chats tab") { bar.find { it is TextView && it.text.toString() == "Chats" } != null }
        bar.children().first { tab -> tab.find { it is TextView && it.text.toString() == "Chats" } != null }.performClick()
        return home
    }

    /** The chat's row in the Chats tab, once shown. */
    protected fun Activity.chatRow(title: String): View? = window.decorView.find { it is RecyclerView && it.isShown }?.let { list ->
        (list as ViewGroup).children().firstOrNull { item -> item.find { it is TextView && it.text.toString() == title } != null }
    }

    /** A tap on the chat's row in this Chats tab. */
    protected fun Activity.openChat(title: String): Activity {
        val home = this
        runCatching { await("the chat's row in the Chats tab", 20_000) { home.chatRow(title) != null } }
            .onFailure { shot(home, "debug"); throw AssertionError(home.window.decorView.findAll { it is TextView && it.isShown }.map { (it as TextView).text }.toString(), it) }
        shot(home, "chat-0-chats-tab")
        home.chatRow(title)!!.performClick()
        return start(home.awaitStarted("the chat screen") { it.component?.className == ChatActivity::class.java.name })
    }

    /**
     * The next screen that this one starts, or starts for its result, that [matches]. Others are passed over: the app's
     * own screens that Home starts meanwhile (the PIN to create, the tenant's prompts and announcements).
     */
    protected fun Activity.awaitStarted(what: String, forResult: Boolean = false, matches: (Intent) -> Boolean): Intent {
        var next: Intent? = null
        await(what) {
            next = generateSequence { if (forResult) shadowOf(this).nextStartedActivityForResult?.intent else shadowOf(this).nextStartedActivity }
                .firstOrNull(matches)
            next != null
        }
        return next!!
    }

    protected fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()
    }

    protected fun Activity.list(): RecyclerView = findViewById(R.id.items_list)

    protected fun Activity.input(): EditText = findViewById(R.id.message_input)

    /** A long press on the message's bubble, then the item of the menu that opens. */
    protected fun Activity.pickInMenu(message: String, item: Int) {
        var pressed = 0L
        var menu: View? = null
        await("the message menu") {
            menu = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
                .lastOrNull { dialog -> dialog.find { it is TextView && it.isShown && it.text.toString() == getString(item) } != null }
            // On a busy machine the list may bind the bubble anew under the press: with no menu after a while, Anna
            // presses the bubble on screen again.
            if (menu == null && System.currentTimeMillis() - pressed > 10_000) {
                list().find { it is TextView && it.isShown && it.text.toString() == message }!!.performLongClick()
                pressed = System.currentTimeMillis()
            }
            menu != null
        }
        menu!!.clickText(getString(item))
        step()
    }

    /** Text typed into the message bar as the keyboard does it. */
    protected fun Activity.type(text: String) {
        input().requestFocus()
        input().setText(text)
        step()
    }

    /** A short touch, as a finger's tap gives it. */
    protected fun Activity.tap(view: View) {
        view.touch()
        step()
    }

    /** The texts of the message list, top to bottom as the user reads them. */
    protected fun Activity.messageTexts(): List<String> {
        step()
        return list().children().sortedBy { it.y }.flatMap { row ->
            row.findAll { it is TextView && it.isShown && !(it as TextView).text.isNullOrBlank() }.map { (it as TextView).text.toString() }
        }
    }

    /** The texts Anna's own bubbles show, drawn at a size the user can read. */
    protected fun Activity.sentTexts(): List<String> {
        step()
        return list().children().sortedBy { it.y }.flatMap { row -> row.findAll { it is SentMessageBubbleView } }.flatMap { bubble ->
            bubble.findAll { it.id == R.id.message_text_content && it.isShown && it.width > 0 && it.height > 0 }.map { (it as TextView).text.toString() }
        }
    }

    /** [millis] of the device, for what the app does after a step the test saw. */
    protected fun pass(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) { step(); Thread.sleep(20) }
    }

    // endregion

    // region the device

    protected fun await(what: String, millis: Long = 30_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (true) {
            step()
            if (done()) return
            check(System.currentTimeMillis() < deadline) {
                val screen = screens.lastOrNull()?.get() as Activity?
                "timed out: $what; on the screen: ${screen?.window?.decorView?.texts()}; dialogs: ${ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window?.decorView?.texts() }}"
            }
            Thread.sleep(20)
        }
    }

    /** 100 ms of the device: the main thread runs its due tasks while the app's background threads go on. */
    protected fun step() {
        app.deviceOnline()
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        val looper = shadowOf(Looper.getMainLooper())
        while (!looper.isIdle) looper.runOneTask()
    }

    protected fun shot(activity: Activity, name: String) {
        step()
        activity.window.decorView.screenshot(name, frames = 5) { step() }
    }

    private fun ViewGroup.children(): List<View> = (0 until childCount).map { getChildAt(it) }

    protected fun View.texts(): List<String> = findAll { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** A tap on the text's clickable view. */
    protected fun View.clickText(text: String) {
        val view = find { it is TextView && it.isShown && it.text.toString() == text }!!
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    protected fun View.findAll(match: (View) -> Boolean): List<View> =
        (if (match(this)) listOf(this) else emptyList()) + ((this as? ViewGroup)?.children()?.flatMap { it.findAll(match) } ?: emptyList())

    protected fun View.find(match: (View) -> Boolean): View? = findAll(match).firstOrNull()

    // endregion

    companion object {
        private const val TENANT = "tenant.devtenant.example"

        @BeforeClass
        @JvmStatic
        fun startServers(): Unit = startServers(*emptyArray<String>())

        /** [backendOptions] go to the backend's command line; a test class's own @BeforeClass startServers() may give them. */
        fun startServers(vararg backendOptions: String) {
            // The device's key store, which the stored account's token encryption uses.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(TestAndroidKeyStore())
            XMPPSessionTest.startServers(*backendOptions)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = XMPPSessionTest.stopServers()
    }
}
