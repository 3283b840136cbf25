package ch.beekeeper.features.chat.ui.messageinfo.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object MessageInfoViewStateReducer : ViewStateReducer<MessageInfoViewState, PartialMessageInfoViewState> {

    override fun reduce(state: MessageInfoViewState, partialState: PartialMessageInfoViewState): MessageInfoViewState =
        when (partialState) {
            is PartialMessageInfoViewState.Message -> state.copy(message = partialState)
            is PartialMessageInfoViewState.ReadMessageReceipts -> state.copy(readMessageReceipts = partialState)
            is PartialMessageInfoViewState.UnreadMessageReceipts -> state.copy(unreadMessageReceipts = partialState)
            is PartialMessageInfoViewState.Loading -> state.copy(loading = partialState)
            is PartialMessageInfoViewState.Illustration -> state.copy(illustration = partialState)
            is PartialMessageInfoViewState.HideEmptyTab -> state.copy(hideEmptyTab = partialState)
        }
}
