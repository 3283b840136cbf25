/*
 * Defines the update kinds fed to the reducer, where each kind replaces one MoreViewState slot
 * whole.
 */
package ch.beekeeper.sdk.ui.domains.more.viewstate

import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.domains.more.models.MoreItem
import ch.beekeeper.sdk.ui.utils.localization.Localizable

sealed interface PartialMoreViewState {
    data class Items(val data: List<MoreItem>) : PartialMoreViewState
    data class SearchVisible(val data: Boolean) : PartialMoreViewState
    data class FilterVisible(val data: Boolean) : PartialMoreViewState
    /**
     * Title and subtitle default to null, so an update that sets only visibility also clears any
     * earlier texts.
     */
    data class EmptyState(
        val visible: Boolean,
        val title: Localizable? = null,
        val subtitle: Localizable? = null,
    ) : PartialMoreViewState
    data class Dialog(val data: AlertDialogConfig?) : PartialMoreViewState
}
