/*
 * Supplies the received-message form of MessageBubbleView. Its three overridden properties give
 * the base class its layout, its left-side background drawable and a divider-coloured border, and
 * a sender label can be filled in and shown or hidden on its own.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

class ReceivedMessageBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MessageBubbleView(context, attrs, defStyleAttr) {

    override val layoutResource: Int get() = R.layout.chat_message_bubble_received

    override val bubbleBackgroundResource: Int get() = R.drawable.chat_message_bubble_left

    override val bubbleBorderColor: Int get() = color(R.color.divider)

    /**
     * Looked up by id on first access, so the view must already hold message_sender when it is
     * first used.
     */
    val senderTextView: TextView by bindView(R.id.message_sender)

    fun setSenderText(text: CharSequence?) {
        senderTextView.text = text
    }

    fun setSenderTextVisible(visible: Boolean) {
        senderTextView.setVisible(visible)
    }
}
