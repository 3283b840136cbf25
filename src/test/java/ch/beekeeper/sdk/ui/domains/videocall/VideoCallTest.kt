package ch.beekeeper.sdk.ui.domains.videocall

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.app.deviceOnline
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.xmpp.XMPPSessionService
import ch.beekeeper.sdk.core.authentication.model.AccountExitReason
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.TENANT
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.onMainLooper
import ch.beekeeper.sdk.ui.signIn
import ch.beekeeper.sdk.ui.storeAccount
import io.getstream.video.android.core.RealtimeConnection
import io.getstream.video.android.core.StreamVideo
import io.getstream.video.android.model.StreamCallId
import io.getstream.video.android.model.User
import java.io.File
import java.util.Base64
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The video call client that the app starts for its user, calls from a chat, incoming calls and the client's reset. */
@RunWith(AndroidStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class VideoCallTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val ui by lazy { UIComponentProvider.get(app) }

    @Before
    fun setUp() {
        StubBackend.start()
        app.deviceOnline()
        // The signed-in app binds the chat session service: as Android does, binding hands its binder to the connection,
        // and unbinding calls no onServiceDisconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        val chatSession = Intent(app, XMPPSessionService::class.java)
        val binder = Robolectric.buildService(XMPPSessionService::class.java, chatSession).create().get().onBind(chatSession)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(chatSession, chatSession.component, binder)
        ui.signIn()
    }

    /** The user that a call token of the call token service is for. */
    private fun tokenUser(token: String) = JSONObject(String(Base64.getUrlDecoder().decode(token.split(".")[1]))).getString("user_id")

    private fun notification(title: String): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .lastOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title }

    private fun <T : Any> await(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            Thread.sleep(20)
        }
    }

    @Test
    fun `the call client starts for the signed-in user with a token of the call token service`() {
        val client = StreamVideo.instance()
        assertEquals("1001" to "Anna Keller", client.user.id to client.user.name)
        assertEquals("1001", tokenUser(client.token))
    }

    @Test
    fun `a video call started from a chat opens the call screen, joins the call and rings the other member`() {
        val chat = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.IntentBuilder().userId("1002").build(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(chat).clickMenuItem(R.id.menu_btn_video_call))
        val intent = await("the call screen starts") { shadowOf(chat).nextStartedActivity }
        assertEquals(VideoCallActivity::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(VideoCallActivity::class.java, intent).setup().get()
        val ringing = await("the calling notification") { notification("Calling Ben Meier") }
        assertEquals(Notification.CATEGORY_CALL, ringing.category)
        assertTrue(!screen.isFinishing)
        shot(screen, "video-call")
        val configuration = IntentCompat.getParcelableExtra(intent, intent.extras!!.keySet().single(), VideoCallActivity.IntentBuilder.CallConfiguration::class.java)!!
        val call = StreamVideo.instance().call(VideoCallManager.CALL_TYPE_DEFAULT, configuration.callId)
        assertEquals(RealtimeConnection.Connected, call.state.connection.value)
        assertEquals(listOf("1001", "1002"), call.state.members.value.map { it.user.id })
    }

    @Test
    fun `an incoming call for the user shows its notification`() {
        StreamVideo.ring(StreamCallId("default", "call-from-ben"), User("1002", "Ben Meier"), listOf("1001", "1002"))
        assertEquals("Incoming call", notification("Ben Meier")!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun `switching accounts starts the call client again for the other user`() {
        ui.storeAccount("token-ben")
        val annas = StreamVideo.instance()
        switchTo(AccountName(TENANT, "1002"))
        val bens = StreamVideo.instance()
        assertNotSame(annas, bens)
        assertEquals("1002", bens.user.id)
        assertEquals("1002", tokenUser(bens.token))
        switchTo(AccountName(TENANT, "1001"))
        assertEquals("1001", StreamVideo.instance().user.id)
    }

    private fun switchTo(target: AccountName) = onMainLooper {
        val current = AccountName(TENANT, ui.sessionManager().userCredentials.userId)
        ui.switchAccountUseCase()(SwitchAccountUseCase.Params(AccountExitReason.AccountSwitch, target, current)).getOrThrow()
        // The screens' auth manager loads the session again once the switch asks for a reload.
        if (ui.sessionManager().currentState is SessionState.AwaitingSessionReload) {
            ui.loadUserSessionUseCase()(LoadUserSessionUseCase.Params(isAppInForeground = true))
        }
    }

    private fun shot(activity: Activity, name: String) {
        val view = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        File("target/screenshots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
