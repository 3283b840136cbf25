/*
 * Holds the inbox list, the connection bar and the paging flags. The loading, empty and selection
 * flags are computed from them on every read, so they always match the current list.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

import ch.beekeeper.clients.shared.sdk.components.chats.usecase.ChatsConnectionState
import ch.beekeeper.features.chat.ui.inbox.models.ChatsConnectionBar
import ch.beekeeper.features.chat.ui.inbox.models.InboxItemUIModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId

data class InboxItemsViewState(
    val data: List<InboxItemUIModel>,
    val chatsConnectionBar: ChatsConnectionBar = ChatsConnectionBar.hidden(),
    val loadingMore: Boolean = false,
    val reloadingData: Boolean = false,
) {

    /**
     * The spinner shows only while syncing with no items; once any item arrives, this reads false
     * even if syncing continues.
     */
    val initialLoading get() = syncActive && data.isEmpty()

    val syncActive: Boolean
        get() = chatsConnectionBar.connectionState == ChatsConnectionState.WaitingForConnection
                || chatsConnectionBar.connectionState == ChatsConnectionState.Synchronizing

    val selectedInboxItems get() = data.filter { it.isSelected }

    val selectedChatIds get() = selectedInboxItems.map { it.chatId }.toSet()

    val isInSelectionMode get() = data.any { it.isSelected }

    /**
     * This and initialLoading are never both true. With an empty list, Synchronizing shows the
     * spinner and any other connection state shows the empty state.
     */
    val emptyStateVisible get() = !initialLoading && data.isEmpty()
}
