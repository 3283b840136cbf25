/*
 * Shows a separator row in the chat list with the item's already formatted time text, and has no
 * click handling or other state.
 */
package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.view.ViewGroup
import android.widget.TextView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem.TimeSeparator
import ch.beekeeper.sdk.ui.utils.extensions.setText
import kotterknife.bindView

internal class TimeSeparatorViewHolder(
    parent: ViewGroup,
) : MessageViewHolder<TimeSeparator>(
    R.layout.message_time_separator_view,
    parent,
) {

    private val timeView: TextView by bindView(R.id.message_time)

    override fun updateViews(message: TimeSeparator) {
        // No formatting happens here; the text comes from the item as it is.
        timeView.setText(message.formattedTime)
    }
}
