/*
 * Horizontal scroller that lays out one view per adapter item in a row and snaps to whole items of
 * the width given to setItemWidth. Setting adapter rebuilds the row and, after layout, jumps to
 * the adapter's remembered index. A fling moves one item in its direction; a release without a
 * fling rounds to the nearest item. While itemWidth is 0, snapping is off and plain scrolling
 * applies.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import kotlin.math.roundToInt

/**
 * A horizontal row of the post's media cards that snaps to whole cards after a swipe.
 */
class PostGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    private val container = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var itemWidth = 0
    private var flung = false

    var adapter: PostGalleryAdapter? = null
        set(value) {
            field = value
            container.removeAllViews()
            value?.let { adapter ->
                repeat(adapter.count) { container.addView(adapter.getView(it), LinearLayout.LayoutParams(0, 0)) }
                // Posted so the jump runs after the new children are laid out.
                post { scrollToItem(adapter.currentIndex, smooth = false) }
            }
        }

    val imageCount: Int
        get() = adapter?.count ?: 0

    init {
        addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setItemWidth(itemWidth: Int) {
        this.itemWidth = itemWidth
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Reset before super runs, so a fling started while super handles this event marks the
        // gesture as flung and the rounding snap is skipped.
        flung = false
        val handled = super.onTouchEvent(event)
        if (itemWidth > 0 && !flung && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
            // For example, scrollX 240 with itemWidth 100 gives 2.4, which rounds to item 2 at x
            // 200.
            post { scrollToItem((scrollX.toFloat() / itemWidth).roundToInt(), smooth = true) }
        }
        return handled
    }

    override fun fling(velocityX: Int) {
        if (itemWidth <= 0) return super.fling(velocityX)
        flung = true
        val current = (scrollX.toFloat() / itemWidth).roundToInt()
        // Positive velocityX moves to the next item and anything else, zero included, to the
        // previous one; scrollToItem clamps the result at both ends.
        scrollToItem(if (velocityX > 0) current + 1 else current - 1, smooth = true)
    }

    private fun scrollToItem(index: Int, smooth: Boolean) {
        // Clamps to 0..count-1, using 0 when there are no items; index 5 of 3 items at width 100
        // targets 200.
        val target = index.coerceIn(0, (imageCount - 1).coerceAtLeast(0)) * itemWidth
        if (smooth) smoothScrollTo(target, 0) else scrollTo(target, 0)
    }

    fun onRecycled() {
        scrollTo(0, 0)
    }

    fun clearBitmaps() {
        val adapter = adapter ?: return
        // Only resets each card's medium through the adapter; the views stay in the row.
        for (i in 0 until container.childCount) adapter.clear(container.getChildAt(i))
    }
}
