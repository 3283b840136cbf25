package ch.beekeeper.features.chat.ui.messageinfo.viewstate

data class MessageInfoViewState(
    val message: PartialMessageInfoViewState.Message,
    val readMessageReceipts: PartialMessageInfoViewState.ReadMessageReceipts,
    val unreadMessageReceipts: PartialMessageInfoViewState.UnreadMessageReceipts,
    val loading: PartialMessageInfoViewState.Loading,
    val illustration: PartialMessageInfoViewState.Illustration,
    val hideEmptyTab: PartialMessageInfoViewState.HideEmptyTab,
)
