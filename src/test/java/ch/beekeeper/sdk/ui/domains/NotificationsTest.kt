/*
 * Drives the Notifications tab of HomeActivity under Robolectric against the test backend,
 * checking that reading notifications in the UI reaches the backend and stays that way. Each test
 * signs in, reads the backend's opened flags through the core component's notification service,
 * acts on the tab, then polls with settle until the backend flags change. After the activity is
 * closed, the notifications helper builds a new NotificationsViewModel. This confirms that the
 * state the app loads again agrees with the backend.
 */
package ch.beekeeper.sdk.ui.domains

import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.domains.notifications.NotificationsFragment
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity
import ch.beekeeper.sdk.ui.shownToolbar
import ch.beekeeper.sdk.ui.tapSeenText
import ch.beekeeper.sdk.ui.tapToolbarAction
import ch.beekeeper.sdk.ui.textsOnScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class NotificationsTest : DomainsTest() {

    /**
     * Builds a fresh view model from the UI factory, starts it and waits until it lists count
     * notifications; the second settle waits another second so late updates land before opened
     * flags are read.
     */
    private fun notifications(count: Int = 2): NotificationsViewModel =
        ui.uiViewModelProviderFactory().create(NotificationsViewModel::class.java).apply {
            initialize()
            onStart()
            settle({ currentViewState.notifications.data.size == count })
            settle(millis = 1_000)
        }

    /**
     * Opened flags in list order, compared against the backend's flags in the same order.
     */
    private fun NotificationsViewModel.opened() = currentViewState.notifications.data.map { it.isOpened }

    @Test
    fun `marking all as read from the Notifications tab's bar asks first, reaches the backend and sticks`() {
        signIn("ben", "1002")
        // A lambda, so every settle poll blocks on a new fetchNotifications call and sees the
        // backend's current flags rather than the screen's.
        val backend = { CoreComponentProvider[app].notificationServiceProvider().fetchNotifications(null, 10).blockingGet().map { it.isOpened } }
        // Precondition: both start unread, otherwise the later [true, true] would prove nothing.
        assertEquals(listOf(false, false), backend())
        Robolectric.buildActivity(HomeActivity::class.java).setup().use { controller ->
            val home = controller.get()
            home.switchTab<NotificationsFragment>(NotificationsFragment.SCREEN_NAME)
            settle({ home.window.decorView.textsOnScreen().containsAll(listOf("Carla Rossi commented on your post", "Anna Keller likes your post")) })
            assertEquals(app.getString(R.string.title_notifications), home.shownToolbar().title)

            // The action opens a confirmation dialog first; asking finds the latest dialog whose
            // texts include the warning, and the test waits for it before tapping Yes.
            home.tapToolbarAction(app.getString(R.string.btn_mark_all_read))
            val asking = { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { app.getString(R.string.warning_confirm_mark_all_read) in it.textsOnScreen() } }
            settle({ asking() != null })
            asking()!!.tapSeenText(app.getString(R.string.btn_yes))
            // The backend update is asynchronous, so the test polls until both flags flip.
            settle({ backend() == listOf(true, true) })
        }
        assertEquals(listOf(true, true), backend())
        // A new view model, built after the activity is gone, must load the read state as well.
        assertEquals(listOf(true, true), notifications().opened())
    }

    @Test
    fun `tapping a link notification on the Notifications tab marks it read here and on the backend and opens its link`() {
        signIn()
        val backend = { CoreComponentProvider[app].notificationServiceProvider().fetchNotifications(null, 10).blockingGet().map { it.isOpened } }
        Robolectric.buildActivity(HomeActivity::class.java).setup().use { controller ->
            val home = controller.get()
            home.switchTab<NotificationsFragment>(NotificationsFragment.SCREEN_NAME)
            // The seed's link (URI) notification is anna's newest.
            settle({ "Carla Rossi sent you a link" in home.window.decorView.textsOnScreen() })
            home.window.decorView.tapSeenText("Carla Rossi sent you a link")
            // Only the tapped notification, first in the list, turns read; the other stays unread.
            settle({ backend() == listOf(true, false) })
            // Its link is the post's: the post screen is among those started (the app's own prompts after sign-in come too).
            val started = mutableListOf<String?>()
            val post = StreamPostActivity::class.java.name
            // Each poll drains every started activity intent into started, because other
            // activities can be started before the post screen; polling stops once
            // StreamPostActivity's class name is among them.
            settle({ generateSequence { shadowOf(home).nextStartedActivity }.mapTo(started) { it.component?.className }; post in started })
            assertTrue("$started", post in started)
        }
        assertEquals(listOf(true, false), backend())
        assertEquals(listOf(true, false), notifications().opened())
    }
}
