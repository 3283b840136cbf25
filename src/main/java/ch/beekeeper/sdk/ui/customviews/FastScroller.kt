/*
 * The list drives the handle through a scroll listener that setRecyclerView attaches, and a drag
 * drives the list through onTouchEvent and scrollTo. handle.isSelected marks a drag in progress
 * and makes the listener stand aside meanwhile. Positions map linearly between the view's height
 * and either the list's scroll range or its item indexes.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A handle along the right edge of a list that scrolls it when dragged; while dragging, a bubble
 * shows the text the adapter gives for the current position.
 */
class FastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface BubbleTextGetter {
        fun getTextToShowInBubble(position: Int): String
    }

    interface Alphabetical {
        var isShowAlphabet: Boolean
    }

    private val density = resources.displayMetrics.density
    private val handle = View(context).apply {
        background = GradientDrawable().apply { cornerRadius = 4 * density }
    }
    private val bubble = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, BUBBLE_TEXT_SIZE)
        background = GradientDrawable().apply { cornerRadius = BUBBLE_SIZE_DP / 2 * density }
        // INVISIBLE rather than GONE keeps the bubble measured, so its height is known when it is
        // placed above the handle.
        visibility = View.INVISIBLE
    }
    private var recyclerView: RecyclerView? = null
    private var showBubble = true

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Skipped during a drag, so list scrolls caused by scrollTo do not pull the handle out
            // from under the finger.
            if (!handle.isSelected) updateBubbleHandlePosition()
        }
    }

    init {
        addView(bubble, LayoutParams((BUBBLE_SIZE_DP * density).toInt(), (BUBBLE_SIZE_DP * density).toInt(), Gravity.END or Gravity.TOP).apply {
            // Twice the handle width, so the bubble sits left of the handle with a gap of one
            // handle width.
            rightMargin = (HANDLE_WIDTH_DP * 2 * density).toInt()
        })
        addView(handle, LayoutParams((HANDLE_WIDTH_DP * density).toInt(), (HANDLE_HEIGHT_DP * density).toInt(), Gravity.END or Gravity.TOP))
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        // Detaches from any earlier list so that list no longer moves this handle.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Relies on the GradientDrawable backgrounds set at construction; a different background set
     * later would make these casts fail.
     */
    fun setBubbleColors(@ColorInt backgroundColor: Int, @ColorInt textColor: Int) {
        (bubble.background as GradientDrawable).setColor(backgroundColor)
        bubble.setTextColor(textColor)
    }

    fun setHandleColor(@ColorInt color: Int) {
        (handle.background as GradientDrawable).setColor(color)
    }

    fun setShowBubble(showBubble: Boolean) {
        this.showBubble = showBubble
    }

    /**
     * Moves the handle to match the list's scroll position.
     */
    fun updateBubbleHandlePosition() {
        val list = recyclerView ?: return
        // With a scroll range of 3000 px, an extent of 1000 and an offset of 500, the proportion
        // is 500/2000 = 0.25, so on an 800 px tall view the handle centers at 200. Content that
        // fits gives a range of 0, and the handle goes to the top.
        val range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent()
        val proportion = if (range > 0) list.computeVerticalScrollOffset().toFloat() / range else 0f
        setHandlePosition(proportion * height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Down events more than one handle width left of the handle are declined. The
                // touch zone is therefore about two handle widths wide, and other touches are not
                // consumed here.
                if (event.x < handle.x - handle.width) return false
                handle.isSelected = true
                if (showBubble) bubble.visibility = View.VISIBLE
                scrollTo(event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                scrollTo(event.y)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handle.isSelected = false
                bubble.visibility = View.INVISIBLE
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun scrollTo(y: Float) {
        val list = recyclerView ?: return
        val itemCount = list.adapter?.itemCount ?: return
        // Nothing happens before layout or with an empty list, which also keeps the division below
        // from dividing by zero.
        if (itemCount == 0 || height == 0) return
        setHandlePosition(y)
        val proportion = (y / height).coerceIn(0f, 1f)
        // With 101 items, a touch at 40% of the height gives position 40, and the bottom edge
        // reaches the last item. LinearLayoutManager puts that item at the top; other layout
        // managers fall back to plain scrollToPosition.
        val position = (proportion * (itemCount - 1)).toInt()
        (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0) ?: list.scrollToPosition(position)
        bubble.text = (list.adapter as? BubbleTextGetter)?.getTextToShowInBubble(position).orEmpty()
    }

    private fun setHandlePosition(y: Float) {
        // Centers the handle on y, clamped between 0 and the height minus the handle height.
        // Flooring that maximum at 0 keeps the range valid when the view is shorter than the
        // handle. For a height of 800 and a handle of 144, y 10 gives 0 and y 790 gives 656.
        val handleY = (y - handle.height / 2).coerceIn(0f, (height - handle.height).toFloat().coerceAtLeast(0f))
        handle.y = handleY
        bubble.y = (handleY - bubble.height).coerceAtLeast(0f)
    }

    private companion object {
        const val HANDLE_WIDTH_DP = 6f
        const val HANDLE_HEIGHT_DP = 48f
        const val BUBBLE_SIZE_DP = 56f
        const val BUBBLE_TEXT_SIZE = 24f
    }
}
