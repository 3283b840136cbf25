/*
 * Merges one partial update into the current screen state by replacing only the matching slice and
 * leaving the other three as they were.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object NotificationsViewStateReducer : ViewStateReducer<NotificationsViewState, PartialNotificationsViewState> {

	/**
	 * Exhaustive over the sealed interface, so adding a subtype needs a branch here before it
	 * compiles.
	 */
	override fun reduce(
		state: NotificationsViewState,
		partialState: PartialNotificationsViewState,
	): NotificationsViewState = when (partialState) {
		is PartialNotificationsViewState.Notifications -> state.copy(notifications = partialState)
		is PartialNotificationsViewState.DataLoading -> state.copy(dataLoading = partialState)
		is PartialNotificationsViewState.ActionLoading -> state.copy(actionLoading = partialState)
		is PartialNotificationsViewState.Dialog -> state.copy(dialog = partialState)
	}
}
