package ch.beekeeper.sdk.ui.domains.videocall

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.app.deviceOnline
import ch.beekeeper.app.endChatService
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.components.ChatComponentProvider
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.sdk.core.authentication.model.AccountExitReason
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.ui.Screens
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.TENANT
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase
import ch.beekeeper.sdk.ui.storeAccount
import ch.beekeeper.sdk.ui.tapToolbarAction
import ch.beekeeper.sdk.ui.texts
import ch.beekeeper.sdk.ui.unlockWithPin
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.signIn
import io.getstream.video.android.core.StreamVideo
import io.getstream.video.android.model.StreamCallId
import io.getstream.video.android.model.User
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The video call client that the app starts for its signed-in user, and incoming calls. */
@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class VideoCallTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val ui by lazy { UIComponentProvider.get(app) }

    @Before
    fun setUp() {
        // With the chat server: a chat that the app can't set up (offline) closes at once.
        StubBackend.start(chat = true)
        app.deviceOnline()
        // The sign-in serves the chat session service that the signed-in app binds.
        ui.signIn()
    }

    /**
     * The chat service ends with the test, once connected: one left connected takes the chat server's resource from the
     * next test's, and a connect that the end breaks off reports its error on the next test's main thread.
     */
    @After
    fun endChatService() {
        val end = System.currentTimeMillis() + 60_000
        while (!ChatComponentProvider[app].xmppConnectionMonitor().currentXmppState.isConnected() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        app.endChatService()
    }

    /** The user that a call token of the call token service is for. */
    private fun tokenUser(token: String) = JSONObject(String(Base64.getUrlDecoder().decode(token.split(".")[1]))).getString("user_id")

    @Test
    fun `the call client starts for the signed-in user with a token of the call token service`() {
        // The client starts once the session load has ended; after an earlier test's switch, the one before is ben's.
        val end = System.currentTimeMillis() + 60_000
        while (runCatching { StreamVideo.instance().user.id }.getOrNull() != "1001" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val client = StreamVideo.instance()
        assertEquals("1001" to "Anna Keller", client.user.id to client.user.name)
        assertEquals("1001", tokenUser(client.token))
    }

    @Test
    fun `an incoming call for the user shows its notification`() {
        StreamVideo.ring(StreamCallId("default", "call-from-ben"), User("1002", "Ben Meier"), listOf("1001", "1002"))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .last { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Ben Meier" }
        assertEquals("Incoming call", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    private fun notificationTitles() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() }

    /**
     * The switch as the Account screen makes it, with the screens served as the clock moves: an open screen's pending
     * frame holds back the main thread's plain posts (the push token's answer among them) until the frame is drawn.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun Screens.switchTo(userId: String) {
        val switch = GlobalScope.async(Dispatchers.IO) {
            ui.switchAccountUseCase()(SwitchAccountUseCase.Params(AccountExitReason.AccountSwitch, AccountName(TENANT, userId))).getOrThrow()
            // The screens' auth manager loads the session again; the load waits for one in progress.
            ui.loadUserSessionUseCase()(LoadUserSessionUseCase.Params(isAppInForeground = true))
        }
        await("the switch to $userId") { switch.isCompleted }
        switch.getCompleted()
        assertEquals(userId, ui.sessionManager().userCredentials.userId)
    }

    @Test
    fun `a call started from a chat opens the call screen and joins it, and an account switch resets the client`() {
        ui.unlockWithPin()
        ui.storeAccount("token-ben")
        val screens = Screens()
        // A chat that was never loaded opens only with the chat server connected; offline it closes at once.
        screens.await("the chat server connected") { ChatComponentProvider[app].xmppConnectionMonitor().currentXmppState.isConnected() }
        val chat = screens.start(ChatActivity.IntentBuilder().userId("1002").build(app))
        screens.await("ben's chat") { "Ben Meier" in chat.window.decorView.texts() }
        // The call buttons show once the bar is laid out again with the menu that the chat fills.
        screens.await("the chat's bar laid out") { !chat.window.decorView.isLayoutRequested }
        chat.tapToolbarAction(app.getString(R.string.chat_menu_video_call))
        val callScreen = screens.open(VideoCallActivity::class.java)
        screens.await("the outgoing call's notification") { "Calling Ben Meier" in notificationTitles() }

        screens.switchTo("1002")
        screens.await("the call screen closes") { callScreen.isDestroyed }
        assertTrue("Calling Ben Meier" !in notificationTitles())
        assertEquals("1002", StreamVideo.instance().user.id)
        screens.switchTo("1001")
        screens.close()
    }
}
