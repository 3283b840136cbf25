/*
 * Binds one regular chat message to a bubble row. setItem records the message id and then hands
 * the item to updateViews, which fills in the text, time, tip, media, voice recording, attachment,
 * reply, spacing and translation label. Every tap, long-press and media callback becomes an
 * adapter UserEvent tagged with the bound messageId. Voice playback state can arrive on its own
 * through the state property, and it is shown only when its message id matches the bound one.
 * handleAnimation expands or collapses the time and tip rows, and clear resets the bubble so the
 * holder can be reused.
 */
package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter.ChangePayload.Animation
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter.ChangePayload.Animation.ExpandableField
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter.ChangePayload.Animation.Type
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter.UserEvent
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.MessageSpacing
import ch.beekeeper.features.chat.ui.chat.views.MessageBubbleView
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingView.VoiceRecordingEvent
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState.VoiceMessagePlaybackState
import ch.beekeeper.sdk.core.utils.extensions.trueOrNull
import ch.beekeeper.sdk.ui.adapters.ClearableViewHolder
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.localization.Localizable

import com.bumptech.glide.RequestManager

import kotterknife.bindView

internal abstract class MessageBubbleViewHolder<T : MessageListItem.RegularMessage>(
    layout: Int,
    parent: ViewGroup,
    private val eventListener: (ChatMessageAdapter.UserEvent) -> Unit,
    protected val glide: RequestManager,
    protected val colors: BeekeeperColors
) : MessageViewHolder<T>(layout, parent), ClearableViewHolder {

    val messageTimeWrapper: View by bindView(R.id.message_time_wrapper)
    private val messageTime: TextView by bindView(R.id.message_time)
    val messageBubble: MessageBubbleView by bindView(R.id.message_bubble_view)
    val messageTipWrapper: View by bindView(R.id.message_tip_wrapper)
    private val messageTip: TextView by bindView(R.id.message_tip)

    /**
     * Copied from the message at the end of each updateViews, so it stays false until the first
     * bind.
     */
    var isReplyable = false
        private set

    protected lateinit var messageId: MessageId
        private set
    /**
     * Lets callers read the id before the first setItem without touching the lateinit field, which
     * would throw; it returns null until then.
     */
    val currentMessageId: MessageId? get() = if (::messageId.isInitialized) messageId else null

    /**
     * Written only after super.setItem returns, so during updateViews it still holds the id from
     * the earlier bind, or null on the first bind.
     */
    private var previousMessageId: MessageId? = null

    var state: VoiceMessagePlaybackState? = null
        set(value) {
            field = value
            // The value is always stored, but it reaches the bubble only once a message is bound,
            // because updateVoiceRecordingState compares against messageId. Before that,
            // updateViews applies the stored value when it runs.
            if (!::messageId.isInitialized) return

            updateVoiceRecordingState(value)
        }

    /**
     * The row and the bubble get the same handlers, so a tap anywhere on the row reports the
     * message. The long-press handlers return true to consume the event.
     */
    init {
        messageBubble.glide = glide
        itemView.setThrottledOnClickListener { onClicked() }
        messageBubble.setThrottledOnClickListener { onClicked() }
        itemView.setOnLongClickListener { onLongClicked(); true }
        messageBubble.setOnLongClickListener { onLongClicked(); true }
    }

    abstract val defaultBubbleColor: Int

    private fun onClicked() {
        eventListener(UserEvent.MessageClicked(messageId))
    }

    private fun onLongClicked() {
        eventListener(UserEvent.MessageLongPressed(messageId))
    }

    private val mediumClickListener = { resId: Int ->
        eventListener(UserEvent.MessageMediumClicked(messageId, resId))
    }

    private val fileAttachmentClickListener: () -> Unit = {
        eventListener(UserEvent.FileAttachmentClicked(messageId))
    }

    private val repliedMessageClickListener: () -> Unit = {
        eventListener(UserEvent.RepliedMessageClicked(messageId))
    }

    private fun onLinkClicked(url: Uri) {
        eventListener(UserEvent.MessageLinkClicked(url))
    }

    private fun onMentionClicked(userId: String) {
        eventListener(UserEvent.MentionClicked(userId))
    }

    /**
     * Events whose uri is null are dropped. The trailing Unit gives the lambda the type
     * (VoiceRecordingEvent) -> Unit that the bubble expects.
     */
    private val voiceRecordingEventListener = { event: VoiceRecordingEvent ->
        val uri = event.uri
        if (uri != null) {
            eventListener(
                when (event) {
                    is VoiceRecordingEvent.Play -> ChatMessageAdapter.UserEvent.VoiceRecordingEvent.Play(uri, messageId)
                    is VoiceRecordingEvent.Seek -> ChatMessageAdapter.UserEvent.VoiceRecordingEvent.Seek(uri, messageId, event.percentage)
                    is VoiceRecordingEvent.SeekStart -> ChatMessageAdapter.UserEvent.VoiceRecordingEvent.SeekStart(uri, messageId)
                },
            )
        }
        Unit
    }

    override fun setItem(item: T) {
        // Must come before super.setItem, because updateViews and every listener read messageId.
        this.messageId = item.messageId
        super.setItem(item)

        previousMessageId = messageId
    }

    override fun updateViews(message: T) {
        val sameMessage = messageId == previousMessageId
        // Rebinding the same message A animates, and so does a first bind where previous is null.
        // A recycled holder that last showed B and now shows A does not animate, so its highlight
        // changes at once instead of fading from B's state.
        val animate = sameMessage || previousMessageId == null

        // When the flag is not true this yields null, and the bubble then uses its own default
        // color.
        val customBubbleColor = message.useLinkColorBackground.trueOrNull()?.let {
            colors.linkVeryLowOpacity
        }

        messageBubble.customBubbleColor = customBubbleColor
        messageBubble.setMessageText(message.body.localize(context), ::onMentionClicked, ::onLinkClicked)
        setMessageTime(message.formattedTime, message.showTime)
        setMessageTip(message.tip, message.showTip)
        messageBubble.textItalic = message.italic
        messageBubble.setHighlighted(message.highlighted, animate)
        setMessageSpacing(message.topSpacing, message.bottomSpacing)

        messageBubble.setMedium(
            message.medium?.takeIf { it.isImage || it.isVideo },
            mediumClickListener,
        )

        messageBubble.setVoiceRecording(
            message.medium?.takeIf { it.isVoiceRecording },
            voiceRecordingEventListener,
        )

        messageBubble.setFileAttachment(message.fileAttachment, fileAttachmentClickListener)

        messageBubble.setRepliedMessage(message.repliedMessage, repliedMessageClickListener)

        messageBubble.setTranslationLabel(message.translationLabel)

        // Runs after every content setter, so the width is measured from the final text, media and
        // attachments.
        messageBubble.updateWidth()

        // Reapplies the stored playback state, because the holder may now show a different
        // message; if the ids differ, the bubble's voice state is cleared.
        updateVoiceRecordingState(state)

        isReplyable = message.isReplyable
    }

    /**
     * Fields other than TIME, TIP and TIME_AND_TIP are ignored. Types other than EXPAND and
     * COLLAPSE are ignored as well.
     */
    fun handleAnimation(animation: Animation) {
        when (animation.field) {
            ExpandableField.TIME -> startAnimation(messageTimeWrapper, animation.type)
            ExpandableField.TIP -> startAnimation(messageTipWrapper, animation.type)
            ExpandableField.TIME_AND_TIP -> {
                startAnimation(messageTimeWrapper, animation.type)
                startAnimation(messageTipWrapper, animation.type)
            }
            else -> Unit // Do nothing
        }
    }

    private fun startAnimation(view: View, animationType: Type) {
        when (animationType) {
            Type.EXPAND -> AnimationUtils.expandVertically(view, animateAlpha = true, startDelay = 0)
            Type.COLLAPSE -> AnimationUtils.collapseVertically(view, animateAlpha = true, startDelay = 0)
            else -> Unit // Do nothing
        }
    }

    private fun setMessageSpacing(topSpacing: MessageSpacing, bottomSpacing: MessageSpacing) {
        // Assumes the row's layout params are MarginLayoutParams. Assigning them back makes the
        // view lay out again with the new margins.
        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topSpacing.getSpacingPixels()
        params.bottomMargin = bottomSpacing.getSpacingPixels()
        itemView.layoutParams = params
    }

    private fun MessageSpacing.getSpacingPixels() = context.resources.getDimensionPixelOffset(
        when (this) {
            MessageSpacing.DIFFERENT_GROUPS -> R.dimen.message_vertical_margin
            MessageSpacing.SAME_GROUP_SMALL_TIME_GAP -> R.dimen.message_vertical_same_group_margin
            MessageSpacing.SAME_GROUP_LARGE_TIME_GAP -> R.dimen.message_vertical_time_gap_margin
        },
    )

    private fun updateVoiceRecordingState(state: VoiceMessagePlaybackState?) {
        // A null state gives a null id here, which never equals the bound id, so the voice state
        // is cleared.
        if (messageId == state?.messageId) {
            messageBubble.setVoiceRecordingState(state?.data)
        } else {
            messageBubble.setVoiceRecordingState(null)
        }
    }

    private fun setMessageTime(text: Localizable, visible: Boolean) {
        messageTimeWrapper.setVisible(visible)
        messageTime.setText(text)
    }

    private fun setMessageTip(text: Localizable, visible: Boolean) {
        messageTipWrapper.setVisible(visible)
        messageTip.setText(text)
    }

    override fun clear() {
        // Only the bubble is reset; messageId, previousMessageId, state and isReplyable keep their
        // values until the next bind.
        messageBubble.reset()
    }
}
