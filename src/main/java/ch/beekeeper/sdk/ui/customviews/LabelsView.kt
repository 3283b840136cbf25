/*
 * Flow layout of labels that can briefly fade one child to 0.3 alpha and back, each leg taking 200
 * ms. getTextViewFromLabel casts a view to TextView or returns null.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/**
 * A flow of label chips; [highlightLabel] draws attention to one of them.
 */
class LabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FlowLayout(context, attrs) {

    fun highlightLabel(index: Int) {
        // Out-of-range indices, including any index on an empty view, are ignored.
        if (index !in 0 until childCount) return
        val label = getChildAt(index)
        label.animate().alpha(HIGHLIGHT_ALPHA).setDuration(HIGHLIGHT_DURATION).withEndAction {
            label.animate().alpha(1f).setDuration(HIGHLIGHT_DURATION)
        }
    }

    companion object {
        private const val HIGHLIGHT_ALPHA = 0.3f
        private const val HIGHLIGHT_DURATION = 200L

        fun getTextViewFromLabel(labelView: View?): TextView? = labelView as? TextView
    }
}
