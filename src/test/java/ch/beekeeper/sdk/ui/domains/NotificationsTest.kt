package ch.beekeeper.sdk.ui.domains

import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationsTest : DomainsTest() {

    private fun notifications(count: Int = 2): NotificationsViewModel =
        ui.uiViewModelProviderFactory().create(NotificationsViewModel::class.java).apply {
            initialize()
            onStart()
            settle({ currentViewState.notifications.data.size == count })
            settle(millis = 1_000)
        }

    private fun NotificationsViewModel.opened() = currentViewState.notifications.data.map { it.isOpened }

    @Test
    fun `marking all as read asks first, reaches the backend and sticks`() {
        signIn("ben", "1002")
        val list = notifications()
        assertEquals(listOf(false, false), list.opened())

        list.onMarkAllAsReadButtonClicked()
        val dialog = list.currentViewState.dialog.data
        assertNotNull(dialog)
        list.onDialogEvent(dialog!!.dialogId, AlertDialogButtonClicked(AlertDialogButtonClicked.Button.POSITIVE))
        settle({ list.opened() == listOf(true, true) })

        // The list marks them at once; the backend call lands a little later.
        val backend = { CoreComponentProvider[app].notificationServiceProvider().fetchNotifications(null, 10).blockingGet().map { it.isOpened } }
        settle({ backend() == listOf(true, true) })
        assertEquals(listOf(true, true), backend())
        assertEquals(listOf(true, true), notifications().opened())
    }

    @Test
    fun `opening a link notification marks it read here and on the backend and opens its link`() {
        signIn()
        val list = notifications()
        val events = list.events.test()
        // The seed's link (URI) notification is anna's newest.
        val first = list.currentViewState.notifications.data.first()

        list.onNotificationClicked(first.id)
        settle({ list.opened().first() && events.values().isNotEmpty() })

        assertEquals(listOf(true, false), list.opened())
        assertTrue((events.values().single() as BaseActivityEvent.HandleLink).url.toString().startsWith(first.url.toString()))
        val backend = { CoreComponentProvider[app].notificationServiceProvider().fetchNotifications(null, 10).blockingGet().map { it.isOpened } }
        settle({ backend() == listOf(true, false) })
        assertEquals(listOf(true, false), backend())
    }
}
