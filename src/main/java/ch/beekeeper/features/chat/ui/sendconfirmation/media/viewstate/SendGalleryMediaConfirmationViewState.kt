/*
 * Holds the whole screen state for confirming gallery media before sending, with one field per
 * partial-state type, and works out the send button's effective state from the two error fields.
 * The reducer swaps in one field at a time.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.viewstate

import ch.beekeeper.features.chat.ui.chat.models.SendButtonState

/**
 * The dialog field defaults to an empty Dialog(), so the initial state can be built without
 * supplying one.
 */
data class SendGalleryMediaConfirmationViewState(
    val toolbar: PartialSendMediaConfirmationViewState.Toolbar,
    private val sendButtonFromSendMediaState: PartialSendMediaConfirmationViewState.SendButton,
    val removeMediaButton: PartialSendMediaConfirmationViewState.RemoveMediaButton,
    val mediaListErrorState: PartialSendMediaConfirmationViewState.MediaListErrorState,
    val activePreview: PartialSendMediaConfirmationViewState.ActivePreview,
    val mediaPreviews: PartialSendMediaConfirmationViewState.MediaPreviews,
    val messageErrorState: PartialSendMediaConfirmationViewState.MessageErrorState,
    val messageBarViewState: PartialSendMediaConfirmationViewState.MessageBarViewState,
    val replying: PartialSendMediaConfirmationViewState.Replying,
    val mentionsSuggestions: PartialSendMediaConfirmationViewState.MentionsSuggestions,
    val dialog: PartialSendMediaConfirmationViewState.Dialog = PartialSendMediaConfirmationViewState.Dialog(),
) {
    /**
     * The raw send-button field is private, so callers can read only this value. A non-null error
     * in either the media list or the message forces SEND_DISABLED, whatever the button data
     * holds.
     */
    val sendButtonState: SendButtonState
        get() = if (mediaListErrorState.error == null && messageErrorState.error == null) sendButtonFromSendMediaState.data else SendButtonState.SEND_DISABLED
}
