/*
 * Models one partial update for the chats tab, carrying only whether the FAB shows.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

sealed class PartialChatsTabViewState {
    data class FABVisible(val data: Boolean) : PartialChatsTabViewState()
}
