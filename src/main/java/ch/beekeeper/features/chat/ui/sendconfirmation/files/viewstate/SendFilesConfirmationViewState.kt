/*
 * Holds the whole UI state of a file-send confirmation screen as a set of partial-state slices,
 * and works out the send button state from them. An error in the file list or the message always
 * disables sending, whatever the stored button slice says.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate

import ch.beekeeper.features.chat.ui.chat.models.SendButtonState

data class SendFilesConfirmationViewState(
    val toolbar: PartialSendFilesConfirmationViewState.Toolbar,
    private val sendButtonStateFromSendFilesState: PartialSendFilesConfirmationViewState.SendButton,
    val filePreviews: PartialSendFilesConfirmationViewState.FilePreviews,
    val fileListErrorLabel: PartialSendFilesConfirmationViewState.FileListErrorLabel,
    val messageErrorLabel: PartialSendFilesConfirmationViewState.MessageErrorLabel,
    val messageBarViewState: PartialSendFilesConfirmationViewState.MessageBarViewState,
    val replying: PartialSendFilesConfirmationViewState.Replying,
    val mentionsSuggestions: PartialSendFilesConfirmationViewState.MentionsSuggestions,
    val dialog: PartialSendFilesConfirmationViewState.Dialog = PartialSendFilesConfirmationViewState.Dialog(),
) {
    /**
     * Example: a non-null messageErrorLabel.error gives SEND_DISABLED even when the stored slice
     * allows sending. Only when both errors are null does the stored slice's data pass through.
     */
    val sendButtonState: SendButtonState
        get() = if (fileListErrorLabel.error != null || messageErrorLabel.error != null) {
            SendButtonState.SEND_DISABLED
        } else {
            sendButtonStateFromSendFilesState.data
        }
}
