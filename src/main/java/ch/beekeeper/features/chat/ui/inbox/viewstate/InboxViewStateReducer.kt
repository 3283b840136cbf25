/*
 * Applies one inbox partial state to the whole inbox state. Each partial type maps to exactly one
 * field, which is replaced in a copy while every other field keeps its value.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object InboxViewStateReducer :
    ViewStateReducer<InboxViewState, PartialInboxViewState> {

    /**
     * The when has no else branch, so adding a PartialInboxViewState subtype stops compilation
     * until a branch is added here. The partial object itself is stored, not unwrapped.
     */
    override fun reduce(
        state: InboxViewState,
        partialState: PartialInboxViewState,
    ): InboxViewState =
        when (partialState) {
            is PartialInboxViewState.InitialLoading -> {
                state.copy(initialLoading = partialState)
            }
            is PartialInboxViewState.LoadingIndicator -> {
                state.copy(loadingIndicator = partialState)
            }
            is PartialInboxViewState.LoadingMore -> {
                state.copy(loadingMore = partialState)
            }
            is PartialInboxViewState.EmptyState -> {
                state.copy(emptyState = partialState)
            }
            is PartialInboxViewState.InboxItems -> {
                state.copy(inboxItems = partialState)
            }
            is PartialInboxViewState.ToolbarActions -> {
                state.copy(toolbarActions = partialState)
            }
            is PartialInboxViewState.Dialog -> {
                state.copy(dialog = partialState)
            }
            is PartialInboxViewState.Filters -> {
                state.copy(filters = partialState)
            }
            is PartialInboxViewState.ChatsConnectionBarState -> {
                state.copy(chatsConnectionBarState = partialState)
            }
        }
}
