/*
 * Turns a stream of partial updates into the next full chat screen state. Each incoming
 * PartialChatViewState subtype is matched to one slot of ChatViewState, and a copy of the previous
 * state is returned with only that slot swapped. The input state is never mutated, so an older
 * state object stays valid after a reduction.
 */
package ch.beekeeper.features.chat.ui.chat.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

/**
 * Pure reducer: each partial state type replaces exactly one field of the chat state.
 */
object ChatViewStateReducer : ViewStateReducer<ChatViewState, PartialChatViewState> {

    /**
     * Used as an expression without an else, this when must cover every subtype, so a new
     * PartialChatViewState subtype fails to compile until it gets a branch here. Most slots share
     * their type's name, but MessageBarState lands in messageBarStateFromChatState and Dialog
     * lands in contextMenuDialog. For example, reducing a state with a MessagesLoading partial
     * returns a copy in which only messagesLoading holds the new object, and messages, toolbar and
     * every other slot keep their previous values.
     */
    override fun reduce(state: ChatViewState, partialState: PartialChatViewState): ChatViewState =
        when (partialState) {
            is PartialChatViewState.MessagesLoading -> state.copy(messagesLoading = partialState)
            is PartialChatViewState.Messages -> state.copy(messages = partialState)
            is PartialChatViewState.FloatingDate -> state.copy(floatingDate = partialState)
            is PartialChatViewState.JumpToBottomButtonVisible -> state.copy(jumpToBottomButtonVisible = partialState)
            is PartialChatViewState.JumpToBottomButtonBadgeVisible -> state.copy(jumpToBottomButtonBadgeVisible = partialState)
            is PartialChatViewState.MessageBarState -> state.copy(messageBarStateFromChatState = partialState)
            is PartialChatViewState.SelectedInputOptionIndex -> state.copy(selectedInputOptionIndex = partialState)
            is PartialChatViewState.AttachmentPickerOptions -> state.copy(attachmentPickerOptions = partialState)
            is PartialChatViewState.VoiceMessagePlaybackState -> state.copy(voiceMessagePlaybackState = partialState)
            is PartialChatViewState.VoiceRecordingState -> state.copy(voiceRecordingState = partialState)
            is PartialChatViewState.HasTextToSend -> state.copy(hasTextToSend = partialState)
            is PartialChatViewState.Replying -> state.copy(replying = partialState)
            is PartialChatViewState.MentionsSuggestions -> state.copy(mentionsSuggestions = partialState)
            is PartialChatViewState.Toolbar -> state.copy(toolbar = partialState)
            is PartialChatViewState.ChatProgressBar -> state.copy(chatProgressBar = partialState)
            is PartialChatViewState.Dialog -> state.copy(contextMenuDialog = partialState)
            is PartialChatViewState.ErrorState -> state.copy(errorState = partialState)
            is PartialChatViewState.ActionLoading -> state.copy(actionLoading = partialState)
            is PartialChatViewState.ChatsConnectionBarState -> state.copy(chatsConnectionBarState = partialState)
        }
}
