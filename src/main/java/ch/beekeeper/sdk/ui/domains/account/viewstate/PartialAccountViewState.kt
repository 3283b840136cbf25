/*
 * Lists the partial updates that can be made to the account screen state. Each case carries one
 * slice of that state: a dialog config, the active account, the logged-in accounts, a
 * blocking-loading flag or the icon-button items. Because the interface is sealed, a consumer can
 * handle every case in an exhaustive when.
 */
package ch.beekeeper.sdk.ui.domains.account.viewstate

import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.domains.account.uimodels.AccountIconButtonUIModel
import ch.beekeeper.sdk.ui.domains.account.uimodels.ActiveAccountUIModel
import ch.beekeeper.sdk.ui.domains.account.uimodels.LoggedInAccountUIModel
import ch.beekeeper.sdk.ui.utils.compose.ImmutableList

sealed interface PartialAccountViewState {
    data class Dialog(val data: AlertDialogConfig?) : PartialAccountViewState
    data class ActiveAccount(val data: ActiveAccountUIModel) : PartialAccountViewState
    data class Accounts(val data: ImmutableList<LoggedInAccountUIModel>) : PartialAccountViewState
    data class BlockingLoading(val visible: Boolean) : PartialAccountViewState
    data class Items(val data: ImmutableList<AccountIconButtonUIModel>) : PartialAccountViewState
}
