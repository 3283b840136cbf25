/*
 * Turns a chosen mention suggestion into the text "@username " with a span that shows the display
 * name, and reports each insertion on an observable. Suggestions picked through the base class and
 * direct addMention calls both end in replaceTextWithMention. That method first checks the
 * resulting length against maxLength. If the text would be too long, it shows an error and changes
 * nothing. Otherwise it replaces the text, adds the span, emits the event and moves the cursor.
 * Losing focus clears any error shown.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.View.OnFocusChangeListener

import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.spans.MentionReplacementSpan
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.StreamMentionSuggestionAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class StreamMentionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseMentionEditText(context, attrs) {

    interface UserEvent {
        class MentionAdded(val username: String, val displayName: String) : UserEvent
    }

    /**
     * A subscriber gets only the MentionAdded events emitted after it subscribes; earlier
     * insertions are not replayed.
     */
    private val userEventSubject: PublishSubject<StreamMentionEditText.UserEvent> =
        PublishSubject.create()

    init {
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                error = null
            }
        }
    }

    /**
     * Exposed as a plain Observable, so outside code can listen but cannot push events of its own.
     */
    val userEvents: Observable<UserEvent> get() = userEventSubject

    override fun addMentionFromSuggestion(suggestionText: String, start: Int, end: Int) {
        val mentionDto = StreamMentionSuggestionAdapter.deserializeFromSuggestionString(suggestionText)
        replaceTextWithMention(start, end, mentionDto.displayName, mentionDto.username)
    }

    /**
     * Show error and return true if result text, assuming the piece of text between [start] and
     * [end] would be replaced with [replacement], would be too long.
     *
     * Returns false when everything is ok.
     */
    private fun showErrorIfResultTooLong(start: Int, end: Int, replacement: String): Boolean {
        // Example: text of 10 characters, replacing 3..5 (2 characters) with "@bob " (5
        // characters) gives 10 - 2 + 5 = 13.
        val newTextLength = text.length - (end - start) + replacement.length

        return if (newTextLength <= maxLength) {
            false
        } else {
            val message = context.getString(R.string.error_title_too_long)
            error = StringFormatter.format(message, maxLength)
            true
        }
    }

    fun addMention(
        username: String,
        displayName: String,
        originalQuery: String?
    ) {
        // For originalQuery "jo" the prefix is "@jo"; a null query gives just "@", which still
        // takes up one character before the cursor.
        val replacePrefix = "@${originalQuery.orEmpty()}"
        val text = text
        val cursorPosition = selectionStart - replacePrefix.length
        var replaceStart = cursorPosition
        val cursorEnd = selectionStart
        // When selectionStart is -1, cursorPosition is negative, so the check below sets the start
        // to the end and the mention is appended at the end of the text.
        var replaceEnd = if (cursorEnd == -1) text.length else cursorEnd

        // The replaceStart < 0 test comes first so subSequence is never called with a negative
        // index. Example: text "hi @jo" with the cursor at 6 and prefix "@jo" gives start 3;
        // subSequence(3, 6) is "@jo", so it is replaced.
        if (replaceStart < 0 || text.subSequence(replaceStart, replaceEnd).toString() != replacePrefix) {
            // Selection changed when search query was still being processed
            // so we don't remove any of user's text, just paste mention at current cursor position.
            replaceStart = replaceEnd
        }

        replaceTextWithMention(replaceStart, replaceEnd, displayName, username)
    }

    private fun replaceTextWithMention(
        start: Int,
        end: Int,
        displayName: String,
        username: String
    ) {
        val mention = "@$username"
        val mentionWithWhitespace = "$mention "

        // On failure, the text, the cursor and the event stream all stay as they were.
        if (showErrorIfResultTooLong(start, end, mentionWithWhitespace)) {
            return
        }

        text.replace(start, end, mentionWithWhitespace)
        // The span covers only "@username", not the trailing space. Because it is exclusive at
        // both ends, text typed right next to it is not pulled into the mention.
        applyMention(mention, displayName, start)
        userEventSubject.onNext(UserEvent.MentionAdded(username, displayName))
        // Puts the cursor just after the trailing space, so typing continues after the mention.
        setSelection(start + mentionWithWhitespace.length)
    }

    private fun applyMention(rawMention: String, displayName: String, start: Int) {
        val span = MentionReplacementSpan(colors.link, rawMention, displayName)
        text.setSpan(span, start, start + rawMention.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
