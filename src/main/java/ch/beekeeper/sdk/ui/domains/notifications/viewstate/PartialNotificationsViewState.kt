/*
 * Defines the four update types the reducer accepts, each wrapping one slice of the notifications
 * screen state in its data field.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewstate

import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.domains.notifications.models.Notification

sealed interface PartialNotificationsViewState {
	data class Notifications(val data: List<Notification>) : PartialNotificationsViewState
	/**
	 * Together with the list's emptiness, decides between the centre spinner, footer spinner and
	 * empty state.
	 */
	data class DataLoading(val data: Boolean) : PartialNotificationsViewState
	data class ActionLoading(val data: Boolean) : PartialNotificationsViewState
	data class Dialog(val data: AlertDialogConfig?) : PartialNotificationsViewState
}
