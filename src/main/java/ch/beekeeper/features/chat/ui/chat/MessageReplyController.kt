/*
 * Swipe-to-reply for chat rows: replyable message rows can be dragged right, a reply icon fades in
 * beside the bubble, and a reply event fires once the row has returned to rest. getMovementFlags
 * stores the touched row's views and bubble position in fields and installs a RecyclerView touch
 * listener. That listener records when the finger lifts and whether the row was past the reply
 * threshold. convertToAbsoluteDirection then withholds the swipe direction so the row slides back
 * instead of being dismissed. onChildDraw runs every frame to clamp the drag, update progress,
 * haptics, fixed views and the icon, and to send the event at zero translation.
 */
package ch.beekeeper.features.chat.ui.chat

import android.content.Context
import android.graphics.Canvas
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.MessageBubbleViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.ReceivedMessageViewHolder
import ch.beekeeper.features.chat.ui.chat.views.ReceivedMessageBubbleView
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import kotlin.math.min

class MessageReplyController(
    context: Context,
    private val eventListener: (Event) -> Unit
) : ItemTouchHelper.Callback() {

    private val replyIcon = context.drawable(R.drawable.ic_reply_filled)
    private val replyIconBackground = context.drawable(R.drawable.reply_icon_background)
    private val minProgressTranslation = context.dimen(R.dimen.chat_reply_icon_min_progress_translation)
    private val maxProgressTranslation = context.dimen(R.dimen.chat_reply_icon_max_progress_translation)
    private val detectReplyTranslation = context.dimen(R.dimen.chat_reply_icon_detect_reply_translation)
    private val iconBackgroundMargin = context.dimen(R.dimen.material_std_dim_8dp)
    private val iconBackgroundSize = context.dimen(R.dimen.material_std_dim_32dp)
    private val iconSize = context.dimen(R.dimen.material_std_dim_20dp)

    /**
     * Fraction from 0 to 1 of the row's translation between the min and max translations; it sets
     * the icon alpha and resets the haptic state at 0.
     */
    private var progress: Float = 0F
    private var didVibrate = false
    private var startTracking = false
    private var swipeBack = false
    /**
     * Last dX handed to the default drawing; later frames compare against it so that, at the max
     * translation, only movement back to the left is applied.
     */
    private var dX: Float = 0F
    private var holderView: View? = null
    private var bubbleLocationTop = 0
    private var bubbleLocationLeft = 0
    private var bubbleView: View? = null

    private var messageTimeWrapper: View? = null
    private var senderName: View? = null
    private var avatarContainer: View? = null
    private var messageTipWrapper: View? = null

    /**
     * Set by the touch listener on release past the threshold and cleared once the event has been
     * sent, so each qualifying release gives at most one ShowReply.
     */
    private var showReplyOnAnimationEnd = false

    private val holderTranslationX get() = holderView?.translationX ?: 0F
    private val holderLocationTop get() = holderView?.top ?: 0
    private val isReplyDetected get() = holderTranslationX >= detectReplyTranslation

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder is MessageBubbleViewHolder<*> && viewHolder.isReplyable) {
            holderView = viewHolder.itemView
            // Bubble position inside the row item, summing the outer bubble view's offset and the
            // inner bubble's offset; drawIcon adds the row's own top.
            bubbleLocationTop  = viewHolder.messageBubble.top + viewHolder.messageBubble.bubble.top
            bubbleLocationLeft = viewHolder.messageBubble.left + viewHolder.messageBubble.bubble.left
            bubbleView = viewHolder.messageBubble.bubble
            senderName = (viewHolder.messageBubble as? ReceivedMessageBubbleView)?.senderTextView
            avatarContainer = (viewHolder as? ReceivedMessageViewHolder)?.avatarContainer
            messageTimeWrapper = viewHolder.messageTimeWrapper
            messageTipWrapper = viewHolder.messageTipWrapper

            // Each call replaces the RecyclerView's touch listener, binding it to this view
            // holder.
            setTouchListener(recyclerView, viewHolder)

            // No drag flags and only a right swipe, so rows cannot be reordered or swiped left.
            return makeMovementFlags(0, ItemTouchHelper.RIGHT)
        }

        return makeMovementFlags(0, 0)
    }

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        // After the finger is lifted no direction is reported, so the item swipes back instead of being dismissed
        if (swipeBack) {
            swipeBack = false
            return 0
        }

        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Pins the row at the max translation: for example, once translationX reaches max, a
        // growing dX is skipped, while a smaller dX (finger moving back) is still drawn.
        if (holderTranslationX < maxProgressTranslation || dX < this.dX) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

            this.dX = dX
            startTracking = true
        }

        updateProgress()
        vibrateIfNeeded()
        updateStaticViews()
        drawIcon(c)

        notifyListenerIfNeeded((viewHolder as? MessageBubbleViewHolder<*>)?.currentMessageId)
    }

    private fun notifyListenerIfNeeded(messageId: MessageId?) {
        // A translation of 0 means the swipe-back animation has finished; the event is sent then,
        // not on release.
        if (holderTranslationX == 0F && showReplyOnAnimationEnd) {
            showReplyOnAnimationEnd = false

            messageId?.let(Event::ShowReply)?.also(eventListener)
        }
    }

    private fun setTouchListener(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Always returns false, so ItemTouchHelper and the RecyclerView still get every event.
        recyclerView.setOnTouchListener { _, event ->
            swipeBack = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP

            val currentMessageId = (viewHolder as? MessageBubbleViewHolder<*>)?.currentMessageId

            if (swipeBack && isReplyDetected && currentMessageId != null) {
                showReplyOnAnimationEnd = true
            }

            return@setOnTouchListener false
        }
    }

    private fun updateProgress() {
        // With min 10, max 50 and a translation of 30, progress is (30 - 10) / 40 = 0.5, which
        // drawIcon turns into alpha 127.
        progress = (holderTranslationX - minProgressTranslation) / (maxProgressTranslation - minProgressTranslation)

        if (progress <= 0F) {
            startTracking = false
            didVibrate = false
            progress = 0F
        } else if (!(progress <= 1F)) {
            progress = 1F
        }
    }

    private fun vibrateIfNeeded() {
        // Fires once per swipe; didVibrate is reset only when progress falls back to 0.
        if (startTracking && !didVibrate && isReplyDetected) {
            holderView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, 0)
            didVibrate = true
        }
    }

    private fun updateStaticViews() {
        // Moving these views opposite to the row keeps them on screen in place while only the
        // bubble slides.
        messageTimeWrapper?.translationX = -holderTranslationX
        senderName?.translationX = -holderTranslationX
        avatarContainer?.translationX = -holderTranslationX
        messageTipWrapper?.translationX = -holderTranslationX
    }

    private fun drawIcon(canvas: Canvas) {
        // Capped at 255, so the icon is fully opaque at progress 1 and hidden at progress 0.
        val alphaProgress = min(ALPHA_MAX_VALUE, progress * ALPHA_MAX_VALUE).toInt()

        replyIconBackground.alpha = alphaProgress
        replyIcon.alpha = alphaProgress

        val backgroundTopMargin = iconBackgroundSize / 2
        val imageTopMargin = iconSize / 2
        val bubbleHalfHeight = (bubbleView?.measuredHeight ?: 0) / 2

        // Centre of the icon: left of the moved bubble's left edge by half the background size
        // plus the margin; y is the bubble's vertical centre in RecyclerView coordinates.
        val x = holderTranslationX.toInt() + bubbleLocationLeft - backgroundTopMargin - iconBackgroundMargin
        val y = holderLocationTop + bubbleLocationTop + bubbleHalfHeight

        replyIconBackground.setBounds(
            x - backgroundTopMargin, y - backgroundTopMargin, x + backgroundTopMargin, y + backgroundTopMargin
        )

        replyIconBackground.draw(canvas)

        // Drawn after the background with the same centre, so the smaller icon sits on top of it.
        replyIcon.setBounds(x - imageTopMargin, y - imageTopMargin, x + imageTopMargin, y + imageTopMargin)
        replyIcon.draw(canvas)
    }

    /**
     * Sent to eventListener when a swipe past the threshold has been released and the row has
     * returned.
     */
    sealed interface Event {
        data class ShowReply(val messageId: MessageId) : Event
    }

    companion object {
        private const val ALPHA_MAX_VALUE = 255f
    }
}
