/*
 * Holds the chats tab's view state, which is only the floating action button's visibility.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

data class ChatsTabViewState(
    val fabVisible: PartialChatsTabViewState.FABVisible,
)
