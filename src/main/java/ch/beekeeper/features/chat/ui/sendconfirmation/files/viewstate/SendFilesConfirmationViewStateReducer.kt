/*
 * Merges one incoming partial state into the current screen state by replacing the matching slice
 * with copy and leaving all other slices as they were. Each partial-state type maps to one field,
 * so the most recent slice of a kind wins.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object SendFilesConfirmationViewStateReducer :
    ViewStateReducer<SendFilesConfirmationViewState, PartialSendFilesConfirmationViewState> {

    /**
     * Returns a new state instance from the data class copy and does not change the state passed
     * in.
     */
    override fun reduce(
        state: SendFilesConfirmationViewState,
        partialState: PartialSendFilesConfirmationViewState,
    ) = when (partialState) {
        is PartialSendFilesConfirmationViewState.Toolbar -> state.copy(toolbar = partialState)
        is PartialSendFilesConfirmationViewState.SendButton -> state.copy(sendButtonStateFromSendFilesState = partialState)
        is PartialSendFilesConfirmationViewState.FilePreviews -> state.copy(filePreviews = partialState)
        is PartialSendFilesConfirmationViewState.FileListErrorLabel -> state.copy(fileListErrorLabel = partialState)
        is PartialSendFilesConfirmationViewState.MessageErrorLabel -> state.copy(messageErrorLabel = partialState)
        is PartialSendFilesConfirmationViewState.MessageBarViewState -> state.copy(messageBarViewState = partialState)
        is PartialSendFilesConfirmationViewState.Replying -> state.copy(replying = partialState)
        is PartialSendFilesConfirmationViewState.MentionsSuggestions -> state.copy(mentionsSuggestions = partialState)
        is PartialSendFilesConfirmationViewState.Dialog -> state.copy(dialog = partialState)
    }
}
