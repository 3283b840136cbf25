/*
 * Arranges views from a FlowLayoutAdapter left to right and starts a new row when the next child
 * would pass the right padding. paddingHorizontal and paddingVertical are the gaps between items
 * and between rows. Before measuring, onMeasure syncs the children with the adapter: it trims
 * extras and reuses or adds item views. onLayout then repeats the same walk with the measured
 * sizes to place each child. In singleLine mode, the first child that does not fit and every child
 * after it are replaced by one abbreviation view from the adapter.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import ch.beekeeper.sdk.ui.adapters.FlowLayoutAdapter

import io.reactivex.disposables.Disposable

import kotlin.math.max

open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Set by onMeasure when a single-line row overflows and removed again at the start of the next
     * measure; onLayout stretches it over the rest of its row.
     */
    var abbreviationView: View? = null

    var stretchTailView: Boolean = false
    var singleLine: Boolean = false
    /**
     * Gap between neighbouring children in a row, added after every child; separate from the
     * view's own left and right padding.
     */
    var paddingHorizontal = 0
    /**
     * Gap between rows, added each time a child wraps.
     */
    var paddingVertical = 0
    var tailView: View? = null
    open var adapter: FlowLayoutAdapter? = null
        set(value) {
            // Disposing first stops a replaced adapter from still posting layouts; a null adapter
            // leaves no subscription, and setting one does not itself request a layout.
            subscription?.dispose()
                field = value
                subscription = value?.onDataChanged?.subscribe {
                    onDataChanged()
                }
            }

    /**
     * Items plus one for the tail view, for example 5 items and a tail give 6; removeSurplus trims
     * children down to this number.
     */
    val count: Int
        get() = (adapter?.count ?: 0) + (if (tailView != null) 1 else 0)

    private var subscription: Disposable? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With nothing to show, the view measures to zero and leaves its current children
        // untouched.
        if ((adapter?.count ?: 0) == 0 && tailView == null
        ) {
            setMeasuredDimension(0, 0)
            return
        }
        var x = paddingLeft
        var y = paddingTop
        // An EXACTLY spec yields the given width; any other spec yields at most 100 pixels.
        val width = View.resolveSize(100, widthMeasureSpec)
        var rowHeight = 0
        removeSurplus()
        removeView(abbreviationView)
        addViews()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                child.measure(
                    getChildMeasureSpec(
                        widthMeasureSpec,
                        paddingLeft + paddingRight,
                        child.layoutParams.width
                    ),
                    getChildMeasureSpec(
                        heightMeasureSpec,
                        paddingTop + paddingBottom,
                        child.layoutParams.height
                    )
                )

                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                rowHeight = max(childHeight, rowHeight)
                // A child wraps only when its right edge would pass the right padding; the
                // trailing gap is not counted.
                if (x + childWidth + paddingRight > width) {
                    if (singleLine) {
                        // Replace the overflowing child with a view summarizing the hidden items
                        removeView(child)
                        // Items from i onward are hidden, so 10 items overflowing at i = 3 give 7;
                        // for i of 0 or 1 the count is the item count minus 1.
                        val abbreviatedCount = adapter!!.count - max(1, i)
                        abbreviationView =
                            adapter!!.getAbbreviationView(this, abbreviatedCount)
                        addView(abbreviationView, i)
                        // After the abbreviation is added at i every later child shifts down, so j
                        // stays at i + 1 and each removal clears the next remaining child.
                        val j = i + 1
                        while (j < childCount) {
                            removeViewAt(j)
                        }
                        abbreviationView!!.measure(
                            getChildMeasureSpec(
                                widthMeasureSpec,
                                paddingLeft + paddingRight,
                                abbreviationView!!.layoutParams.width
                            ),
                            getChildMeasureSpec(
                                heightMeasureSpec,
                                paddingTop + paddingBottom,
                                abbreviationView!!.layoutParams.height
                            )
                        )
                        val abbreviationWidth = abbreviationView!!.measuredWidth
                        val abbreviationHeight = abbreviationView!!.measuredHeight
                        rowHeight = max(abbreviationHeight, rowHeight)
                        if (x + abbreviationWidth + paddingRight > width) {
                            // If even the abbreviation does not fit, the child before it is
                            // removed; with at most one child before it, the first child is
                            // narrowed instead.
                            if (i > 1) {
                                removeView(getChildAt(i - 1))
                            } else {
                                // Shrink the first child so the abbreviation still fits
                                val value = width - abbreviationWidth - paddingLeft - paddingRight - paddingHorizontal
                                val child0 = getChildAt(0)
                                child0.layoutParams.width = value
                                child0.measure(
                                    getChildMeasureSpec(
                                        widthMeasureSpec,
                                        paddingLeft + paddingRight,
                                        child0.layoutParams.width
                                    ),
                                    getChildMeasureSpec(
                                        heightMeasureSpec,
                                        paddingTop + paddingBottom,
                                        child0.layoutParams.height
                                    )
                                )
                            }
                        }
                        // Nothing follows the abbreviation, so the walk ends without advancing x.
                        break
                    } else {
                        // y moves down by the finished row plus the row gap, and the wrapping
                        // child sets the new row's starting height.
                        x = paddingLeft
                        y += paddingVertical + rowHeight
                        rowHeight = childHeight
                    }
                }
                x += childWidth + paddingHorizontal
            }
        }
        // Bottom of the last row plus bottom padding, clamped by the height spec.
        val measuredHeight = y + rowHeight + paddingBottom
        setMeasuredDimension(width, View.resolveSize(measuredHeight, heightMeasureSpec))
    }

    private fun addViews() {
        val count = adapter?.count ?: 0
        for (i in 0 until count) {
            // A child at i can be reused only if it sits before the tail slot; the adapter gets it
            // as a convert view, and the returned view is inserted only when no child was there.
            val present = i < childCount - (if (tailView != null) 1 else 0)
            val currentView =
                if (present) {
                    getChildAt(i)
                } else {
                    null
                }
            val view = adapter!!.getItemView(currentView, this, i)
            if (!present) {
                addView(view, i)
            }
        }
    }

    private fun removeSurplus() {
        while (count < childCount) {
            // Always removes the last item child, the one just before the tail view if there is
            // one; for example count 4 with 6 children removes two.
            removeViewAt(childCount - 1 - (if (tailView != null) 1 else 0))
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = paddingLeft
        var y = paddingTop
        val width = r - l
        var rowHeight = 0

        // Uses the same wrap rule as onMeasure so the positions match the measured height.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                var childWidth = child.measuredWidth
                var childHeight: Int = child.measuredHeight
                rowHeight = max(childHeight, rowHeight)

                // The abbreviation never wraps; it fills from x to the right padding and takes the
                // row's height.
                if (child == abbreviationView) {
                    childWidth = width - x - paddingRight
                    childHeight = rowHeight
                } else if (x + childWidth + paddingRight > width) {
                    x = paddingLeft
                    y += paddingVertical + rowHeight
                    rowHeight = childHeight
                }

                // A stretched tail view takes the remaining width of its row
                if (child == tailView && stretchTailView) {
                    // A tail that does not start its row gets one extra gap before it.
                    if (x > paddingLeft) {
                        x += paddingHorizontal
                    }
                    childWidth = width - x - paddingRight
                }
                child.layout(x, y, x + childWidth, y + childHeight)
                x += childWidth + paddingHorizontal
            }
        }
    }

    private val requestLayout = Runnable {
        requestLayout()
    }

    private fun onDataChanged() {
        // Cancelling a pending request before posting collapses a burst of change events into one
        // requestLayout on the UI thread; the lock keeps each remove-and-post pair together across
        // calling threads.
        synchronized(this) {
            removeCallbacks(requestLayout)
            post(requestLayout)
        }
    }
}
