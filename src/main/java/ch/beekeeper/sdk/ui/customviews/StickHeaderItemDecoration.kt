/*
 * Draws a copy of the current section's header over the top of a RecyclerView. On each draw it
 * finds the first child's adapter position and asks the listener which header position that child
 * belongs to. It then inflates and binds that header, and measures and lays it out by hand because
 * the copy is never attached to the list. If the child touching the copy's bottom edge is itself a
 * header, the copy is shifted up so the incoming header pushes it out.
 */
package ch.beekeeper.sdk.ui.customviews

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of the list drawn over it, pushed up by the next
 * section's header as it arrives.
 */
class StickHeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    interface StickyHeaderInterface {
        /**
         * A negative return means the item has no header, and nothing is drawn.
         */
        fun getHeaderPositionForItem(itemPosition: Int): Int

        @LayoutRes
        fun getHeaderLayout(headerPosition: Int): Int

        fun bindHeaderData(header: View?, headerPosition: Int)

        fun isHeader(itemPosition: Int): Boolean
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // A child without an adapter position cannot be mapped to a header, so nothing is drawn.
        if (topChildPosition == RecyclerView.NO_POSITION) return
        val headerPosition = listener.getHeaderPositionForItem(topChildPosition)
        if (headerPosition < 0) return

        // A fresh header view is inflated and bound on every draw pass.
        val header = LayoutInflater.from(parent.context).inflate(listener.getHeaderLayout(headerPosition), parent, false)
        listener.bindHeaderData(header, headerPosition)
        // Must run before header.bottom and header.height are read; the unattached view has no
        // size until it is measured and laid out.
        fixLayoutSize(parent, header)

        val contactChild = childInContact(parent, header.bottom)
        canvas.save()
        if (contactChild != null && listener.isHeader(parent.getChildAdapterPosition(contactChild))) {
            // With header height 48 and the next header's top at 30, the shift is -18, so the copy
            // ends exactly where the next header begins.
            canvas.translate(0f, (contactChild.top - header.height).toFloat())
        }
        header.draw(canvas)
        canvas.restore()
    }

    /**
     * Finds the child that spans the contact point: its bottom lies below the point and its top at
     * or above it.
     */
    private fun childInContact(parent: RecyclerView, contactPoint: Int): View? =
        (0 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull { it.bottom > contactPoint && it.top <= contactPoint }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // Width is forced to the list's width and height is left unbounded; both are then adjusted
        // for the list's padding and the header's layout params.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidth, childHeight)
        // Lays the header out at the origin; the canvas translation decides where it is drawn.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
