package ch.beekeeper.sdk.ui.customviews.itemdectoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds, after each item, the space in pixels that [spaceAfter] gives for its adapter position.
 */
class HorizontalSpaceItemDecoration(
    private val spaceAfter: (position: Int) -> Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.right = spaceAfter(position)
    }
}
