/*
 * Renders one chat message as a bubble that can hold text, a photo or video, a voice recording, a
 * file attachment, a replied-message preview and a translation label, while subclasses supply the
 * layout, background drawable and border color. Each content setter shows or hides its child view
 * and records its ContentType in a shared set. That set, together with whether the text is
 * emoji-only, decides whether the bubble background is hidden, and updateBubble then redraws
 * background, margins and text size. The set also drives updateWidth, which callers run themselves
 * after changing content, as reset does.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.extensions.replaceWithClickableMentionSpan
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.LinkifyTextView
import ch.beekeeper.sdk.ui.customviews.MediumView
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachment
import ch.beekeeper.sdk.ui.domains.files.views.FileAttachmentView
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.fadeIn
import ch.beekeeper.sdk.ui.utils.extensions.fadeOut
import ch.beekeeper.sdk.ui.utils.extensions.replaceWithClickableUrlSpan
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyDefault
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyItalic
import ch.beekeeper.sdk.ui.utils.extensions.setGoneMargin
import ch.beekeeper.sdk.ui.utils.extensions.setPercentWidth
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setWidth
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.resources.ColoredDrawableCache
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotterknife.bindView

abstract class MessageBubbleView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    val bubble: ConstraintLayout by bindView(R.id.message_bubble)
    private val mediumView: MediumView by bindView(R.id.message_photo)
    private val photoBottomBorderView: View by bindView(R.id.photo_bottom_border)
    private val messageVoiceRecordingView: MessageVoiceRecordingView by bindView(R.id.message_voice_recording)
    private val fileAttachmentView: FileAttachmentView by bindView(R.id.file_attachment)
    private val repliedMessageView: RepliedMessageView by bindView(R.id.replied_message)
    private val messageTextView: LinkifyTextView by bindView(R.id.message_text_content)
    private val translationLabel: TextView by bindView(R.id.translation_label)
    private val highlightOverlay: View by bindView(R.id.highligh_overlay)

    private val messageMargin by lazy { dimen(R.dimen.material_std_dim_12dp) }

    /**
     * Holds each ContentType whose view is currently shown. Text and the translation label are not
     * tracked, so an empty set means only text or a label is present.
     */
    private val contentTypesInUse = mutableSetOf<ContentType>()

    /**
     * Custom bubble background color (may differ from the default). When this value is different
     * from null this color will be used for the bubble background.
     */
    var customBubbleColor: Int? = null
        set(value) {
            // Redraws only on a real change, so repeated binds with the same color do no work.
            if (field != value) {
                field = value
                updateBubble()
            }
        }

    /**
     * Switches only the font family. Text size stays as updateTextSize last chose it.
     */
    var textItalic: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                when (value) {
                    true -> messageTextView.setFontFamilyItalic()
                    false -> messageTextView.setFontFamilyDefault()
                }
            }
        }

    /**
     * Applied to fileAttachmentView inside updateBubble, not directly, so the border follows every
     * later redraw too.
     */
    open var showFileAttachmentBorder = true
        set(value) {
            if (field != value) {
                field = value
                updateBubble()
            }
        }

    /**
     * Injected first thing in init, because init reads colors.link for the link color right after.
     */
    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * True when the text is emoji-only and no tracked content is shown. The background is then
     * removed and the text's side and bottom margins drop to zero.
     */
    private var bubbleHidden = false
    private var highlighted = false

    val messageText: CharSequence
        get() = messageTextView.text

    /**
     * False for a video or when no medium is set, even though mediumView may be visible.
     */
    val hasPhoto: Boolean
        get() = mediumView.medium?.isImage == true

    /**
     * Shared by the bubble background and the highlight overlay.
     */
    private val coloredDrawableCache = ColoredDrawableCache()

    private val primaryTextColor = color(R.color.text_high_emphasis)

    /**
     * These abstract values are read from this class's init block, before a subclass's own fields
     * are initialized, so overrides must not depend on subclass state.
     */
    @get:LayoutRes
    protected abstract val layoutResource: Int

    @get:DrawableRes
    protected abstract val bubbleBackgroundResource: Int

    @get:ColorInt
    protected abstract val bubbleBorderColor: Int

    /**
     * setMedium reads this on every call, including through reset, so it must be assigned before
     * that or any replied-message bind.
     */
    lateinit var glide: RequestManager

    init {
        context.provideChatComponent().inject(this)
        // Inflation must happen before any bound view is touched below.
        setContentView(layoutResource)

        messageTextView.maxBigEmoji = MAX_BIG_EMOJI
        messageTextView.linksClickable = true
        messageTextView.movementMethod = LinkifyTextView.NoLongClickLinkMovementMethod()
        messageTextView.setTextColor(primaryTextColor)
        messageTextView.setLinkTextColor(colors.link)

        photoBottomBorderView.setBackgroundColor(bubbleBorderColor)

        // setBubbleHidden redraws only when the flag changes. The explicit updateBubble call
        // therefore makes sure the first draw happens even when the bubble stays visible.
        recomputeBubbleHidden()

        updateBubble()
    }

    /**
     * The text and the bubble handle clicks themselves, so the listener is copied to them for a
     * tap on them to reach it. Attachment and reply views keep their own click handlers.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        messageTextView.setOnClickListener(listener)
        bubble.setOnClickListener(listener)
    }

    /**
     * Every child view gets the long-click listener so a long press anywhere in the message
     * triggers it.
     */
    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        super.setOnLongClickListener(listener)
        messageTextView.setOnLongClickListener(listener)
        bubble.setOnLongClickListener(listener)
        mediumView.setOnLongClickListener(listener)
        messageVoiceRecordingView.setOnLongClickListener(listener)
        fileAttachmentView.setOnLongClickListener(listener)
        translationLabel.setOnLongClickListener(listener)
        repliedMessageView.setOnLongClickListener(listener)
    }

    fun setMessageText(
        text: CharSequence,
        onMentionClickAction: (String) -> Unit,
        onUrlClick: ((Uri) -> Unit)? = null
    ) {
        // Mention spans are applied first. URL spans are added on top only when onUrlClick is
        // given; otherwise the mention-annotated text is used as is.
        var annotatedString = text.replaceWithClickableMentionSpan(onMentionClickAction)
        annotatedString = onUrlClick?.let { annotatedString.replaceWithClickableUrlSpan(onUrlClick) } ?: annotatedString
        messageTextView.text = annotatedString
        messageTextView.visible = text.isNotEmpty()
        // With text under the media, only the top corners are rounded, for example a photo with a
        // caption. A photo alone gets all four corners rounded.
        mediumView.roundedCornersConfig =
            if (text.isNotEmpty()) MediumView.RoundedCornersConfig.TOP else MediumView.RoundedCornersConfig.ALL
        recomputeBubbleHidden()
        updateBubble()
    }

    /**
     * photoBottomBorderView is computed here from the text's current visibility, so setMessageText
     * must run before this for the border to match.
     */
    fun setMedium(
        medium: MediumRealmModel?,
        clickListener: ((Int) -> Unit)? = null
    ) {
        // Null is allowed and clears the media. Any non-null medium that is neither image nor
        // video throws.
        if (medium != null && !medium.isImage && !medium.isVideo) {
            throw IllegalArgumentException("Medium is not a photo nor video")
        }
        mediumView.setGlide(glide)
        mediumView.medium = medium
        mediumView.setMediumClickListener(clickListener)
        mediumView.visible = medium != null

        setContentTypeInUse(ContentType.IMAGE_OR_VIDEO, medium != null)

        photoBottomBorderView.visible = mediumView.visible && messageTextView.visible
        recomputeBubbleHidden()
    }

    fun setVoiceRecording(
        medium: MediumRealmModel?,
        eventListener: ((MessageVoiceRecordingView.VoiceRecordingEvent) -> Unit)? = null
    ) {
        // Null clears the recording. Any other medium type throws.
        if (medium != null && !medium.isVoiceRecording) {
            throw IllegalArgumentException("Medium is not a voice recording")
        }
        messageVoiceRecordingView.setMedium(medium)
        messageVoiceRecordingView.eventListener = eventListener
        messageVoiceRecordingView.visible = medium != null

        setContentTypeInUse(ContentType.VOICE_RECORDING, medium != null)
    }

    /**
     * Passes the playback state straight to the recording view. Null is accepted.
     */
    fun setVoiceRecordingState(voiceRecordingState: MessageVoiceRecordingState?) {
        messageVoiceRecordingView.state = voiceRecordingState
    }

    fun setFileAttachment(
        fileAttachment: FileAttachment?,
        clickListener: (() -> Unit)? = null
    ) {
        // On null only the view is hidden. The previous click listener stays attached but cannot
        // be reached while the view is gone.
        if (fileAttachment != null) {
            fileAttachmentView.setFileAttachment(fileAttachment)
            fileAttachmentView.setOnClickListener(clickListener?.toClickListener())
            fileAttachmentView.visible = true
        } else {
            fileAttachmentView.visible = false
        }

        setContentTypeInUse(ContentType.FILE_ATTACHMENT, fileAttachment != null)
    }

    fun setRepliedMessage(repliedMessage: RepliedMessage?, clickListener: (() -> Unit)? = null) {
        if (repliedMessage != null) {
            repliedMessageView.setRepliedMessage(repliedMessage, glide)
            repliedMessageView.setOnClickListener(clickListener?.toClickListener())
            repliedMessageView.visible = true
        } else {
            repliedMessageView.visible = false
        }

        setContentTypeInUse(ContentType.REPLIED_MESSAGE, repliedMessage != null)
    }

    /**
     * The label is not tracked in contentTypesInUse, so it changes neither the bubble's hidden
     * state nor its width.
     */
    fun setTranslationLabel(text: Localizable?) {
        translationLabel.setText(text)
        translationLabel.visible = text != null
    }

    fun setHighlighted(enabled: Boolean, animate: Boolean) {
        // A call with the current value does nothing, so a running fade is not restarted.
        if (highlighted != enabled) {
            highlighted = enabled
            updateHighlightedOverlay(animate)
        }
    }

    private fun updateHighlightedOverlay(animate: Boolean) {
        // Cancels any fade in progress before the new state is applied.
        highlightOverlay.clearAnimation()
        // The tinted background is assigned only on the animated show path. The non-animated path
        // keeps whatever background the overlay already has.
        if (!animate) {
            highlightOverlay.visible = highlighted
        } else if (highlighted) {
            highlightOverlay.background = coloredDrawableCache.getColoredDrawable(
                context = highlightOverlay.context,
                drawableRes = R.drawable.chat_message_bubble_highlight_overlay,
                color = colors.link
            )
            highlightOverlay.fadeIn(FADE_IN_ANIMATION_DURATION)
        } else if (highlightOverlay.visible) {
            highlightOverlay.fadeOut(FADE_OUT_ANIMATION_DURATION) {
                highlightOverlay.visible = false
            }
        }
    }

    fun updateWidth() {
        // all() is true on an empty set. Text only, or a reply only, gives a wrapped bubble at 0.8
        // width. Adding a photo makes it 0.7 width with the bubble matching that.
        val wrapContent = contentTypesInUse.all { it.wrapContent }
        if (wrapContent) {
            this.setPercentWidth(DEFAULT_BUBBLE_WIDTH_FRACTION)
            bubble.setWidth(ConstraintLayout.LayoutParams.WRAP_CONTENT)
        } else {
            this.setPercentWidth(ATTACHMENT_BUBBLE_WIDTH_FRACTION)
            bubble.setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * A hidden bubble gets no background. Otherwise the subclass drawable is tinted with
     * customBubbleColor through the cache.
     */
    private fun updateBubble() {
        val backgroundDrawable = if (bubbleHidden) {
            null
        } else {
            coloredDrawableCache.getColoredDrawable(
                context = context,
                drawableRes = bubbleBackgroundResource,
                color = customBubbleColor
            )
        }
        bubble.background = backgroundDrawable

        fileAttachmentView.showBorder = showFileAttachmentBorder

        updateMessageMargin()
        updateTextSize()
    }

    private fun updateTextSize() {
        // Emoji-only text gets 50sp when isBigEmojis holds and 32sp otherwise. Any other text gets
        // 16sp.
        if (messageTextView.isEmojisOnly) {
            if (messageTextView.isBigEmojis) {
                messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, BIG_EMOJI_FONT_SIZE_SP)
            } else {
                messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, MEDIUM_EMOJI_FONT_SIZE_SP)
            }
        } else {
            messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_FONT_SIZE_SP)
        }
    }

    private fun updateMessageMargin() {
        // The top margin is always messageMargin. Only the sides and bottom collapse to 0 when the
        // bubble is hidden.
        val margin = if (bubbleHidden) 0 else messageMargin
        // The gone margin applies when the view the text's bottom is constrained to is gone.
        messageTextView.setGoneMargin(ConstraintSet.BOTTOM, margin)
        // If the layout params are not margin params, the safe cast yields null and the params are
        // left as they were.
        messageTextView.layoutParams = (messageTextView.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.apply { setMargins(margin, messageMargin, margin, margin) }
        messageTextView.requestLayout()
    }

    private fun recomputeBubbleHidden() {
        // For example, a message of only emoji and no media hides the bubble, but adding a
        // replied-message preview shows it again.
        val hidden = messageTextView.isEmojisOnly && contentTypesInUse.isEmpty()
        setBubbleHidden(hidden)
    }

    private fun setBubbleHidden(value: Boolean) {
        if (bubbleHidden != value) {
            bubbleHidden = value
            updateBubble()
        }
    }

    /**
     * Clears every tracked content type and the highlight, then recomputes the width for the
     * now-empty set. Text, the translation label and customBubbleColor are left as they are.
     */
    fun reset() {
        setMedium(medium = null)
        setVoiceRecording(medium = null)
        setFileAttachment(fileAttachment = null)
        setRepliedMessage(repliedMessage = null)
        setHighlighted(false, false)
        updateWidth()
    }

    /**
     * Adding or removing an entry that is already in that state changes nothing, but the hidden
     * state is still recomputed.
     */
    private fun setContentTypeInUse(contentType: ContentType, inUse: Boolean) {
        if (inUse) {
            contentTypesInUse.add(contentType)
        } else {
            contentTypesInUse.remove(contentType)
        }

        recomputeBubbleHidden()
    }

    /**
     * The type of content in the message bubble
     */
    enum class ContentType(val wrapContent: Boolean) {
        /** Do not wrap content (set [bubble] to [ConstraintLayout.LayoutParams.MATCH_PARENT])*/
        FILE_ATTACHMENT(wrapContent = false),

        /** Do not wrap content (set [bubble] to [ConstraintLayout.LayoutParams.MATCH_PARENT])*/
        IMAGE_OR_VIDEO(wrapContent = false),

        /** Do not wrap content (set [bubble] to [ConstraintLayout.LayoutParams.MATCH_PARENT])*/
        VOICE_RECORDING(wrapContent = false),

        /** Wrap content (set [bubble] to [ConstraintLayout.LayoutParams.WRAP_CONTENT])*/
        REPLIED_MESSAGE(wrapContent = true),
    }

    /**
     * The width fractions go to setPercentWidth in updateWidth. The font sizes are in sp and are
     * chosen in updateTextSize.
     */
    companion object {
        private const val DEFAULT_BUBBLE_WIDTH_FRACTION = 0.8f
        private const val ATTACHMENT_BUBBLE_WIDTH_FRACTION = 0.7f

        private const val MAX_BIG_EMOJI = 4

        private const val DEFAULT_FONT_SIZE_SP = 16f
        private const val MEDIUM_EMOJI_FONT_SIZE_SP = 32f
        private const val BIG_EMOJI_FONT_SIZE_SP = 50f

        private val FADE_IN_ANIMATION_DURATION = 250.milliseconds
        private val FADE_OUT_ANIMATION_DURATION = 750.milliseconds

        /**
         * Wraps a no-argument lambda so it can be passed where a View.OnClickListener is needed,
         * ignoring the clicked view.
         */
        private fun (() -> Unit).toClickListener(): View.OnClickListener = View.OnClickListener { this() }
    }
}
