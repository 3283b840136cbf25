/*
 * Holds the chat creation screen state as three partial slices plus a group-chat permission, and
 * derives two visibility flags from them.
 */
package ch.beekeeper.features.chat.ui.creation.viewstate

import ch.beekeeper.features.chat.ui.creation.viewstate.PartialChatCreationViewState.Filtering
import ch.beekeeper.features.chat.ui.creation.viewstate.PartialChatCreationViewState.Loading
import ch.beekeeper.features.chat.ui.creation.viewstate.PartialChatCreationViewState.Users

data class ChatCreationViewState(
    val users: Users,
    val loading: Loading,
    val filtering: Filtering,
    private val canCreateGroupChat: Boolean,
) {
    /**
     * True only when a filter is active, loading has finished and the user list is empty.
     */
    val emptyStateVisible: Boolean
        get() = filtering.data && !loading.data && users.data.isEmpty()

    val groupChatCreationButtonVisible: Boolean
        get() = !filtering.data && canCreateGroupChat
}
