/*
 * Combines separately updated pieces of chat screen state into one state and derives display
 * values from them. Each constructor argument wraps its payload in a PartialChatViewState piece.
 * The computed properties read those payloads on every access, so nothing is cached. The chat's
 * own message bar is private and reaches callers only through messageBarState, which lays voice
 * recording or playback over a Full bar. customKeyboardPrompt builds on that derived bar, while
 * sendButtonState reads the raw one.
 */
package ch.beekeeper.features.chat.ui.chat.viewstate

import ch.beekeeper.clients.shared.sdk.components.chats.usecase.ChatsConnectionState
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.models.VoiceRecordingState
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

data class ChatViewState(
    val messagesLoading: PartialChatViewState.MessagesLoading,
    val actionLoading: PartialChatViewState.ActionLoading,
    val messages: PartialChatViewState.Messages,
    val toolbar: PartialChatViewState.Toolbar,
    val hasTextToSend: PartialChatViewState.HasTextToSend,
    private val messageBarStateFromChatState: PartialChatViewState.MessageBarState,
    val selectedInputOptionIndex: PartialChatViewState.SelectedInputOptionIndex,
    val voiceRecordingState: PartialChatViewState.VoiceRecordingState,
    val chatProgressBar: PartialChatViewState.ChatProgressBar,
    val contextMenuDialog: PartialChatViewState.Dialog,
    val jumpToBottomButtonVisible: PartialChatViewState.JumpToBottomButtonVisible,
    val jumpToBottomButtonBadgeVisible: PartialChatViewState.JumpToBottomButtonBadgeVisible,
    val floatingDate: PartialChatViewState.FloatingDate,
    val attachmentPickerOptions: PartialChatViewState.AttachmentPickerOptions,
    val voiceMessagePlaybackState: PartialChatViewState.VoiceMessagePlaybackState,
    val replying: PartialChatViewState.Replying,
    val errorState: PartialChatViewState.ErrorState,
    val mentionsSuggestions: PartialChatViewState.MentionsSuggestions,
    val chatsConnectionBarState: PartialChatViewState.ChatsConnectionBarState,
) {
    /**
     * Initial loading counts as page loading only while no messages are shown.
     */
    val pageLoading: Boolean
        get() = messagesLoading.initial && messages.data.isEmpty()

    /**
     * Top and bottom spinners need existing messages, so they never overlap the full-page loader.
     */
    val messagesLoadingTop: Boolean
        get() = messagesLoading.top && messages.data.isNotEmpty()

    val messagesLoadingBottom: Boolean
        get() = messagesLoading.bottom && messages.data.isNotEmpty()

    /**
     * Shown for a running action, an empty initial load, or the WaitingForConnection and
     * Synchronizing connection states; other connection states do not show it.
     */
    val mainProgressBar: Boolean
        get() = actionLoading.data ||
            pageLoading ||
            chatsConnectionBarState.data.connectionState == ChatsConnectionState.WaitingForConnection ||
            chatsConnectionBarState.data.connectionState == ChatsConnectionState.Synchronizing

    val customKeyboardPrompt: Localizable?
        get() = if (selectedInputOptionIndex.data != null) {
            StringResLocalizable(R.string.message_input_options_confirmation_prompt)
        } else {
            // Copies the computed property into a local so the type check can smart-cast it, which
            // a custom getter does not allow.
            val messageBarState = messageBarState
            if (messageBarState is MessageBarState.CustomKeyboard) {
                messageBarState.inputOptions?.prompt?.toLocalizable()
            } else {
                null
            }
        }

    val sendButtonState: SendButtonState
        get() = when {
            errorState.error != null -> {
                SendButtonState.SEND_DISABLED
            }
            hasTextToSend.data -> {
                SendButtonState.SEND
            }
            messageBarStateFromChatState.data is MessageBarState.Full -> {
                if (voiceRecordingState.data is VoiceRecordingState.Playback) {
                    if (voiceRecordingState.data.uploaded) {
                        SendButtonState.SEND
                    } else {
                        SendButtonState.SEND_DISABLED
                    }
                } else {
                    SendButtonState.RECORD
                }
            }
            else -> {
                // Any bar other than Full hides the button.
                SendButtonState.HIDDEN
            }
        }

    val messageBarState: MessageBarState
        get() {
            val messageBarState = messageBarStateFromChatState.data

            // Only a Full bar is replaced, by a Recording or Playback bar built from the voice
            // state. Other bars, such as CustomKeyboard, pass through unchanged even during
            // recording.
            return if (messageBarState is MessageBarState.Full) {
                if (voiceRecordingState.data is VoiceRecordingState.Recording) {
                    MessageBarState.Recording(voiceRecordingState.data.label)
                } else if (voiceRecordingState.data is VoiceRecordingState.Playback) {
                    MessageBarState.Playback(
                        state = voiceRecordingState.data.state,
                        label = voiceRecordingState.data.label,
                        offsetPercentage = voiceRecordingState.data.offsetPercentage,
                    )
                } else {
                    messageBarState
                }
            } else {
                messageBarState
            }
        }
}
