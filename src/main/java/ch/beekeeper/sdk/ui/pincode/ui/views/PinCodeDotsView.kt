package ch.beekeeper.sdk.ui.pincode.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView.DotViewState
import ch.beekeeper.sdk.ui.utils.extensions.dimen

/**
 * View that contains multiple DotView's for pin code.
 *
 * How much dots are visible are controlled by [dotCount] property
 */
internal class PinCodeDotsView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Changing the count rebuilds every dot, so any filled or error state is lost and must be
     * applied again by the caller.
     */
    var dotCount: Int = DEFAULT_DOT_COUNT
        set(value) {
            // Skipping equal values avoids tearing down and recreating the child views for no
            // change.
            if (field != value) {
                field = value
                setupViews()
            }
        }

    private val dotViews = mutableListOf<DotView>()
    private val dotSize: Int = dimen(R.dimen.material_std_dim_12dp)
    private val spaceSize: Int = dimen(R.dimen.material_std_dim_32dp)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setupViews()
    }

    /**
     * Fills dots.
     *
     * Starts filling dots from left to right.
     * Dots after [filledDotsCount] will be empty
     *
     * @param filledDotsCount Specifies how much filled dots are visible
     */
    fun fillDots(filledDotsCount: Int) {
        // Counts above the number of dots fill them all; zero or a negative count leaves them all
        // empty.
        dotViews.forEachIndexed { index, dotView ->
            if (index < filledDotsCount) {
                dotView.state = DotViewState.FILLED
            } else {
                dotView.state = DotViewState.EMPTY
            }
        }
    }

    /**
     * Changes dots appearance to error state
     */
    fun setErrorState() {
        dotViews.forEach { dotView ->
            dotView.state = DotViewState.ERROR
        }
    }

    private fun setupViews() {
        // Both the child views and the list are cleared so the list always mirrors exactly the
        // dots on screen, with no leftovers from an earlier count.
        removeAllViews()
        dotViews.clear()

        // With a count of 4 this adds dot, space, dot, space, dot, space, dot: seven children,
        // only four of them tracked in the list.
        for (index in 0 until dotCount) {
            DotView(context).also { dotView ->
                val param = LayoutParams(dotSize, dotSize)
                dotView.layoutParams = param
                dotViews.add(dotView)
                addView(dotView)
                
                // if it not the last dot, add an empty space after it
                if (index < dotCount - 1) {
                    val spaceView = View(context).apply {
                        layoutParams = LayoutParams(spaceSize, spaceSize)
                    }
                    addView(spaceView)
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_DOT_COUNT = 4
    }

}
