/*
 * An auto-complete text field for typing labels that turns typed text into labels held by an
 * external EditableLabelAdapter. Each text change is split by PostLabelUtil into finished labels,
 * which go to the adapter, and the field is cleared when it says so. The text still being typed is
 * published on labelDraft while every character is a valid label character. Leaving the field or
 * pressing delete at the very start also adds or removes labels through the same adapter.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import ch.beekeeper.sdk.ui.adapters.EditableLabelAdapter
import ch.beekeeper.sdk.ui.domains.streams.utils.PostLabelUtil
import ch.beekeeper.sdk.ui.utils.extensions.bindEditorActionListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LabelEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatAutoCompleteTextView(context, attrs), TextWatcher {
    /**
     * Exposed only as the read-only labelDraft observable, so outside code can listen but cannot
     * push drafts.
     */
    private val labelDraftSubject = PublishSubject.create<CharSequence>()
    /**
     * Optional, and set from outside; while it is null, labels and deletions are silently dropped.
     */
    var labelAdapter: EditableLabelAdapter? = null
    val labelDraft: Observable<CharSequence> = labelDraftSubject

    init {
        // The Done action gets a handler that only returns true, so Done makes no label by itself;
        // labels come from the text-change and focus paths.
        bindEditorActionListener(EditorInfo.IME_ACTION_DONE) {
            true
        }
        // Suggestions start after a single typed character instead of the platform default.
        threshold = 1
    }

    /**
     * TextView calls this on every text change. Given a non-empty string whose characters all pass
     * PostLabelUtil.isValidLabelCharacter, the whole string is emitted as the current draft.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The subject may still be null when the super constructor triggers a text change
        if (s.isNotEmpty() && s.all(PostLabelUtil::isValidLabelCharacter)) {
            labelDraftSubject?.onNext(s)
        }
        // extractLabels looks at the text and the change start and returns any finished labels
        // plus a flag telling whether the field should be emptied.
        val (labels, clearText) = PostLabelUtil.extractLabels(s, start)
        labels.forEach {
            addLabel(it)
        }
        if (clearText) {
            setText("")
            // An empty draft is emitted after clearing so listeners drop the old draft text.
            labelDraftSubject?.onNext("")
        }
    }

    private fun addLabel(label: String) {
        labelAdapter?.addLabel(label)
    }

    override fun afterTextChanged(s: Editable) = Unit
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Losing focus commits whatever text remains as a label and empties the field, so nothing
        // half typed stays behind.
        if (!focused) {
            addLabel(text.toString())
            setText("")
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): LabelInputConnection {
        val connection = super.onCreateInputConnection(outAttrs)
        return LabelInputConnection(connection, true)
    }

    /**
     * Removes the last label when delete is pressed with the cursor at position 0 and no
     * selection. Keyboards that delete through deleteSurroundingText and those that send key
     * events are both covered, and the normal deletion still runs afterwards.
     */
    inner class LabelInputConnection(target: InputConnection, fullEditor: Boolean) : InputConnectionWrapper(target, fullEditor) {
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            if (selectionStart == 0 && selectionEnd == 0) {
                labelAdapter?.removeLastLabel()
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // Only the key-down of DEL counts, so one press removes one label rather than two
            // (down and up).
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                if (selectionStart == 0 && selectionEnd == 0) {
                    labelAdapter?.removeLastLabel()
                }
            }
            return super.sendKeyEvent(event)
        }
    }
}
