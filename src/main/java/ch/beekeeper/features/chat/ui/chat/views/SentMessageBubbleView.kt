/*
 * Renders a bubble for a message the user sent, giving MessageBubbleView its right-side
 * background, border colour and layout, and adding a receipt-state icon. setMessageReceiptState
 * maps each state to an image: READ and PARTIALLY_READ recolour named vector paths with the link
 * colour, SENT and SENDING reuse lazily loaded drawables, and FAILED loads a resource. A null
 * state hides the icon. The long-click listener is shared with the receipt icon.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.MessageReceiptState
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setVectorImageWithCustomPathsColor
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

class SentMessageBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MessageBubbleView(context, attrs, defStyleAttr) {

    private val messageReceiptStateView by bindView<ImageView>(R.id.message_receipt_state)

    /**
     * Starts false for sent bubbles; being a var, callers can still switch it on.
     */
    override var showFileAttachmentBorder: Boolean = false

    /**
     * Loaded on first use and then reused, so repeated SENT or SENDING updates set the same
     * drawable instance instead of resolving it again.
     */
    private val iconMessageSending by lazy { drawable(R.drawable.ic_message_sending) }
    private val iconMessageSent by lazy { drawable(R.drawable.ic_message_sent) }

    override val bubbleBackgroundResource: Int get() = R.drawable.chat_message_bubble_right
    override val bubbleBorderColor: Int get() = color(R.color.background_very_light)

    override val layoutResource: Int get() = R.layout.chat_message_bubble_sent

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        // The listener is also set on the receipt icon so a long press there reaches the same
        // handler as one on the bubble.
        super.setOnLongClickListener(listener)
        messageReceiptStateView.setOnLongClickListener(listener)
    }

    fun setMessageReceiptState(receiptType: MessageReceiptState?) {
        if (receiptType == MessageReceiptState.INVISIBLE) {
            // Hidden but still taking up its space in the layout
            messageReceiptStateView.visibility = INVISIBLE
        } else {
            // A null state hides the view through setVisible(false); any other state makes it
            // visible before its image is set.
            messageReceiptStateView.setVisible(receiptType != null)
            when (receiptType) {
                MessageReceiptState.READ -> messageReceiptStateView.run {
                    setVectorImageWithCustomPathsColor(
                        imageResId = R.drawable.ic_message_read,
                        pathColor = colors.link,
                        R.string.link_color_vector_path_name_1
                    )
                }
                MessageReceiptState.PARTIALLY_READ -> messageReceiptStateView.run {
                    // Two path names are passed here against one for READ, so only those named
                    // paths take colors.link and the rest of the vector keeps its own colours.
                    setVectorImageWithCustomPathsColor(
                        imageResId = R.drawable.ic_message_partial_read,
                        pathColor = colors.link,
                        R.string.link_color_vector_path_name_1,
                        R.string.link_color_vector_path_name_2
                    )
                }
                MessageReceiptState.SENT ->
                    messageReceiptStateView.setImageDrawable(iconMessageSent)
                MessageReceiptState.SENDING ->
                    messageReceiptStateView.setImageDrawable(iconMessageSending)
                MessageReceiptState.FAILED ->
                    messageReceiptStateView.setImageResource(R.drawable.ic_message_failed)

                else -> messageReceiptStateView.setImageDrawable(null)
            }
        }
    }
}
