package ch.beekeeper.sdk.ui.adapters.dividers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Region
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
            // An empty rect means no space is reserved; onDraw keeps the parent's divider off
            // this view, as the parent draws one under every child.
            outRect.setEmpty()
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val bounds = Rect()
        c.save()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (shouldHideDividerForPosition.invoke(parent.getChildAdapterPosition(child))) {
                parent.getDecoratedBoundsWithMargins(child, bounds)
                bounds.offset(Math.round(child.translationX), Math.round(child.translationY))
                c.clipRect(bounds, Region.Op.DIFFERENCE)
            }
        }
        super.onDraw(c, parent, state)
        c.restore()
    }

}
