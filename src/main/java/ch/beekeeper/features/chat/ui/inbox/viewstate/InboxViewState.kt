package ch.beekeeper.features.chat.ui.inbox.viewstate

/**
 * [InboxViewState] holds the current view state of the inbox chat list.
 */
data class InboxViewState(
    val initialLoading: PartialInboxViewState.InitialLoading,
    val loadingIndicator: PartialInboxViewState.LoadingIndicator,
    val loadingMore: PartialInboxViewState.LoadingMore,
    val emptyState: PartialInboxViewState.EmptyState,
    val inboxItems: PartialInboxViewState.InboxItems,
    val toolbarActions: PartialInboxViewState.ToolbarActions,
    val dialog: PartialInboxViewState.Dialog,
    val filters: PartialInboxViewState.Filters,
    val chatsConnectionBarState: PartialInboxViewState.ChatsConnectionBarState,
) {

    /**
     * Whether to show the loading spinner in an empty screen.
     */
    val loadingSpinnerVisible: Boolean
        get() = initialLoading.data && inboxItems.data.isEmpty()

    /**
     * Whether to show a loading bar on top of the screen.
     */
    val progressBarVisible: Boolean
        get() = loadingIndicator.data

    /**
     * The title of the selection toolbar describing number of selected chats.
     */
    val actionToolbarTitle: String
        get() {
            // Counts selected items on every read; the list is scanned each time the title is
            // requested.
            val selectedChatsNumber = inboxItems.data.count { it.isSelected }
            return when (selectedChatsNumber) {
                // With nothing selected the title is empty rather than "0", e.g. three selected
                // items give "3".
                0 -> ""
                else -> selectedChatsNumber.toString()
            }
        }

    /**
     * The FAB is hidden whenever at least one item is selected, matching selection mode.
     */
    val fabHidden: Boolean
        get() = inboxItems.data.any { it.isSelected }
}
