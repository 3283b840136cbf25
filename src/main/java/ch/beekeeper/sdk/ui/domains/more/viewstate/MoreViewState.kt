/*
 * Holds the whole screen state as one slot per partial kind, and each slot is replaced whole by
 * the reducer.
 */
package ch.beekeeper.sdk.ui.domains.more.viewstate

data class MoreViewState(
    val items: PartialMoreViewState.Items,
    val searchVisible: PartialMoreViewState.SearchVisible,
    val filterVisible: PartialMoreViewState.FilterVisible,
    val emptyState: PartialMoreViewState.EmptyState,
    val dialog: PartialMoreViewState.Dialog,
)
