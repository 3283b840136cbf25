/*
 * Partial updates for the send-files confirmation screen. Each subtype carries the new value for
 * one part of the view: toolbar title, dialog, send button, reply, message bar, file previews,
 * error labels or mention suggestions. The sealed interface lets a `when` over these updates be
 * checked for exhaustiveness.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate

import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.models.UserSuggestionListItem
import ch.beekeeper.features.chat.ui.sendconfirmation.files.models.FilePreviewData
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.utils.localization.Localizable

sealed interface PartialSendFilesConfirmationViewState {
    data class Toolbar(val title: Localizable?) : PartialSendFilesConfirmationViewState
    /**
     * `Dialog()`, built with its default, carries a null config.
     */
    data class Dialog(val data: DialogConfig? = null) : PartialSendFilesConfirmationViewState
    data class SendButton(val data: SendButtonState) : PartialSendFilesConfirmationViewState

    data class Replying(val repliedMessage: RepliedMessage?) : PartialSendFilesConfirmationViewState
    data class MessageBarViewState(val data: MessageBarState) : PartialSendFilesConfirmationViewState
    data class FilePreviews(val data: List<FilePreviewData>) : PartialSendFilesConfirmationViewState
    /**
     * Error labels hold a nullable `Localizable`, so an update can also carry no error text.
     */
    data class FileListErrorLabel(val error: Localizable?) : PartialSendFilesConfirmationViewState

    data class MessageErrorLabel(val error: Localizable?) : PartialSendFilesConfirmationViewState

    /**
     * Carries the suggestion list with two separate loading flags, so a first load and a load of
     * further items can be told apart.
     */
    data class MentionsSuggestions(
        val suggestions: List<UserSuggestionListItem>,
        val isLoadingItems: Boolean,
        val isLoadingMoreItems: Boolean,
    ) : PartialSendFilesConfirmationViewState
}
