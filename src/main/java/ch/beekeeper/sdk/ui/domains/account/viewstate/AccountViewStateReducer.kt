/*
 * Merges one partial update into the account view state by picking the slot from the update's type
 * and copying the state with only that slot replaced.
 */
package ch.beekeeper.sdk.ui.domains.account.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object AccountViewStateReducer : ViewStateReducer<AccountViewState, PartialAccountViewState> {

    /**
     * As a when expression with no else branch, the compiler requires these five cases to cover
     * every subtype; a Dialog update, for example, keeps the current items and accounts unchanged.
     */
    override fun reduce(state: AccountViewState, partialState: PartialAccountViewState): AccountViewState =
        when (partialState) {
            is PartialAccountViewState.Items -> state.copy(items = partialState)
            is PartialAccountViewState.Accounts -> state.copy(accounts = partialState)
            is PartialAccountViewState.ActiveAccount -> state.copy(activeAccount = partialState)
            is PartialAccountViewState.Dialog -> state.copy(dialog = partialState)
            is PartialAccountViewState.BlockingLoading -> state.copy(blockingLoading = partialState)
        }
}
