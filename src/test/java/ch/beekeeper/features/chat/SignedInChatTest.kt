package ch.beekeeper.features.chat

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.app.deviceOnline
import ch.beekeeper.app.endChatService
import ch.beekeeper.features.chat.dagger.components.ChatComponentProvider
import ch.beekeeper.features.chat.data.models.ChatState
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.XMPPSessionService
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.MessageDTO
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.SplashActivity
import ch.beekeeper.sdk.ui.domains.DomainsTest
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/**
 * Chats as anna, signed in with her chat connection, against stubs/backend and the chat server stubs/xmpp, on a tall
 * screen; each test's screens and chat service are ended after it.
 */
@Config(qualifiers = "w360dp-h1400dp")
abstract class SignedInChatTest : DomainsTest() {

    @Before
    fun signInWithChats() {
        // Android names the app's process after its package; WorkManager runs the queue of messages to send only there.
        app.applicationInfo.processName = app.packageName
        signIn()
        settle({ ChatComponentProvider[app].xmppConnectionMonitor().currentXmppState.isConnected() }, 60_000)
        assertTrue(ChatComponentProvider[app].xmppConnectionMonitor().currentXmppState.isConnected())
    }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Closes this test's screens and ends the chat service that its Application served. */
    @After
    fun closeScreensAndChatService() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        app.endChatService()
    }

    private var shown: () -> Any? = { null }

    protected fun await(what: String, millis: Long = 20_000, condition: () -> Boolean) {
        settle(condition, millis)
        assertTrue("timed out: $what; shown: ${shown()}", condition())
    }

    protected fun start(builder: ActivityIntentBuilder): FragmentActivity = start(builder.build(app))

    protected fun start(intent: Intent): FragmentActivity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(type, intent).also { screens += it }.setup().get().also { shown = { it.javaClass.simpleName + " " + it.texts() } }
    }

    /**
     * What the app shows for [share], sent to it by another app: the splash that it starts hands over to the home screen
     * (started but not shown, as its Compose spinner never ends). Frames come as the clock moves, as on a device.
     */
    protected fun shareFromOtherApp(share: Intent): FragmentActivity {
        ShadowChoreographer.setPaused(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, share).create().start()
        await("the splash hands over", 60_000) { splash.get().isFinishing }
        val handedOver = shadowOf(splash.get()).nextStartedActivity.also { splash.stop().destroy() }
        assertEquals(HomeActivity::class.java.name, handedOver.component!!.className)
        return start(handedOver)
    }

    protected fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).also { screens += it }.setup().get()

    protected inline fun <reified F : Fragment> FragmentActivity.fragment(): F = supportFragmentManager.fragments.filterIsInstance<F>().single()

    protected inline fun <reified V : ViewModel> BaseFragment.viewModel(): V = ViewModelProvider(this, viewModelFactory)[V::class.java]

    protected fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    protected fun Activity.texts() = window.decorView.texts()

    /** The row of a list under this view that shows [text]. */
    protected fun View.rowWith(text: String): View? = when (this) {
        is RecyclerView -> (0 until childCount).map { getChildAt(it) }.firstOrNull { text in it.texts() }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).rowWith(text) }
        else -> null
    }

    /** A tap on the clickable view that shows [text]. */
    protected fun View.clickText(text: String) {
        fun View.find(): View? = if (this is TextView && isShown && this.text.toString() == text) this
            else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find() } }
        generateSequence(find()!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    protected fun Activity.started(): Intent? = shadowOf(this).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    /** The next screen of [type] that this one starts (others that it starts are passed over). */
    protected fun Activity.awaitStarted(type: Class<out Activity>): Intent = awaitStarted(type.simpleName) { it.component?.className == type.name }

    /** The next screen that this one starts that [matches] (others that it starts are passed over). */
    protected fun Activity.awaitStarted(what: String, matches: (Intent) -> Boolean): Intent {
        var next: Intent? = null
        settle({ next = next ?: generateSequence { started() }.firstOrNull(matches); next != null }, 20_000)
        assertTrue("timed out: $what started from ${javaClass.simpleName}; shown: ${shown()}", next != null)
        return next!!
    }

    /** The dialog that shows. */
    protected fun awaitDialog(): Dialog {
        await("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** A call to the backend as another client of [token] would make it. */
    protected fun backend(path: String, method: String = "GET", body: String? = null, token: String = "token-anna"): String =
        (URL("http://$TENANT/api/2/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Token $token")
            body?.let { doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.use { o -> o.write(it.toByteArray()) } }
            (if (responseCode < 400) inputStream else errorStream).bufferedReader().readText().also { disconnect() }
        }

    protected fun newGroup(title: String, members: List<String>, token: String = "token-anna"): String =
        Regex("\"id\": \"([^\"]+)\"").find(backend("chats/groups", "POST", """{"title": "$title", "members": [${members.joinToString { """{"user_id": "$it"}""" }}]}""", token))!!.groupValues[1]

    /** What the chat server holds for anna's chats, asked through her connection. */
    protected fun chatServer(): InboxRepository = chatService().inboxRepository

    private fun chatService() = XMPPSessionService().also { ChatComponentProvider[app].chatServiceSubcomponent.inject(it) }

    /** The messages that the chat server's archive holds for group [groupId], asked through anna's connection. */
    protected fun chatServerMessages(groupId: String): List<MessageDTO> = chatService().chatActions.fetchMessages(JID("$groupId@muclight.localhost"), true, 50).blockingGet()

    /**
     * Waits until the messages of group [groupId] on the chat server match: the device stays online meanwhile, as the
     * queue of messages to send waits for WorkManager to hear of a network.
     */
    protected fun awaitOnChatServer(what: String, groupId: String, matches: (List<MessageDTO>) -> Boolean) =
        await(what, 30_000) { app.deviceOnline(); matches(chatServerMessages(groupId)) }

    /** What the chat server holds for anna's chat. */
    protected fun chatServerState(chatId: ChatId): ChatState = chatServer().fetchChatState(chatId).blockingGet()

    companion object {
        /** A 1x1 PNG. */
        val PNG: ByteArray = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")

        /** Shadows DomainsTest's: the backend and the chat server. */
        @BeforeClass
        @JvmStatic
        fun startBackend() = StubBackend.serve(chat = true)
    }
}
