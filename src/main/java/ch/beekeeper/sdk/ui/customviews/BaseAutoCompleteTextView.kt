/*
 * An auto-complete text field that emits each cursor or selection change as an IntRange on
 * selectedRange.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

open class BaseAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatAutoCompleteTextView(context, attrs) {

    private val selectedRangeSubject = PublishSubject.create<IntRange>()
    /**
     * Exposed as a plain Observable; PublishSubject replays nothing, so subscribers see only
     * changes made after they subscribe.
     */
    val selectedRange = selectedRangeSubject as Observable<IntRange>

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // May be called from the super constructor before the subject is initialized
        selectedRangeSubject?.onNext(selStart..selEnd)
    }
}
