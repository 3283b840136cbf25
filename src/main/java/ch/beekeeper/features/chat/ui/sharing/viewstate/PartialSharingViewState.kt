/*
 * Lists the single-slot updates that the sharing screen's state can receive.
 * SharingViewStateReducer copies each variant into the matching field of SharingViewState, so
 * loading flags, the dialog, the empty state, the items and the filters can each change without
 * touching the others.
 */
package ch.beekeeper.features.chat.ui.sharing.viewstate

import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.ui.inbox.models.InboxItemUIModel
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.utils.localization.Localizable

sealed interface PartialSharingViewState {

    data class InitialLoading(val data: Boolean) : PartialSharingViewState

    data class Dialog(val data: DialogConfig?) : PartialSharingViewState

    data class LoadingIndicator(val data: Boolean) : PartialSharingViewState

    data class LoadingMore(val data: Boolean) : PartialSharingViewState

    /**
     * Unlike the other variants, this one carries its title and subtitle along with its
     * visibility, so one update replaces all three together.
     */
    data class EmptyState(val visible: Boolean, val title: Localizable, val subtitle: Localizable) : PartialSharingViewState

    data class InboxItems(val data: List<InboxItemUIModel>) : PartialSharingViewState

    data class Filters(val data: List<InboxFilter>) : PartialSharingViewState

}
