package ch.beekeeper.features.chat.usecases.mentions

import android.text.Spanned
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.core.utils.spans.RichTextMentionSpan
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlin.ranges.IntRange

class TypingMentionDetector @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val featureFlags: FeatureFlags,
) {

    data class TypingMention(
        val query: String,
        val queryRange: IntRange,
    )

    /**
     * A BehaviorSubject, so a late subscriber still gets the most recent text change.
     */
    private val processTextChangesSubject = BehaviorSubject.create<TextChange>()

    fun getTypingMention(): Observable<Optional<TypingMention>> {
        /**
         * The regex runs on the computation scheduler. After an error the stream logs it and
         * completes with an empty value instead of failing. Repeated identical results are emitted
         * only once.
         */
        return processTextChangesSubject.observeOn(schedulerProvider.computation())
            .map { textChange ->
                processTextChange(textChange)?.takeIf {
                    // A query that already overlaps a RichTextMentionSpan has been turned into a
                    // mention, so it is dropped rather than offered again.
                    !isQueryAlreadyFormatted(
                        text = textChange.text,
                        queryRange = it.queryRange,
                    )
                }?.let {
                    Optional(it)
                } ?: Optional.empty()
            }
            .doOnError(this::logException)
            .onErrorReturnItem(Optional.empty())
            .distinctUntilChanged()
    }

    fun onTextStateChanged(text: Spanned, selectionRange: IntRange) {
        // While the mentions flag is off, nothing is emitted and subscribers keep the last value.
        if (featureFlags.areChatsMentionsEnabled().not()) return
        processTextChangesSubject.onNext(TextChange(text, selectionRange))
    }

    private fun isQueryAlreadyFormatted(text: Spanned, queryRange: IntRange): Boolean {
        return text.getSpans(queryRange.first, queryRange.last, RichTextMentionSpan::class.java).isNotEmpty()
    }

    private fun processTextChange(textChange: TextChange): TypingMention? {
        val text = textChange.text
        val selectionStart = textChange.selectionRange.first
        // A selection past the end of the text would make subSequence throw, so it yields no
        // mention.
        if (selectionStart > text.length) return null

        val textPrefix = text.subSequence(0, selectionStart).toString()
        return MENTION_REGEX.findAll(textPrefix, startIndex = 0)
            .lastOrNull()
            ?.takeIf { it.range.last + 1 == selectionStart }
            ?.let { result ->
                result.groupValues.getOrNull(1)
                    ?.let {
                        // For a query "Jo" typed up to selection 5, mentionStart is 5 - 2 - 1 = 2,
                        // so the range starts at the '@'. The end is the selection itself, one
                        // past the last query character.
                        val mentionStart = selectionStart - it.length - 1 // We need to include the @ symbol in the query range.
                        TypingMention(
                            query = it,
                            queryRange = mentionStart..selectionStart,
                        )
                    }
            }
    }

    private data class TextChange(val text: Spanned, val selectionRange: IntRange)

    companion object {
        const val MENTION_TRIGGER_CHARACTER = '@'

        /**
         * This detects a '@' character at the beginning of the text or preceded by a non-word character (e.g., space, newline).
         *
         * The search query can consist of letters (including diacritics), digits, apostrophes (') and hyphens (-).
         * A single whitespace is allowed within the mention to detect mentions like 'Test User'; however,
         * multiple or line break whitespaces signals the end of a mention query.
         *
         * Examples match: `@John`, `@John Doe`, `@John'Doe`, `@John-Doe`
         * Example does not match: `@a @`, `@John\nDoe`
         */
        private val MENTION_REGEX = "(?<=\\B)$MENTION_TRIGGER_CHARACTER(?!\\s)([\\p{L}\\p{M}\\d'-]*[^\\S\\r\\n]?[\\p{L}\\p{M}\\d'-]*)".toRegex()
    }
}
