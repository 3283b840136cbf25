/*
 * Defines a sealed set of update types for the chat screen, where each type carries one slice of
 * state: message loading and content, the floating date, jump-to-bottom controls, the message bar
 * and its input options, voice playback and recording, replies, mention suggestions, the toolbar,
 * progress, dialogs, errors and the connection bar.
 */
package ch.beekeeper.features.chat.ui.chat.viewstate

import android.net.Uri
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.models.AttachmentType
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.features.chat.ui.chat.models.UserSuggestionListItem
import ch.beekeeper.features.chat.ui.chat.models.VoiceRecordingState as DomainVoiceRecordingState
import ch.beekeeper.features.chat.ui.inbox.models.ChatsConnectionBar
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.utils.localization.Localizable

/**
 * Because the interface is sealed, a `when` over these types can be exhaustive without an else
 * branch.
 */
sealed interface PartialChatViewState {

    data class MessagesLoading(
        val top: Boolean = false,
        val bottom: Boolean = false,
        val initial: Boolean = false,
    ) : PartialChatViewState {

        /**
         * True when any of the three flags is set, so MessagesLoading(bottom = true) counts as
         * loading while the default instance does not.
         */
        val isLoading: Boolean
            get() = top || bottom || initial
    }

    data class Messages(val data: List<MessageListItem>) : PartialChatViewState

    data class FloatingDate(val data: Localizable) : PartialChatViewState

    data class JumpToBottomButtonVisible(val data: Boolean) : PartialChatViewState

    data class JumpToBottomButtonBadgeVisible(val data: Boolean) : PartialChatViewState

    /**
     * The property type is fully qualified because the model class has the same simple name,
     * MessageBarState, as this wrapper.
     */
    data class MessageBarState(
        val data: ch.beekeeper.features.chat.ui.chat.models.MessageBarState,
    ) : PartialChatViewState

    data class SelectedInputOptionIndex(val data: Int?) : PartialChatViewState

    data class AttachmentPickerOptions(val visible: Boolean, val data: List<AttachmentType>) :
        PartialChatViewState

    data class VoiceMessagePlaybackState(
        val messageId: MessageId?,
        val data: MessageVoiceRecordingState?,
    ) : PartialChatViewState

    /**
     * The model type is imported as DomainVoiceRecordingState so that it does not clash with the
     * name of this wrapper class.
     */
    data class VoiceRecordingState(
        val data: DomainVoiceRecordingState?,
    ) : PartialChatViewState

    data class HasTextToSend(
        val data: Boolean,
    ) : PartialChatViewState

    data class Replying(val repliedMessage: RepliedMessage?) : PartialChatViewState

    data class MentionsSuggestions(
        val suggestions: List<UserSuggestionListItem>,
        val isLoadingItems: Boolean,
        val isLoadingMoreItems: Boolean,
    ) : PartialChatViewState

    data class Toolbar(
        val title: Localizable?,
        val subtitle: Localizable?,
        val avatar: ChatAvatar?,
    ) : PartialChatViewState {

        /**
         * An avatar is either an Avatar, whose URL may be null and which can be shown grayed out,
         * or Disabled, which holds no data.
         */
        sealed interface ChatAvatar {
            data class Avatar(val url: Uri?, val grayedOut: Boolean) : ChatAvatar

            data object Disabled : ChatAvatar
        }
    }

    data class ChatProgressBar(val percentage: Float?) : PartialChatViewState

    data class Dialog(
        val config: DialogConfig?,
    ) : PartialChatViewState

    data class ErrorState(
        val error: Localizable?,
    ) : PartialChatViewState

    data class ActionLoading(
        val data: Boolean,
    ) : PartialChatViewState

    data class ChatsConnectionBarState(
        val data: ChatsConnectionBar,
    ) : PartialChatViewState
}
