/*
 * Combines the user list, loading and filtering slices into one add-member screen state.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewstate

data class AddChatMemberViewState(
    val users: PartialAddChatMemberViewState.Users,
    val loading: PartialAddChatMemberViewState.Loading,
    val filtering: PartialAddChatMemberViewState.Filtering,
) {
    /**
     * True only while filtering, once loading has finished, with no users.
     */
    val emptyStateVisible: Boolean
        get() = filtering.data && !loading.data && users.data.isEmpty()
}
