/*
 * Keeps the chat composer's rich text and the mention being typed in sync, and publishes both as
 * one view state. Text from the view passes through the messageText setter, which strips edited
 * mentions and publishes only when the cleaned text differs. Selection changes feed the detector,
 * whose stream updates the typing mention once initialize has subscribed to it. Picking a
 * suggestion rewrites the text through a use case and sends it back to the view with a cursor
 * position.
 */
package ch.beekeeper.features.chat.ui.mentions.viewmodels

import android.app.Application
import android.text.Spanned

import ch.beekeeper.features.chat.data.models.Mentions
import ch.beekeeper.features.chat.ui.chat.viewstate.MentionTextViewState
import ch.beekeeper.features.chat.ui.mentions.events.TypingMentionEvent
import ch.beekeeper.features.chat.usecases.mentions.OnMentionSuggestionSelectedUseCase
import ch.beekeeper.features.chat.usecases.mentions.RemoveModifiedMentionUseCase
import ch.beekeeper.features.chat.usecases.mentions.TypingMentionDetector
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableProvider
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.html.tags.HtmlTag
import ch.beekeeper.sdk.core.utils.html.utils.asRichText
import ch.beekeeper.sdk.core.utils.html.utils.getHtmlTags
import ch.beekeeper.sdk.ui.viewmodels.ChildViewModel

import javax.inject.Inject

import kotlin.ranges.IntRange

class TypingMentionChildViewModel @Inject constructor(
    application: Application,
    private val onMentionSuggestionSelectedUseCase: OnMentionSuggestionSelectedUseCase,
    private val removeModifiedMentionUseCase: RemoveModifiedMentionUseCase,
    private val typingMentionDetector: TypingMentionDetector,
) : ChildViewModel<MentionTextViewState, TypingMentionEvent>(application) {
    /**
     * Holds the last value from the detector stream. When it is null, no mention is being typed,
     * so selecting a suggestion does nothing.
     */
    private var typingMention: TypingMentionDetector.TypingMention? = null
    private var messageText: Spanned = "".asRichText()
        set(value) {
            // Cleaning runs before the comparison, so the stored and published text is always the
            // cleaned form. The cleaner may also emit SetText on its own.
            val newValue = removeModifiedMentionsFromText(value)
            if (field != newValue) {
                field = newValue
                setViewState(MentionTextViewState(newValue, typingMention))
            }
        }

    val currentMentions: Mentions?
        get() = extractMentionsFromText(messageText)

    fun initialize() {
        observeTypingMentions()
    }

    fun onMessageTextChanged(text: Spanned) {
        messageText = text
    }

    fun onSelectionRangeChanged(range: IntRange) {
        typingMentionDetector.onTextStateChanged(messageText, range)
    }

    /**
     * Collects the user IDs of mention tags. No tags gives null rather than an empty Mentions, and
     * repeated mentions collapse, e.g. tags for a, b, a give {a, b}.
     */
    fun extractMentionsFromText(text: Spanned?) =
        text?.getHtmlTags()
            ?.filterIsInstance<HtmlTag.Mention>()
            ?.map { it.userId }
            ?.ifEmpty { null }
            ?.toSet()
            ?.let { Mentions(it) }

    private fun observeTypingMentions() {
        typingMentionDetector.getTypingMention()
            .subscribe {
                typingMention = it.value
                setViewState(MentionTextViewState(messageText, typingMention))
            }
            .ownedBy(destroyer)
    }

    fun onMentionSuggestionSelected(userId: String, displayName: String) {
        val currentTypingMention = typingMention ?: return
        onMentionSuggestionSelectedUseCase(
            OnMentionSuggestionSelectedUseCase.Params(
                userId = userId,
                displayName = displayName,
                typingMention = currentTypingMention,
                text = messageText
            )
        ).let { (newMessageText, newCursorPosition) ->
            messageText = newMessageText
            // Sends the stored value, which the setter may have cleaned further, rather than the
            // raw use case output.
            emitEvent(TypingMentionEvent.SetText(messageText, newCursorPosition))
        }
    }

    private fun removeModifiedMentionsFromText(text: Spanned): Spanned {
        val (result, newCursorPosition) = removeModifiedMentionUseCase(
            RemoveModifiedMentionUseCase.Params(
                richText = text
            )
        )
        // Compares plain strings, so a change in spans alone sends no event.
        if (result.toString() != text.toString()) {
            // we send it back only if the mention removed
            emitEvent(TypingMentionEvent.SetText(result, newCursorPosition))
        }
        return result
    }

    override fun initNewViewState() = MentionTextViewState(messageText, typingMention)

    override val providerClass: Class<Provider>
        get() = Provider::class.java

    class Provider @Inject constructor(
        provider: javax.inject.Provider<TypingMentionChildViewModel>,
    ) : DestroyableProvider<TypingMentionChildViewModel>(provider)
}
