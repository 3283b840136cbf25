/*
 * Combines four partial slices into one notifications screen state and derives from them which
 * loading or empty-state widgets show.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewstate

data class NotificationsViewState(
	val notifications: PartialNotificationsViewState.Notifications,
	val dataLoading: PartialNotificationsViewState.DataLoading,
	val actionLoading: PartialNotificationsViewState.ActionLoading,
	val dialog: PartialNotificationsViewState.Dialog,
) {
	val loadingSpinnerVisible: Boolean get() = dataLoading.data && notifications.data.isEmpty()
	val footerLoadingSpinnerVisible: Boolean get() = dataLoading.data && notifications.data.isNotEmpty()
	/**
	 * Also true whenever actionLoading is set, even with an empty list, where the centre spinner
	 * would otherwise be the only loading cue.
	 */
	val progressBarVisible: Boolean get() = (dataLoading.data && notifications.data.isNotEmpty()) || actionLoading.data
	val emptyStateVisible: Boolean get() = !dataLoading.data && notifications.data.isEmpty()
}
