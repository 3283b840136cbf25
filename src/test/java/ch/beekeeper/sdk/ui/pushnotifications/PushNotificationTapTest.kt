package ch.beekeeper.sdk.ui.pushnotifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.TENANT
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.Screens
import ch.beekeeper.sdk.ui.signIn
import ch.beekeeper.sdk.ui.texts
import ch.beekeeper.sdk.ui.unlockWithPin
import com.google.firebase.messaging.RemoteMessage
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A chat push tapped in a process of its own: no earlier test's account switch is still storing the tenant config. */
@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class PushNotificationTapTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val ui by lazy { UIComponentProvider.get(app) }
    private val notifications by lazy { app.getSystemService(NotificationManager::class.java) }
    private val notificationManager by lazy { shadowOf(notifications) }

    @Before
    fun setUp() {
        StubBackend.start()
        ui.signIn()
        ui.unlockWithPin()
    }

    /** A push as FCM delivers it to the app's messaging service. */
    private fun push(category: String, url: String, title: String, message: String) =
        Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(
            RemoteMessage(mapOf("user_id" to "1001", "category" to category, "url" to url, "title" to title, "message" to message))
        )

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private val shown get() = notificationManager.allNotifications.filter { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }

    @Test
    fun `tapping a chat push opens that chat`() {
        await("the tenant's chats are on") { ui.featureFlags().areChatsEnabled() }
        push("chats", "http://$TENANT/chats/g-1", "Lunch crew", "Pizza at noon?")
        await("the chat push shows") { shown.isNotEmpty() }
        shown.single().contentIntent.send()
        val screens = Screens()
        val chat = screens.open(ChatActivity::class.java)
        screens.await("the chat shows its title") { chat.title == "Lunch crew" || "Lunch crew" in chat.window.decorView.texts() }
        screens.close()
    }
}
