/*
 * A text field that suggests mentions. When a single caret sits inside a mention query found by
 * MentionUtils, it filters the adapter by that query and shows the dropdown just under the caret's
 * line. Picking the "search" entry emits the query text on searchRequests; picking any other entry
 * hands it to the subclass's addMentionFromSuggestion. bindTextChangeListener reports text changes
 * and deletes any mention span whose text no longer matches.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.spans.MentionReplacementSpan
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.SimpleTextWatcher
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

abstract class BaseMentionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageEditText(context, attrs) {

    companion object {
        const val NO_SELECTION = -1
    }

    @Inject
    lateinit var colors: BeekeeperColors

    private val searchRequestsSubject = PublishSubject.create<String>()
    protected val maxLength: Int

    init {
        provideUIComponent(context).inject(this)
        // Reads android:maxLength from XML, or Int.MAX_VALUE when it is absent; kept for
        // subclasses.
        maxLength = ViewUtils.getAttributeValue(context, attrs, android.R.attr.maxLength, Int.MAX_VALUE)
    }

    val searchRequests: Observable<String>
        get() = searchRequestsSubject

    override fun enoughToFilter(): Boolean {
        // Filtering needs a plain caret; NO_SELECTION (-1) or a range such as 3..7 returns false.
        if (selectionStart == NO_SELECTION || selectionStart != selectionEnd) {
            return false
        }
        return text.isNotEmpty() && MentionUtils.getMentionQuery(
            text = text,
            cursorPosition = selectionStart
        ) != null
    }

    override fun performFiltering(text: CharSequence, keyCode: Int) {
        // The caret check is repeated because this method is also called from onSelectionChanged
        // and by the superclass.
        if (selectionStart != NO_SELECTION && selectionStart == selectionEnd) {
            if (text.isNotEmpty()) {
                filter?.filter(MentionUtils.getMentionQuery(text, selectionStart))
            }
        }
    }

    override fun setSelection(index: Int) {
        // Clamps the index, so 12 on a 10-character text becomes 10 instead of an out-of-range
        // selection.
        super.setSelection(Math.min(index, text.length))
    }

    override fun showDropDown() {
        // adjust dropdown position
        layout?.let {
            val selection = selectionStart

            val line = it.getLineForOffset(selection)
            val baseline = it.getLineBottom(line) - it.getLineAscent(line)

            // The dropdown normally opens below the view; subtracting height moves it up to the
            // computed line position, so height 200 with baseline 60 gives an offset of -140.
            dropDownVerticalOffset = baseline - height
        }

        super.showDropDown()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // re-filter and show the suggestions when the cursor is inside a mention query
        layout?.let {
            if (enoughToFilter()) {
                performFiltering(text, 0)
                showDropDown()
            }
        }
    }

    override fun replaceText(text: CharSequence?) {
        if (text == null || text.isEmpty()) {
            return
        }
        clearComposingText()

        val editable = getText()!!

        // Null when the caret is not inside a mention query, and then the choice is ignored.
        val scannedStart: Int? = MentionUtils.getMentionQueryStart(editable, selectionStart)

        if (scannedStart != null) {
            val scannedEnd: Int = MentionUtils.getMentionQueryEnd(editable, selectionStart)
            if (text == "search") {
                // The +1 skips the first character of the scanned range; a range 5 to 9 yields
                // characters 6 through 8.
                triggerSearchRequest(editable.subSequence(scannedStart + 1, scannedEnd).toString())
            } else {
                addMentionFromSuggestion(text.toString(), scannedStart, scannedEnd)
            }
        }
    }

    private fun triggerSearchRequest(searchQuery: String) {
        searchRequestsSubject.onNext(searchQuery)
    }

    protected abstract fun addMentionFromSuggestion(suggestionText: String, start: Int, end: Int)

    fun bindTextChangeListener(onChange: (String) -> Unit): Destroyable {
        val textWatcher = object : SimpleTextWatcher() {
            var textBefore: String? = null
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Captured before every edit so afterTextChanged can ignore edits that leave the
                // text the same.
                textBefore = s.toString()
            }

            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                if (text != textBefore) {
                    val mentions = s.getSpans(0, s.length, MentionReplacementSpan::class.java)
                    loop@ for (mention in mentions) {
                        val start = s.getSpanStart(mention)
                        val end = s.getSpanEnd(mention)
                        // An edited mention no longer matches originalText and is deleted whole.
                        // The delete runs this watcher again, so returning here lets that nested
                        // call report the final text.
                        if (s.subSequence(start, end).toString() != mention.originalText) {
                            s.delete(start, end)
                            return
                        }
                    }
                    onChange.invoke(text)
                }
            }
        }
        addTextChangedListener(textWatcher)
        // Callers destroy the returned handle to detach the watcher.
        return object : Destroyable {
            override fun destroy() {
                removeTextChangedListener(textWatcher)
            }
        }
    }
}
