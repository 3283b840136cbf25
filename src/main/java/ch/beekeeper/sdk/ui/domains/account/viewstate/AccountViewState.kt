/*
 * Groups the account view state into one slot per kind of partial state, filled with empty lists
 * or a default active account, while dialog and blocking loading start as null.
 */
package ch.beekeeper.sdk.ui.domains.account.viewstate

import ch.beekeeper.sdk.ui.domains.account.uimodels.ActiveAccountUIModel
import ch.beekeeper.sdk.ui.utils.compose.emptyImmutableList

/**
 * Each field keeps the partial state object itself, so the reducer can swap one slot by copying in
 * the matching update.
 */
data class AccountViewState(
    val items: PartialAccountViewState.Items = PartialAccountViewState.Items(emptyImmutableList()),
    val accounts: PartialAccountViewState.Accounts = PartialAccountViewState.Accounts(emptyImmutableList()),
    val activeAccount: PartialAccountViewState.ActiveAccount = PartialAccountViewState.ActiveAccount(ActiveAccountUIModel()),
    val dialog: PartialAccountViewState.Dialog? = null,
    val blockingLoading: PartialAccountViewState.BlockingLoading? = null,
)
