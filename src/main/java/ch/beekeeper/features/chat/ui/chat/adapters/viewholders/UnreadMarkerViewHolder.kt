/*
 * Shows or hides the unread-messages marker row according to the item's isHidden flag.
 */
package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.view.View
import android.view.ViewGroup
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem.UnreadMarker
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

internal class UnreadMarkerViewHolder(
    parent: ViewGroup,
) : MessageViewHolder<UnreadMarker>(
    R.layout.unread_marker_view,
    parent,
) {

    private val container: View by bindView(R.id.container)

    override fun updateViews(message: UnreadMarker) {
        // The row stays in the list; only its container's visibility changes.
        container.setVisible(!message.isHidden)
    }
}
