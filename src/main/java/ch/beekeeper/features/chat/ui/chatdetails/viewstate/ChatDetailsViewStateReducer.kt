/*
 * Folds one partial chat-details update into the full state by replacing the single field that
 * matches its subtype. The incoming partial becomes the new slice as it is, so its data overrides
 * the previous value without any merging.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object ChatDetailsViewStateReducer :
    ViewStateReducer<ChatDetailsViewState, PartialChatDetailsViewState> {

    /**
     * Each branch copies the state with one field swapped, so an update such as Muted leaves the
     * other eleven slices untouched. It still changes the notification label, subtext and icon,
     * because those getters read the muted slice.
     */
    override fun reduce(
        state: ChatDetailsViewState,
        partialState: PartialChatDetailsViewState
    ): ChatDetailsViewState = when (partialState) {
        is PartialChatDetailsViewState.PageLoading -> state.copy(
            pageLoading = partialState
        )
        is PartialChatDetailsViewState.ActionLoading -> state.copy(
            actionLoading = partialState
        )
        is PartialChatDetailsViewState.MembersLoading -> state.copy(
            membersLoading = partialState
        )
        is PartialChatDetailsViewState.Permissions -> state.copy(
            permissions = partialState
        )
        is PartialChatDetailsViewState.Title -> state.copy(
            title = partialState
        )
        is PartialChatDetailsViewState.Description -> state.copy(
            description = partialState
        )
        is PartialChatDetailsViewState.Avatar -> state.copy(
            avatar = partialState
        )
        is PartialChatDetailsViewState.Muted -> state.copy(
            muted = partialState
        )
        is PartialChatDetailsViewState.Archived -> state.copy(
            archived = partialState
        )
        is PartialChatDetailsViewState.Dialog -> state.copy(
            dialog = partialState
        )
        is PartialChatDetailsViewState.Members -> state.copy(
            members = partialState
        )
        is PartialChatDetailsViewState.CanBecomeAdmin -> state.copy(
            canBecomeAdmin = partialState
        )
    }
}
