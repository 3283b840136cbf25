/*
 * Binds a sent chat message into the sent-message layout. The base bubble holder draws the shared
 * parts, and this class adds the message receipt state and a low-emphasis default bubble color.
 */
package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.view.ViewGroup
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter.UserEvent
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem.RegularMessage
import ch.beekeeper.features.chat.ui.chat.views.SentMessageBubbleView
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color
import com.bumptech.glide.RequestManager
import kotterknife.bindView

internal class SentMessageViewHolder(
    parent: ViewGroup,
    eventListener: (UserEvent) -> Unit,
    glide: RequestManager,
    colors: BeekeeperColors,
) : MessageBubbleViewHolder<RegularMessage.SentMessage>(
    R.layout.sent_message_view,
    parent,
    eventListener,
    glide,
    colors,
) {

    private val sentMessageBubble: SentMessageBubbleView by bindView(R.id.message_bubble_view)

    override fun updateViews(message: RegularMessage.SentMessage) {
        super.updateViews(message)
        // The receipt state is set on every bind, so a recycled holder cannot keep the state of an
        // earlier message.
        sentMessageBubble.setMessageReceiptState(message.messageReceiptState)
    }

    /**
     * The color is resolved from the context each time it is read.
     */
    override val defaultBubbleColor: Int get() {
        return context.color(R.color.background_low_emphasis)
    }
}
