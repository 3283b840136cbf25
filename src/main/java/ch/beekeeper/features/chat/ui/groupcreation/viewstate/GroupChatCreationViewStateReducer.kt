/*
 * Merges one partial update into the creation view state by replacing only the matching field
 * through copy, leaving every other field as it was.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object GroupChatCreationViewStateReducer :
    ViewStateReducer<GroupChatCreationViewState, PartialGroupChatCreationViewState> {

    /**
     * This when is an expression without an else branch, so it must match every partial subtype. A
     * new partial type therefore needs both a state property and a branch here, and each branch
     * stores the partial object itself rather than its data.
     */
    override fun reduce(
        state: GroupChatCreationViewState,
        partialState: PartialGroupChatCreationViewState
    ): GroupChatCreationViewState = when (partialState) {
        is PartialGroupChatCreationViewState.Dialog -> state.copy(dialog = partialState)
        is PartialGroupChatCreationViewState.BlockingLoading -> state.copy(
            blockingLoading = partialState
        )
        is PartialGroupChatCreationViewState.Filtering -> state.copy(filtering = partialState)
        is PartialGroupChatCreationViewState.Loading -> state.copy(loading = partialState)
        is PartialGroupChatCreationViewState.SelectedUsers -> state.copy(selectedUsers = partialState)
        is PartialGroupChatCreationViewState.VisibleUsers -> state.copy(visibleUsers = partialState)
        is PartialGroupChatCreationViewState.Step -> state.copy(step = partialState)
        is PartialGroupChatCreationViewState.GroupChatAvatar -> state.copy(groupChatAvatar = partialState)
        is PartialGroupChatCreationViewState.AvatarUploadLoading -> state.copy(avatarUploading = partialState)
        is PartialGroupChatCreationViewState.TitleTooLong -> state.copy(titleTooLong = partialState)
    }
}
