/*
 * Robolectric tests of chat and stream pushes. SignedInPushes signs Anna in against StubBackend
 * with its chat server and unlocks with her PIN. It gives subclasses push(), which builds the
 * messaging service and hands it a RemoteMessage whose data is the given category, URL, title and
 * message for user 1001, and an await that polls the main looper with a 10 s deadline. Posted
 * notifications are read from Robolectric's notification manager shadow and split by
 * FLAG_GROUP_SUMMARY into shown pushes and group summaries; the test checks both, dismisses one,
 * reads the push store and then adds Ben's account.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.TENANT
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.ui.Screens
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity
import ch.beekeeper.sdk.ui.domains.account.AccountActivity
import ch.beekeeper.sdk.ui.logIn
import ch.beekeeper.sdk.ui.signIn
import ch.beekeeper.sdk.ui.tapComposeNode
import ch.beekeeper.sdk.ui.texts
import ch.beekeeper.sdk.ui.unlockWithPin
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Anna signed in with her PIN made; pushes as FCM delivers them to the app's messaging service. */
@RunWith(AndroidStartRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
abstract class SignedInPushes {

    protected val app: Application = ApplicationProvider.getApplicationContext()
    protected val ui by lazy { UIComponentProvider.get(app) }
    protected val notifications by lazy { app.getSystemService(NotificationManager::class.java) }
    protected val notificationManager by lazy { shadowOf(notifications) }

    @Before
    fun setUp() {
        // With the chat server: a chat that the app can't set up (offline) closes at once.
        StubBackend.start(chat = true)
        ui.signIn()
        ui.unlockWithPin()
    }

    /** A push as FCM delivers it to the app's messaging service. */
    protected fun push(category: String, url: String, title: String, message: String) =
        Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(
            RemoteMessage(mapOf("user_id" to "1001", "category" to category, "url" to url, "title" to title, "message" to message))
        )

    /**
     * done is checked before each pass, so a condition already true returns without idling;
     * otherwise each 10 ms pass idles the main looper, and the check fails with the given text
     * once 10 s have passed.
     */
    protected fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Kotlin's infix and binds tighter than ==, so this keeps the notifications whose summary bit
     * is clear.
     */
    protected val shown get() = notificationManager.allNotifications.filter { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }
}

class PushNotificationsTest : SignedInPushes() {

    private val summaries get() = notificationManager.allNotifications.filter { it.flags and Notification.FLAG_GROUP_SUMMARY != 0 }
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    /**
     * Opens the store on the app's Realm factory, reads it and closes it again through use; only
     * the messages are compared.
     */
    private fun stored() = PushNotificationStorage(ui.appRealmFactory()).use { it.getNotifications() }.map { it.message }

    @Test
    fun `pushes of several categories show with their summaries, a dismissed one leaves the store, then an account is added`() {
        push("chats", "http://$TENANT/chats/g-1", "Lunch crew", "Pizza at noon?")
        // Each category gets its own summary: one push gives one shown and one summary, a push of
        // a second category two of each.
        await("the chat push shows") { shown.size == 1 && summaries.size == 1 }
        push("streams", "http://$TENANT/posts/101", "General", "Fresh bread today")
        await("the streams push shows") { shown.size == 2 && summaries.size == 2 }
        assertEquals(listOf("Pizza at noon?", "Fresh bread today"), shown.map { it.text() })
        assertEquals(
            listOf(R.string.push_notifications_summary_name_conversations, R.string.push_notifications_summary_name_streams).map(app::getString),
            summaries.map { it.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString() },
        )

        // Swiped away: the system removes it and sends its delete intent.
        val streams = shown.last()
        // Cancelling by id and then sending the delete intent does by hand what a swipe makes the
        // system do.
        notifications.activeNotifications.filter { it.notification === streams }.forEach { notifications.cancel(it.id) }
        streams.deleteIntent.send()
        await("the dismissed push leaves the store") { stored() == listOf("Pizza at noon?") }

        val screens = Screens()
        val accounts = screens.start(AccountActivity.IntentBuilder().build(app))
        // The tap is retried until the Compose node exists; runCatching turns a missing node into
        // a failure and another pass.
        screens.await("the Account screen shows") { runCatching { accounts.tapComposeNode("accountPageAddNew", app.getString(R.string.btn_add_another_account)) }.isSuccess }
        screens.open(AuthenticatorActivity::class.java).logIn("ben", "ben-pass")
        // The state is cast, so any state other than FullyAuthenticated reads as null and the wait
        // goes on.
        screens.await("ben's session loads") { (ui.sessionManager().currentState as? SessionState.FullyAuthenticated)?.user?.id == "1002" }
        screens.close()
    }
}
