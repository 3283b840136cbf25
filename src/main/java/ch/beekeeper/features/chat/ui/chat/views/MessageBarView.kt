/*
 * Drives a chat message bar that switches between plain text input, rich-text formatting, voice
 * recording and playback, an option keyboard, a loading spinner and a disabled notice, according
 * to the MessageBarState pushed into setMessageBarState. Input from the text field, buttons,
 * formatting toolbar and link editors is turned into UserEvent values on userEvents, and the host
 * answers by pushing new state or text back in. Rich-text styling goes through a RichTextComposer,
 * which setRtfTags rebuilds and whose spannableUpdates re-style the input and republish its text.
 * Callers set the state first and then call animateIfNeeded, which runs a ChangeBounds transition
 * only when an animated state is entered or left. destroy releases every owned subscription and
 * the pre-draw listener.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.chat.models.HyperlinkState
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.views.html.EnterLinkView
import ch.beekeeper.features.chat.ui.chat.views.html.PreviewLinkView
import ch.beekeeper.features.chat.ui.chat.views.html.RtfComposerView
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.*
import ch.beekeeper.sdk.core.utils.html.composer.RichTextComposer
import ch.beekeeper.sdk.core.utils.html.tags.HtmlTag
import ch.beekeeper.sdk.core.utils.html.tags.SupportedHtmlTags
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.core.utils.spans.LinkSpan
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.CircularButton
import ch.beekeeper.sdk.ui.customviews.ImageEditText
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.audio.ClickOrHoldTouchListener
import ch.beekeeper.sdk.ui.utils.extensions.*
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotterknife.bindView

/**
 * Must be torn down with destroy(). Otherwise the Rx subscriptions and the view-tree listener
 * registered in init stay alive.
 */
class MessageBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    Destroyable {

    companion object {
        /**
         * Selection changes that arrive within 50 ms of each other collapse into one, so only the
         * last range updates the toolbar and is published.
         */
        private val MESSAGE_INPUT_SELECTION_DEBOUNCE = 50.toDuration(DurationUnit.MILLISECONDS)
        /**
         * Length of the ChangeBounds transition, converted to whole milliseconds (300) when the
         * transition is built.
         */
        private val ANIMATION_DURATION = 300.toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * Events for the host to act on. Several of them, such as AddHyperlink and PreviewHyperlink,
     * only take visible effect when the host answers with a matching HyperlinkState inside a
     * FullWithFormatting state.
     */
    sealed interface UserEvent {
        data class MessageTextChanged(val text: Spanned) : UserEvent
        data class SelectionRangeChanged(val range: IntRange) : UserEvent
        data class GalleryMediaPicked(val uri: Uri) : UserEvent
        data object SendButtonClicked : UserEvent
        data object SendButtonHeld : UserEvent
        data object SendButtonReleased : UserEvent
        data object VoiceRecordingPlayerPlayButtonClicked : UserEvent
        /**
         * Carries the percentage taken from the player's Seek event.
         */
        data class VoiceRecordingSeekBarReleased(val percentage: Int) : UserEvent
        data object VoiceRecordingSeekBarDragStarted : UserEvent
        data object SelectAttachmentButtonClicked : UserEvent
        data object DiscardButtonClicked : UserEvent
        data object DiscardRtfComposerClicked : UserEvent
        data class CustomKeyboardOptionSelected(val index: Int) : UserEvent
        /**
         * link holds either the selected text or the URL of an existing span, and range is the
         * character range the link should cover.
         */
        data class AddHyperlink(val link: String, val range: IntRange) : UserEvent
        data class PreviewHyperlink(val link: String, val range: IntRange) : UserEvent
        data object CloseHyperlink : UserEvent
        data object StartComposingMessage : UserEvent
    }

    sealed interface LayoutEvent {
        /**
         * Emitted by onPreDrawListener whenever the measured height differs from the previous
         * frame.
         */
        data object HeightChanged : LayoutEvent
    }

    /**
     * The setter mirrors the value onto the attachment button, so it must run on the UI thread.
     */
    @set:UiThread
    var attachmentButtonRotation: Float = 0f
        set(value) {
            field = value
            attachmentButton.rotation = field
        }

    /**
     * Filled in by the injection at the start of init. Reading these before that throws, because
     * they are lateinit.
     */
    @Inject lateinit var colors: BeekeeperColors
    @Inject lateinit var schedulerProvider: SchedulerProvider
    @Inject lateinit var supportedTags: SupportedHtmlTags

    /**
     * Starts with no supported tags. setRtfTags, at the end of init, replaces it with a composer
     * built from the injected tags.
     */
    private var richTextComposer = RichTextComposer(
        emptySet(),
        LinkHandler.handleUrlAction,
    )

    /**
     * Owns every subscription made in init and the enterLinkView, and releases them all in
     * destroy().
     */
    private val destroyer = Destroyer()
    /**
     * PublishSubject keeps no history, so a subscriber only sees events emitted after it
     * subscribes.
     */
    private val userEventSubject: PublishSubject<UserEvent> = PublishSubject.create()
    private val layoutEventSubject: PublishSubject<LayoutEvent> = PublishSubject.create()

    private val messageInputContainer by bindView<View>(R.id.message_input_container)
    private val messageInput by bindView<ImageEditText>(R.id.message_input)
    private val recordingGroup by bindView<View>(R.id.recording_group)
    private val recordingLabel by bindView<TextView>(R.id.recording_label)
    private val recordingPlayer by bindView<MessageVoiceRecordingView>(R.id.recording_player)
    private val sendButton by bindView<CircularButton>(R.id.send_button)
    private val attachmentButton by bindView<ImageButton>(R.id.attachment_button)
    private val discardButton by bindView<ImageButton>(R.id.discard_button)
    private val customKeyboardContainer by bindView<ViewGroup>(R.id.custom_keyboard_container)
    private val customKeyboard by bindView<CustomKeyboard>(R.id.custom_keyboard)
    private val loadingSpinner by bindView<View>(R.id.loading_spinner)
    private val disabledTextView by bindView<TextView>(R.id.disabled_text_view)
    private val rtfComposerView by bindView<RtfComposerView>(R.id.rtf_composer_view)
    private val rtfComposerDivider by bindView<View>(R.id.rtf_composer_divider)
    private val enterLinkView by bindView<EnterLinkView>(R.id.enter_link_view)
    private val previewLinkView by bindView<PreviewLinkView>(R.id.preview_link_view)

    /**
     * Runs before every frame and compares the current height with the last one seen.
     * previousHeight is captured during construction, before layout, so the first frame with a
     * real height also emits HeightChanged. Returning true lets the frame draw.
     */
    private val onPreDrawListener =
        object : ViewTreeObserver.OnPreDrawListener {
            private var previousHeight = height
            override fun onPreDraw(): Boolean {
                if (previousHeight != height) {
                    previousHeight = height
                    layoutEventSubject.onNext(LayoutEvent.HeightChanged)
                }
                return true
            }
        }

    /**
     * Set by setCurrentState and cleared by animateIfNeeded.
     */
    private var hasPendingAnimation = false
    /**
     * Matched by exact class. FullWithFormatting is a subtype of Full, but only FullWithFormatting
     * is listed, so Full to FullWithFormatting animates while Full to TextOnly does not.
     */
    private val animatedStates = setOf(
        MessageBarState.LoadingSpinner::class,
        MessageBarState.CustomKeyboard::class,
        MessageBarState.FullWithFormatting::class,
    )
    /**
     * Holds the ids of transitions that have started and not yet ended.
     */
    private val runningTransitions = mutableSetOf<String>()

    val userEvents: Observable<UserEvent>
        get() = userEventSubject
    val layoutEvents: Observable<LayoutEvent>
        get() = layoutEventSubject

    val hasRunningTransitions: Boolean
        get() = runningTransitions.isNotEmpty()

    /**
     * Keeps the divider in step with the composer. Hiding the composer also hides both link
     * editors.
     */
    private var isRtfComposerVisible: Boolean
        get() = rtfComposerView.visible
        set(value) {
            rtfComposerView.visible = value
            rtfComposerDivider.visible = value
            if (!value) hideHyperlinkEditor()
        }

    private var currentState: MessageBarState? = null

    /**
     * Equal states return early and leave the flag untouched. Otherwise the flag is overwritten,
     * not accumulated: it becomes true when either the old or the new state's class is animated.
     * For example, TextOnly to LoadingSpinner gives true, and TextOnly to Recording gives false.
     */
    private fun setCurrentState(value: MessageBarState?) {
        if (currentState == value) return
        hasPendingAnimation = animatedStates.any { animatedState ->
            animatedState == currentState?.let { it::class } ||
                animatedState == value?.let { it::class }
        }
        currentState = value
    }

    init {
        // Injection must come first, because later init steps read colors, schedulerProvider and
        // supportedTags.
        provideChatComponent(context).inject(this)
        // Inflates the layout, so the bindView lookups below can resolve their children.
        setContentView(R.layout.message_bar_view)

        attrs?.let {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MessageBarView,
                0,
                0,
            ).apply {
                try {
                    // A resource id of 0 means the attribute was not set, so the default icon is
                    // kept.
                    getResourceId(R.styleable.MessageBarView_attachmentButtonIcon, 0).takeIf { it != 0 }
                        ?.let(attachmentButton::setImageResource)
                    getString(R.styleable.MessageBarView_inputHint)?.let(messageInput::setHint)
                } finally {
                    // Recycling in finally returns the TypedArray even if reading an attribute
                    // throws.
                    recycle()
                }
            }
        }

        destroyer.own(enterLinkView)

        messageInput.setLinkTextColor(colors.link)
        bindUserInputListeners()

        setRtfTags(supportedTags.tags)
    }

    private fun hideHyperlinkEditor() {
        enterLinkView.visible = false
        previewLinkView.visible = false
    }

    /**
     * Removes only LengthFilter instances and keeps any other filters set on the input.
     */
    fun removeLengthFilter() {
        messageInput.filters = messageInput.filters
            .filterNot { it is InputFilter.LengthFilter }
            .toTypedArray()
    }

    /**
     * The toolbar only offers tags marked IsComposable, while the composer receives the full set
     * so it can recognise and style every supported tag.
     */
    private fun setRtfTags(tags: Set<HtmlTag>) {
        rtfComposerView.submit(
            tags.filter { it is HtmlTag.IsComposable }.toSet(),
        )

        richTextComposer = RichTextComposer(
            supportedTags = tags,
            onLinkClickAction = LinkHandler.handleUrlAction,
        )

        // Re-applies the composer styles to the input and publishes the updated text
        richTextComposer.spannableUpdates
            .delay(5L, TimeUnit.MILLISECONDS, schedulerProvider.mainThread())
            .subscribe {
                // The 5 ms delay on the main scheduler moves the restyle out of the current
                // update. The cast assumes the input's text is Spannable, and a clone is published
                // rather than the live Editable.
                richTextComposer.applyStyleForSpannable(messageInput.text as Spannable)
                userEventSubject.onNext(UserEvent.MessageTextChanged(messageInput.text.clone() as Spanned))
            }.ownedBy(destroyer)
    }

    private fun bindUserInputListeners() {
        // Every binding returns something owned by the destroyer, so destroy() unbinds it.
        messageInput.bindTextChangeListener { onMessageTextChanged(it) }.ownedBy(destroyer)
        // The keyboard's send action takes the same path as tapping the send button.
        messageInput.bindEditorActionListener(
            EditorInfo.IME_ACTION_SEND,
            ::onSendButtonClicked,
        ).ownedBy(destroyer)
        // Reports the LinkSpans under the selection, which onSpansSelect turns into a preview
        // request.
        messageInput.bindSpanSelection(
            ::onSpansSelect,
            LinkSpan::class.java,
        ).ownedBy(destroyer)
        // Only gaining focus triggers anything. Losing focus is ignored.
        messageInput.bindFocusChange {
            if (it) onFocusGained()
        }.ownedBy(destroyer)
        // The debounced range both refreshes the toolbar's selected tags and is published to the
        // host.
        messageInput.selectedRange
            .debounce(MESSAGE_INPUT_SELECTION_DEBOUNCE)
            .subscribe {
                onSelectionRangeChanged(it)
                userEventSubject.onNext(UserEvent.SelectionRangeChanged(it))
            }
            .ownedBy(destroyer)
        messageInput.images
            .subscribe { userEventSubject.onNext(UserEvent.GalleryMediaPicked(it)) }
            .ownedBy(destroyer)
        customKeyboard.getSelection()
            .subscribe { userEventSubject.onNext(UserEvent.CustomKeyboardOptionSelected(it)) }
            .ownedBy(destroyer)
        rtfComposerView.userEvents
            .subscribe(::onRtfComposerEvent)
            .ownedBy(destroyer)
        enterLinkView.userEvents
            .subscribe(::onEnterLinkEvent)
            .ownedBy(destroyer)
        previewLinkView.userEvents
            .subscribe(::onPreviewLinkEvent)
            .ownedBy(destroyer)
        // Registered here and removed in destroy().
        viewTreeObserver.addOnPreDrawListener(onPreDrawListener)

        // Lets one button both send and record: a tap maps to a click, a hold to SendButtonHeld,
        // and lifting after a hold to SendButtonReleased.
        ClickOrHoldTouchListener(schedulerProvider).apply {
            events
                .subscribe {
                    when (it) {
                        is ClickOrHoldTouchListener.Event.ClickedEvent -> onSendButtonClicked()
                        is ClickOrHoldTouchListener.Event.HoldEvent -> onSendButtonHeld()
                        is ClickOrHoldTouchListener.Event.HoldReleasedEvent -> onSendButtonReleased()
                    }
                }
                .ownedBy(destroyer)
        }.let(sendButton::setOnTouchListener)
        attachmentButton.setThrottledOnClickListener { onSelectAttachmentButtonClicked() }
        discardButton.setThrottledOnClickListener { onDiscardButtonClicked() }
        // Forwards the voice player's play and seek events unchanged to the host.
        recordingPlayer.eventListener = {
            when (it) {
                is MessageVoiceRecordingView.VoiceRecordingEvent.Play -> {
                    userEventSubject.onNext(UserEvent.VoiceRecordingPlayerPlayButtonClicked)
                }

                is MessageVoiceRecordingView.VoiceRecordingEvent.Seek -> {
                    userEventSubject.onNext(UserEvent.VoiceRecordingSeekBarReleased(it.percentage))
                }

                is MessageVoiceRecordingView.VoiceRecordingEvent.SeekStart -> {
                    userEventSubject.onNext(UserEvent.VoiceRecordingSeekBarDragStarted)
                }
            }
        }
    }

    @VisibleForTesting
    internal fun onSendButtonClicked() {
        userEventSubject.onNext(UserEvent.SendButtonClicked)
        // Clears every selected toolbar button after sending by submitting an empty tag set.
        rtfComposerView.selectAll(emptySet())
    }

    private fun onSendButtonHeld() {
        userEventSubject.onNext(UserEvent.SendButtonHeld)
    }

    private fun onSendButtonReleased() {
        userEventSubject.onNext(UserEvent.SendButtonReleased)
    }

    private fun onSelectAttachmentButtonClicked() {
        userEventSubject.onNext(UserEvent.SelectAttachmentButtonClicked)
    }

    private fun onDiscardButtonClicked() {
        userEventSubject.onNext(UserEvent.DiscardButtonClicked)
    }

    /**
     * The composer gets the plain text and the cursor end. The toolbar is then refreshed, so it
     * shows the tags at the cursor after each edit.
     */
    private fun onMessageTextChanged(editable: Editable) {
        richTextComposer.onTextChanged(
            editable.toString(),
            newPosition = messageInput.selectionEnd,
        )
        onSelectionRangeChanged(messageInput.selectionStart..messageInput.selectionEnd)
    }

    private fun onFocusGained() {
        userEventSubject.onNext(UserEvent.StartComposingMessage)
        onSelectionRangeChanged(messageInput.selectionStart..messageInput.selectionEnd)
    }

    /**
     * Selects exactly the toolbar buttons whose tags the composer reports over the given range.
     */
    private fun onSelectionRangeChanged(range: IntRange) {
        rtfComposerView.selectAll(richTextComposer.getTags(range).toSet())
    }

    @VisibleForTesting
    internal fun onRtfComposerEvent(event: RtfComposerView.UserEvent) {
        when (event) {
            is RtfComposerView.UserEvent.CloseButtonClicked -> userEventSubject.onNext(UserEvent.DiscardRtfComposerClicked)

            is RtfComposerView.UserEvent.TagClicked -> if (rtfComposerView.toggleTag(event.tag)) {
                selectTag(event.tag)
            } else {
                richTextComposer.removeSpan(messageInput.selectionRange, event.tag::class)
            }
        }
    }

    /**
     * For a hyperlink, the range is selectionStart..selectionEnd, so its count is the length plus
     * one. Selecting 3..7 gives a count of 5 and requests a link for substring(3, 7). A bare
     * cursor at 5..5 gives a count of 1, so the button is toggled back off. Any other tag is added
     * over the range even when it is collapsed.
     */
    private fun selectTag(htmlTag: HtmlTag) {
        val range = messageInput.selectionRange
        when {
            htmlTag is HtmlTag.Hyperlink && range.count() > 1 -> {
                userEventSubject.onNext(
                    UserEvent.AddHyperlink(
                        link = messageInput.text.substring(
                            range.first,
                            range.last,
                        ),
                        range = range,
                    ),
                )
                // Keeps the keyboard up while the host switches to the link editor.
                messageInput.showSoftKeyboard()
            }
            htmlTag is HtmlTag.Hyperlink -> rtfComposerView.toggleTag(htmlTag)
            else -> richTextComposer.addSpan(range, htmlTag)
        }
    }

    /**
     * Shows the editor, focuses it and pre-fills it with the link text and target range.
     */
    private fun addHyperlink(range: IntRange, link: String) {
        enterLinkView.visible = true
        enterLinkView.becomeFirstResponder()
        enterLinkView.addLink(link, range)
    }

    /**
     * Shows the preview only when a LinkSpan in the range has exactly this URL; otherwise nothing
     * appears. The keyboard is hidden so the preview is not covered.
     */
    private fun previewHyperlink(range: IntRange, link: String) {
        messageInput.text
            .getSpans(range.first, range.last, LinkSpan::class.java)
            .firstOrNull { it.url == link }
            ?.let { span ->
                previewLinkView.visible = true
                previewLinkView.setLinkPreview(span)
                messageInput.hideSoftKeyboard()
            }
    }

    @VisibleForTesting
    internal fun onEnterLinkEvent(event: EnterLinkView.UserEvent) {
        (event as? EnterLinkView.UserEvent.SaveLinkClicked)?.let {
            richTextComposer.addSpan(it.range, HtmlTag.Hyperlink(it.link))
        }
        userEventSubject.onNext(UserEvent.CloseHyperlink)
        becomeFirstResponder()
    }

    @VisibleForTesting
    internal fun onPreviewLinkEvent(event: PreviewLinkView.UserEvent) {
        // Span bounds are read from the live text, so they reflect any edits made since the
        // preview opened.
        val text = messageInput.text
        when (event) {
            is PreviewLinkView.UserEvent.EditLink -> {
                // Editing is routed back through the host as AddHyperlink over the span's current
                // bounds, which leads to HyperlinkState.Edit.
                userEventSubject.onNext(
                    UserEvent.AddHyperlink(
                        event.span.url,
                        text.getSpanStart(event.span)..text.getSpanEnd(event.span),
                    ),
                )
            }

            is PreviewLinkView.UserEvent.RemoveLink -> {
                // Removes hyperlink spans over the span's bounds, then closes the preview and
                // refocuses the input.
                richTextComposer.removeSpan(
                    text.getSpanStart(event.span)..text.getSpanEnd(event.span),
                    HtmlTag.Hyperlink::class,
                )
                userEventSubject.onNext(UserEvent.CloseHyperlink)
                becomeFirstResponder()
            }
        }
    }

    @VisibleForTesting
    internal fun onSpansSelect(spans: List<LinkSpan>) {
        spans.firstOrNull()?.let { span ->
            val text = messageInput.text
            userEventSubject.onNext(
                UserEvent.PreviewHyperlink(
                    link = span.url,
                    range = text.getSpanStart(span)..text.getSpanEnd(span),
                ),
            )
        }
    }

    @UiThread
    fun setMessageText(text: Spanned, cursorPosition: Int?) {
        richTextComposer.setComposerState(text)
        messageInput.setTextIfDifferent(text)
        cursorPosition?.let(messageInput::setSelection)
    }

    @UiThread
    fun setSendButtonState(state: SendButtonState) {
        // SEND and SEND_DISABLED share an icon and differ only in isEnabled. Any other state
        // clears the icon.
        sendButton.iconResource =
            when (state) {
                SendButtonState.SEND -> R.drawable.send_button
                SendButtonState.SEND_DISABLED -> R.drawable.send_button
                SendButtonState.RECORD -> R.drawable.microphone_button
                else -> null
            }
        sendButton.isEnabled = state != SendButtonState.SEND_DISABLED
    }

    private fun beginDelayedChangeBoundsAnimation() {
        // The parent is animated so that siblings move with the bar's new bounds. Without a
        // ViewGroup parent, nothing is animated.
        val targetLayout = parent as? ViewGroup ?: return

        val transition = ChangeBounds().apply {
            duration = ANIMATION_DURATION.inWholeMilliseconds
            // RecyclerViews and their children are excluded, so list items are not animated along
            // with the bar.
            excludeTarget(RecyclerView::class.java, true)
            excludeChildren(RecyclerView::class.java, true)
        }

        // A fresh id per transition keeps overlapping transitions tracked separately in
        // runningTransitions.
        val transitionId = UUIDUtils.createUUID()
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                runningTransitions.add(transitionId)
            }

            override fun onTransitionEnd(transition: Transition) {
                runningTransitions.remove(transitionId)
            }

            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })

        // Called after the visibility changes but before the next layout, so the old bounds are
        // still the start values.
        TransitionManager.beginDelayedTransition(targetLayout, transition)
    }

    @UiThread
    fun setMessageBarState(state: MessageBarState) {
        when (state) {
            is MessageBarState.LoadingSpinner -> {
                messageInputContainer.visible = false
                isRtfComposerVisible = false
                customKeyboardContainer.visible = true

                loadingSpinner.visible = true
                customKeyboard.visible = false
                disabledTextView.visible = false
            }

            is MessageBarState.CustomKeyboard -> {
                messageInputContainer.visible = false
                isRtfComposerVisible = false
                customKeyboard.setInputOptions(state.inputOptions.options)
                customKeyboard.setIcon(state.inputOptions.icon)
                customKeyboardContainer.visible = true

                loadingSpinner.visible = false
                customKeyboard.visible = true
                disabledTextView.visible = false
            }

            is MessageBarState.Hidden -> {
                hideMessageInputContainer()
            }

            is MessageBarState.TextOnly -> {
                isRtfComposerVisible = false
                messageInputContainer.visible = true
                messageInput.visible = true
                recordingPlayer.visible = false
                discardButton.visible = false

                attachmentButton.visible = false
                customKeyboardContainer.visible = false
                recordingGroup.visible = false
                disabledTextView.visible = false
            }

            is MessageBarState.Full -> {
                messageInputContainer.visible = true
                messageInput.visible = true
                attachmentButton.visible = true

                recordingPlayer.visible = false
                discardButton.visible = false

                customKeyboardContainer.visible = false
                recordingGroup.visible = false
                disabledTextView.visible = false

                setRtfComposerState(state)
            }

            is MessageBarState.Recording -> {
                recordingLabel.setText(state.label)
                isRtfComposerVisible = false

                recordingGroup.visible = true
                recordingPlayer.visible = false
                // INVISIBLE rather than gone keeps the discard button's space, so the recording
                // row does not shift.
                discardButton.visibility = View.INVISIBLE

                messageInputContainer.visible = true
                messageInput.visible = false
                attachmentButton.visible = false

                customKeyboardContainer.visible = false
                disabledTextView.visible = false
            }

            is MessageBarState.Playback -> {
                recordingPlayer.state =
                    MessageVoiceRecordingState(
                        state = state.state,
                        playbackTime = state.label,
                        offsetPercentage = state.offsetPercentage,
                    )

                recordingPlayer.visible = true
                recordingGroup.visible = false
                discardButton.visible = true

                messageInputContainer.visible = true
                messageInput.visible = false
                isRtfComposerVisible = false
                attachmentButton.visible = false

                customKeyboardContainer.visible = false
                disabledTextView.visible = false
            }

            is MessageBarState.Disabled -> {
                isRtfComposerVisible = false

                disabledTextView.visible = true
                disabledTextView.setText(state.text)

                hideMessageInputContainer()
            }
        }

        setCurrentState(state)
    }

    private fun setRtfComposerState(state: MessageBarState.Full) {
        // The composer appears only for FullWithFormatting, and the input's context menu is
        // disabled while it is shown. Each hyperlink case hides both editors first, so at most one
        // is visible. A null hyperlinkState leaves the editors as they were.
        isRtfComposerVisible = state is MessageBarState.FullWithFormatting
        when {
            isRtfComposerVisible -> messageInput.disableContextMenu()
            else -> messageInput.enableContextMenu()
        }
        (state as? MessageBarState.FullWithFormatting)?.hyperlinkState?.let {
            when (it) {
                is HyperlinkState.Edit -> {
                    hideHyperlinkEditor()
                    addHyperlink(it.range, it.link)
                }

                is HyperlinkState.Hidden -> hideHyperlinkEditor()

                is HyperlinkState.Preview -> {
                    hideHyperlinkEditor()
                    previewHyperlink(it.range, it.link)
                }
            }
        }
    }

    /**
     * Also hides the composer, and with it the link editors.
     */
    private fun hideMessageInputContainer() {
        messageInputContainer.visible = false
        customKeyboardContainer.visible = false
        isRtfComposerVisible = false
    }

    @UiThread
    fun animateIfNeeded() {
        if (hasPendingAnimation) {
            hasPendingAnimation = false
            beginDelayedChangeBoundsAnimation()
        }
    }

    @UiThread
    fun setSelectedInputOptionIndex(index: Int?) {
        customKeyboard.setSelectedIndex(index)
    }

    @UiThread
    fun setCustomKeyboardPrompt(prompt: Localizable?) {
        customKeyboard.setPrompt(prompt)
    }

    /**
     * Brings the keyboard up and refreshes the toolbar for the current selection after a link
     * editor closes.
     */
    private fun becomeFirstResponder() {
        messageInput.showSoftKeyboard()
        onSelectionRangeChanged(messageInput.selectionRange)
    }

    fun preventClosingRtfComposer() {
        rtfComposerView.hideCloseButton()
    }

    override fun destroy() {
        // Disposes every owned subscription and then detaches the pre-draw listener, so no more
        // LayoutEvents are emitted.
        destroyer.destroy()
        viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
    }
}
