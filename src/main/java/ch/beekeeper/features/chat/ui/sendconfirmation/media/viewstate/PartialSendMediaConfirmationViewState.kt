/*
 * Defines the closed set of immutable values, each holding one slice of the media
 * send-confirmation screen's state: send button, message bar, reply, toolbar, previews, mention
 * suggestions, errors, dialog and the active preview.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.viewstate

import android.net.Uri
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.models.UserSuggestionListItem
import ch.beekeeper.features.chat.ui.sendconfirmation.media.models.MediaError
import ch.beekeeper.features.chat.ui.sendconfirmation.media.models.MediaPreviewData
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.utils.localization.Localizable

/**
 * Because this interface is sealed, a when over it can be exhaustive without an else branch, so
 * adding a variant forces each such when to handle it.
 */
sealed interface PartialSendMediaConfirmationViewState {
    data class SendButton(val data: SendButtonState) : PartialSendMediaConfirmationViewState

    data class MessageBarViewState(val data: MessageBarState) : PartialSendMediaConfirmationViewState

    data class Replying(val repliedMessage: RepliedMessage?) : PartialSendMediaConfirmationViewState

    data class Toolbar(val title: Localizable?) : PartialSendMediaConfirmationViewState

    /**
     * The visible flag and the preview list are independent, so previews can be hidden while the
     * list is non-empty.
     */
    data class MediaPreviews(val visible: Boolean, val data: List<MediaPreviewData>) :
        PartialSendMediaConfirmationViewState

    /**
     * The two loading flags are separate fields, and nothing here stops both from being true at
     * once.
     */
    data class MentionsSuggestions(
        val suggestions: List<UserSuggestionListItem>,
        val isLoadingItems: Boolean,
        val isLoadingMoreItems: Boolean,
    ) : PartialSendMediaConfirmationViewState

    data class MessageErrorState(val error: Localizable?) : PartialSendMediaConfirmationViewState

    data class MediaListErrorState(val error: Localizable?) : PartialSendMediaConfirmationViewState

    /**
     * The null default lets Dialog() be built with no arguments.
     */
    data class Dialog(val data: DialogConfig? = null) : PartialSendMediaConfirmationViewState

    data class RemoveMediaButton(val data: Boolean) : PartialSendMediaConfirmationViewState

    /**
     * Nothing here ties uri, isLoading and error together, so a loading preview may still carry a
     * uri or an error.
     */
    data class ActivePreview(val uri: Uri?, val isLoading: Boolean, val isVideo: Boolean, val error: MediaError?) :
        PartialSendMediaConfirmationViewState
}
