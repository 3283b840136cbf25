/*
 * Shows one round indicator that fades its background to a colour chosen by its state: a faint
 * link colour when empty, the full link colour when filled, and the error colour on error. Setting
 * the state only triggers work when the value actually changes. The colour animation always starts
 * from the colour currently drawn, so quick successive changes chain smoothly.
 */
package ch.beekeeper.sdk.ui.pincode.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.CircularLayout
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

class DotView : CircularLayout {

    enum class DotViewState {
        EMPTY, FILLED, ERROR
    }

    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * Setting the same state twice is ignored, so no animation is restarted for a repeated value.
     */
    var state: DotViewState = DotViewState.EMPTY
        set(value) {
            if (field != value) {
                field = value
                updateView()
            }
        }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Injection must run before updateView, because getColorForState reads the lateinit
        // colors.
        provideUIComponent(context).inject(this)
        updateView()
    }

    private fun updateView() {
        // Backgrounds that are not plain colour drawables, including none at all, are treated as
        // transparent for the start of the animation.
        val currentColor = (background as? ColorDrawable)?.color ?: Color.TRANSPARENT
        val colorForState = getColorForState(state)

        AnimationUtils.animateBackgroundColorChange(
            this,
            currentColor,
            colorForState
        )
    }

    private fun getColorForState(state: DotViewState): Int {
        return when (state) {
            DotViewState.EMPTY -> colors.linkLowOpacity
            DotViewState.FILLED -> colors.link
            DotViewState.ERROR -> ContextCompat.getColor(context, R.color.error)
        }
    }
}
