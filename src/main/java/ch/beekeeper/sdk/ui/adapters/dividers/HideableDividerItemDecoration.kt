package ch.beekeeper.sdk.ui.adapters.dividers

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider decoration that allows to hide the divider at particular positions.
 */
class HideableDividerItemDecoration(
        context: Context,
        orientation: Int,
        private val shouldHideDividerForPosition: (holderAdapterPosition: Int) -> Boolean = { false }
) : DividerItemDecoration(context, orientation) {

    // The predicate receives the adapter position, which is RecyclerView.NO_POSITION (-1) for a
    // view being removed or not yet bound, so it must handle -1.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holderAdapterPosition = parent.getChildAdapterPosition(view)

        if (shouldHideDividerForPosition.invoke(holderAdapterPosition)) {
            // An empty rect means no space is reserved; the parent decoration only draws into
            // reserved offsets, so no divider appears.
            outRect.setEmpty()
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

}
