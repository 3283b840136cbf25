package ch.beekeeper.app

import ch.beekeeper.sdk.ui.screenshot
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.features.chat.dagger.components.ChatComponentProvider
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel
import ch.beekeeper.features.chat.xmpp.XMPPSessionService
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.TestAndroidKeyStore
import ch.beekeeper.sdk.ui.activities.AnnouncementActivity
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.customviews.BottomNavigationBar
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity
import ch.beekeeper.sdk.ui.domains.prompts.UrlPromptActivity
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.security.Security
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock

/**
 * Starts the program as Android does, against the stubs/ backend and chat server: BeekeeperApplication (made by
 * Robolectric from the manifest), then the launcher activity from its intent, through a new user's login to the
 * home screen, its tabs (the seed's chats among them), the announcement and prompt that open over it, and a new group chat. The company URL (tenant_url, a dev-tenant host served over http) reaches the backend through the
 * JVM's http proxy setting, the realtime host its stand-in through the https proxy. A screenshot of each screen goes to target/screenshots/.
 */
@RunWith(AndroidStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class AppStartTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun `a new user logs in for the company URL and reaches the home screen with the tenant's streams and chats, announcement and prompt, and makes a group chat`() {
        assertTrue(app is BeekeeperApplication)
        // Frames come as the clock moves (as on a device), not all at once: the splash's progress spinner never ends.
        ShadowChoreographer.setPaused(true)
        app.serveBoundServices()
        deviceOnline()
        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shot(splash, "1-splash")

        val login = start(next(splash)) as AuthenticatorActivity
        val webView = login.findViewById<WebView>(R.id.web_view)
        val page = shadowOf(webView).lastLoadedUrl
        assertEquals(app.getString(R.string.tenant_url) + "/login", page)
        shot(login, "2-login")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, submitLoginForm(page, "anna", "anna-pass"))

        var screen: Activity = login
        while (screen !is HomeActivity) screen = start(next(screen))
        ShadowChoreographer.setPaused(false) // no endless spinner from here on: frames come at once again
        val home = screen
        val bar = home.findViewById<BottomNavigationBar>(R.id.nav_bar)
        // The seed has unread chats and a notification for anna: the Chats and Notifications tabs show their dot, the others none.
        val unread = listOf("Chats", "Notifications").map { bar.getNavigationTab(it) }
        await("the dots of the tabs with unread items") { (0 until bar.childCount).map { bar.getChildAt(it) }.filter { it.findViewById<View>(R.id.badge).drawn() } == unread }
        (0 until bar.childCount).forEach { tab ->
            bar.getChildAt(tab).performClick()
            val name = "${3 + tab}-home-tab-$tab"
            if (tab == 1) await(name) { home.firstList()?.adapter?.itemCount ?: 0 > 0 }
            // The Chats tab lists the seed's group chats, which the chat server holds.
            if (bar.getChildAt(tab).shows(app.getString(R.string.title_chats))) {
                await("the seed's chats") { listOf("Lunch crew", "Managers").all { home.window.decorView.shows(it) } }
                // Its new-chat button sits at the bottom end, just above the tabs, clear of the rows.
                val fab = { home.window.decorView.find { it.id == R.id.floating_action_button && it.isShown } }
                await("the new-chat button") { fab() != null }
                val (button, tabs) = listOf(fab()!!, bar).map { IntArray(2).also(it::getLocationOnScreen) }
                val size = fab()!!.height
                assertTrue(tabs[1] - (button[1] + size) in 0..size / 2 && home.window.decorView.width - (button[0] + size) in 0..size / 2)
            }
            shot(home, name)
        }

        // Over the home screen open the tenant's announcement and the prompt that the backend holds for anna.
        val opened = mutableMapOf<String, Intent>()
        await("the announcement and the prompt") {
            generateSequence { shadowOf(home).nextStartedActivity }.forEach { opened[it.component!!.className] = it }
            opened.keys.containsAll(listOf(AnnouncementActivity::class.java.name, UrlPromptActivity::class.java.name))
        }
        val announcement = start(opened.getValue(AnnouncementActivity::class.java.name))
        assertEquals(app.getString(R.string.tenant_url) + "/announcements/ann-1", shadowOf(announcement.webView()).lastLoadedUrl)
        val prompt = start(opened.getValue(UrlPromptActivity::class.java.name))
        val promptView = prompt.webView()
        val promptPage = shadowOf(promptView).lastLoadedUrl
        // The user taps the page's Done link: the app records it, and the backend offers the prompt no more.
        val done = Regex("""<a href="([^"]+)">Done</a>""").find(URL(promptPage).readText())!!.groupValues[1]
        shadowOf(promptView).webViewClient.shouldOverrideUrlLoading(promptView, URL(URL(promptPage), done).toString())
        await("the prompt closes once its event is recorded") { prompt.isFinishing }
        val prompts = URL(app.getString(R.string.tenant_url) + "/api/2/prompts").openConnection()
            .apply { setRequestProperty("Authorization", "Token token-anna") }.getInputStream().reader().readText()
        assertEquals("""{"prompts": []}""", prompts)

        // A group chat made through the app's group creation: anna's message reaches its room on the chat server.
        val creation = ChatComponentProvider[app].chatViewModelProviderFactory().create(GroupChatCreationViewModel::class.java)
        var created: BaseActivityEvent.FinishWithResult? = null
        creation.events.subscribe { if (it is BaseActivityEvent.FinishWithResult) created = it }
        creation.initialize(preventOpeningChat = true)
        creation.onUserClicked("1002")
        creation.onNextButtonClicked()
        creation.onGroupChatTitleInputChanged("Bakers")
        creation.onNextButtonClicked()
        await("the new group") { created != null }
        val groupId = created!!.intent!!.getStringExtra(GroupChatCreationActivity.EXTRA_CHAT_ID)!!.removePrefix(ChatId.GROUP_PREFIX)
        val chat = XMPPSessionService().also { ChatComponentProvider[app].chatServiceSubcomponent.inject(it) }
        chat.messageRepository.sendMessageToGroupChat(groupId, OutgoingMessage(queryId = "q-bakers", body = "Bread at six"))
        val room = JID("$groupId@muclight.localhost")
        await("the message in the group's archive") { chat.chatActions.fetchMessages(room, true, 10).blockingGet().any { it.body == "Bread at six" } }
        assertEquals("Bread at six", chat.chatActions.fetchInbox(false).blockingGet().single { it.snippet.chat == room }.snippet.body)
    }

    private fun Activity.webView() = window.decorView.find { it is WebView } as WebView

    private fun View.drawn() = isShown && width > 0 && height > 0 && scaleX == 1f && background != null

    private fun View.shows(text: String) = find { it is TextView && it.isShown && it.text.toString() == text } != null

    /** The web page's part: the login form posted for a seed user, ending in the redirect the app reads. */
    private fun submitLoginForm(page: String, username: String, password: String): String {
        val form = URL(page).readText()
        val action = Regex("""<form method="post" action="([^"]+)"""").find(form)!!.groupValues[1]
        val post = URL(URL(page), action).openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        post.outputStream.use { it.write("username=$username&password=$password".toByteArray()) }
        assertEquals(302, post.responseCode)
        return post.getHeaderField("Location")
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun next(activity: Activity): Intent {
        var intent: Intent? = null
        await("${activity.localClassName} starts a screen") { shadowOf(activity).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            step()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            Thread.sleep(100)
        }
    }

    /** 100 ms of the device: the main thread runs one task at a time while the app's background threads go on. */
    private fun step() {
        deviceOnline()
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        val looper = shadowOf(Looper.getMainLooper())
        while (!looper.isIdle) looper.runOneTask().also { Thread.sleep(1) }
    }

    private val online = mutableSetOf<ConnectivityManager.NetworkCallback>()

    /** The device is online: as Android does, each new default network callback hears of the active network. */
    private fun deviceOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        (shadowOf(connectivity).networkCallbacks - online).forEach { online += it; it.onAvailable(connectivity.activeNetwork!!) }
    }

    private fun Activity.firstList(): RecyclerView? = window.decorView.find { it is RecyclerView && it.isShown } as RecyclerView?

    private fun View.find(match: (View) -> Boolean): View? = when {
        match(this) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(match) }
        else -> null
    }

    private fun shot(activity: Activity, name: String) {
        step()
        // As the device's screen does, each frame is drawn, which also moves the views' animations on.
        activity.window.decorView.screenshot(name, frames = 10) { step() }
    }

    companion object {
        private val servers = mutableListOf<Process>()

        private fun server(vararg command: String) = ProcessBuilder(*command).redirectErrorStream(true).start()
            .also { servers += it; it.inputStream.bufferedReader().readLine() }

        private fun freePort() = ServerSocket(0).use { it.localPort }

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Android's runtime always installs a default handler, which the app wraps; a plain JVM has none.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            // The device's key store, which the login's token encryption uses.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(TestAndroidKeyStore())
            val xmppPort = freePort()
            val port = freePort()
            server("python3", "stubs/xmpp/server.py", "--port", "$xmppPort", "--domain", "localhost", "--backend", "http://127.0.0.1:$port")
            val (realtime, realtimePort) = startRealtimeHost(mutableListOf())
            servers += realtime
            server("python3", "stubs/backend/server.py", "--port", "$port", "--quiet", "--realtime", "127.0.0.1:$realtimePort",
                "--xmpp-host", "127.0.0.1", "--xmpp-port", "$xmppPort", "--xmpp-domain", "localhost")
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", "$port")
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.forEach { it.destroy() }
    }
}
