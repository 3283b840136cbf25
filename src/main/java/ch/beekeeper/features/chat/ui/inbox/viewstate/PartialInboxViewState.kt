/*
 * Models partial inbox screen updates: each variant of the sealed interface wraps one slice of
 * state, such as a loading flag, filters, items or the dialog. Because the set is sealed, an
 * exhaustive when over it must cover every variant.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

import ch.beekeeper.features.chat.ui.inbox.models.ChatsConnectionBar
import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.ui.inbox.models.InboxItemUIModel
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.utils.localization.Localizable

sealed interface PartialInboxViewState {
    data class InitialLoading(val data: Boolean) : PartialInboxViewState
    data class ChatsConnectionBarState(val data: ChatsConnectionBar) : PartialInboxViewState
    data class Dialog(val data: DialogConfig?) : PartialInboxViewState
    data class LoadingMore(val data: Boolean) : PartialInboxViewState
    data class Filters(val data: List<InboxFilter>) : PartialInboxViewState
    data class LoadingIndicator(val data: Boolean) : PartialInboxViewState
    data class InboxItems(val data: List<InboxItemUIModel>) : PartialInboxViewState
    data class EmptyState(val visible: Boolean, val title: Localizable, val subtitle: Localizable) :
        PartialInboxViewState

    /**
     * The type is fully qualified to tell the models class apart from this variant of the same
     * name.
     */
    data class ToolbarActions(val data: ch.beekeeper.features.chat.ui.inbox.models.ToolbarActions?) : PartialInboxViewState
}
