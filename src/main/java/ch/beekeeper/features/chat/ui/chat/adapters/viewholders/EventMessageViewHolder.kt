/*
 * Shows an event message as a single text view with clickable links drawn in the theme's link
 * color. The movement method and link color are set once, when the holder is created, and each
 * bind only replaces the text.
 */
package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.setText

import kotterknife.bindView

class EventMessageViewHolder(
    parent: ViewGroup,
    colors: BeekeeperColors
) : MessageViewHolder<MessageListItem.EventMessage>(R.layout.event_message_view, parent) {

    private val textView: TextView by bindView(R.id.message_text)

    init {
        textView.run {
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(colors.link)
        }
    }

    override fun updateViews(message: MessageListItem.EventMessage) {
        textView.setText(message.body)
    }
}
