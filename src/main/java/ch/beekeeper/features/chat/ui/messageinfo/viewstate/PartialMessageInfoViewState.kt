package ch.beekeeper.features.chat.ui.messageinfo.viewstate

import ch.beekeeper.clients.shared.sdk.components.messages.models.MessageReceiptItem
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageInfo
import ch.beekeeper.sdk.ui.customviews.viewconfig.IllustrationConfig
import ch.beekeeper.sdk.ui.utils.localization.Localizable

sealed class PartialMessageInfoViewState {
    data class Message(val data: MessageInfo) : PartialMessageInfoViewState()
    data class ReadMessageReceipts(val data: List<MessageReceiptItem>, val emptyMarker: Localizable? = null) : PartialMessageInfoViewState()
    data class UnreadMessageReceipts(val data: List<MessageReceiptItem>, val emptyMarker: Localizable? = null) : PartialMessageInfoViewState()
    data class Loading(val data: Boolean) : PartialMessageInfoViewState()
    data class Illustration(val config: IllustrationConfig?) : PartialMessageInfoViewState()
    data class HideEmptyTab(val data: Boolean) : PartialMessageInfoViewState()
}
