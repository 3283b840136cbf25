/*
 * Forwards selection changes to the base view only when both indices are non-negative. Otherwise
 * it collapses the selection to index 0 and does not forward the change.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * Fixes potential issue when selection indices are set to negative values.
 */
@Suppress("MemberVisibilityCanBePrivate")
open class SelectionFixTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        if (selStart >= 0 && selEnd >= 0) {
            super.onSelectionChanged(selStart, selEnd)
        } else {
            // Text that is not Spannable is left as it is.
            text.takeIf { it is Spannable }?.let {
                Selection.setSelection(it as Spannable, 0, 0)
            }
        }
    }
}
