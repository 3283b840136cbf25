/*
 * Turns an inbox filter model into the list row shown in the filter dialog, keeping its title and
 * selected state.
 */
package ch.beekeeper.features.chat.ui.inbox

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.inbox.dialogs.InboxFilterDialogConfig
import ch.beekeeper.features.chat.ui.inbox.models.GroupChats
import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.ui.inbox.models.OneOnOne
import ch.beekeeper.features.chat.ui.inbox.models.Unread
import ch.beekeeper.sdk.ui.utils.localization.Localizable

/**
 * The when has no else branch, so it must cover every InboxFilter subtype to compile; adding a
 * filter type needs a new icon here.
 */
fun InboxFilter.toListItem() = InboxFilterDialogConfig.InboxFilterListItem(
    title = name as Localizable,
    iconRes = when (this) {
        is Unread -> R.drawable.ic_mark_unread
        is GroupChats -> R.drawable.ic_group
        is OneOnOne -> R.drawable.ic_user_filled
    },
    isSelected = selected,
)
