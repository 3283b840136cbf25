/*
 * Folds one partial state into the screen state. Each incoming partial replaces only the field of
 * its own type through copy and leaves all other fields as they were. For two partials of the same
 * type, the later one wins. The when is an expression with no else branch, so adding a new partial
 * subtype will not compile until it gets a branch here.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

/**
 * A stateless object, so one instance can serve every screen state; it keeps nothing between
 * calls.
 */
object SendGalleryMediaConfirmationViewStateReducer :
    ViewStateReducer<SendGalleryMediaConfirmationViewState, PartialSendMediaConfirmationViewState> {

    /**
     * Returns a new state and never changes the one passed in. A SendButton partial only replaces
     * the private field, so sendButtonState still reports SEND_DISABLED while either error field
     * is non-null.
     */
    override fun reduce(
        state: SendGalleryMediaConfirmationViewState,
        partialState: PartialSendMediaConfirmationViewState,
    ): SendGalleryMediaConfirmationViewState = when (partialState) {
        is PartialSendMediaConfirmationViewState.Toolbar -> state.copy(
            toolbar = partialState
        )

        is PartialSendMediaConfirmationViewState.SendButton -> state.copy(
            sendButtonFromSendMediaState = partialState
        )

        is PartialSendMediaConfirmationViewState.RemoveMediaButton -> state.copy(
            removeMediaButton = partialState
        )

        is PartialSendMediaConfirmationViewState.MediaListErrorState -> state.copy(
            mediaListErrorState = partialState
        )

        is PartialSendMediaConfirmationViewState.ActivePreview -> state.copy(
            activePreview = partialState
        )

        is PartialSendMediaConfirmationViewState.MediaPreviews -> state.copy(
            mediaPreviews = partialState
        )

        is PartialSendMediaConfirmationViewState.MessageErrorState -> state.copy(
            messageErrorState = partialState
        )

        is PartialSendMediaConfirmationViewState.MessageBarViewState -> state.copy(
            messageBarViewState = partialState
        )

        is PartialSendMediaConfirmationViewState.Replying -> state.copy(
            replying = partialState
        )

        is PartialSendMediaConfirmationViewState.MentionsSuggestions -> state.copy(
            mentionsSuggestions = partialState
        )

        is PartialSendMediaConfirmationViewState.Dialog -> state.copy(
            dialog = partialState
        )
    }
}
