/*
 * Inbox filter chip for group chats, unselected by default.
 */
package ch.beekeeper.features.chat.ui.inbox.models

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

data class GroupChats(
    override val selected: Boolean = false,
    override val name: StringResLocalizable = StringResLocalizable(R.string.filter_chip_group_chats)
) : InboxFilter {

    /**
     * Delegates to the data-class copy, keeping name, so InboxFilter users can change only the
     * selection.
     */
    override fun copy(selected: Boolean): InboxFilter = copy(selected, name)
}
