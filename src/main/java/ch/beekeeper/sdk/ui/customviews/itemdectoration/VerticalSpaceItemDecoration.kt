/*
 * Adds extra space above the first item and below the last item of a RecyclerView, and sets no
 * offset for any other position.
 */
package ch.beekeeper.sdk.ui.customviews.itemdectoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceItemDecoration(
    var paddingTop: Int? = null,
    var paddingBottom: Int? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // For the last item, a set paddingBottom becomes the bottom offset and clears the top one,
        // while a null paddingBottom sets nothing.
        if (position == state.itemCount - 1) {
            paddingBottom?.let {
                outRect.bottom = it
                outRect.top = 0
            }
        }
        // This runs after the last-item case, so in a one-item list a set paddingTop wins and
        // zeroes the bottom offset.
        if (position == 0) {
            paddingTop?.let {
                outRect.top = it
                outRect.bottom = 0
            }
        }
    }
}
