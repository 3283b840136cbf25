package ch.beekeeper.sdk.ui.domains.videocall

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.app.deviceOnline
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.features.chat.xmpp.XMPPSessionService
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.signIn
import io.getstream.video.android.core.StreamVideo
import io.getstream.video.android.model.StreamCallId
import io.getstream.video.android.model.User
import java.util.Base64
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    @Test
    fun `the call client starts for the signed-in user with a token of the call token service`() {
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
}
