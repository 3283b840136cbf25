/*
 * Holds exactly one value of every partial-state variant, so the screen always renders from a
 * complete state.
 */
package ch.beekeeper.features.chat.ui.sharing.viewstate

data class SharingViewState(
    val initialLoading: PartialSharingViewState.InitialLoading,
    val loadingIndicator: PartialSharingViewState.LoadingIndicator,
    val emptyState: PartialSharingViewState.EmptyState,
    val loadingMore: PartialSharingViewState.LoadingMore,
    val inboxItems: PartialSharingViewState.InboxItems,
    val dialog: PartialSharingViewState.Dialog,
    val filters: PartialSharingViewState.Filters,
) {
    /**
     * The spinner shows only while initial loading is true and no items exist; once items arrive,
     * it hides even if initialLoading.data is still true.
     */
    val loadingSpinnerVisible get() = initialLoading.data && inboxItems.data.isEmpty()
    val progressBarVisible get() = loadingIndicator.data
}
