/*
 * A platform progress bar driven by a nullable percentage. Setting a value clamps it to 0..100,
 * shows the bar and animates the progress to it, while null hides the bar. The bar starts hidden,
 * with a range of 0..100, progress tinted in the link color and a very light background tint.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import javax.inject.Inject

class ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : android.widget.ProgressBar(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    var percentage: Float? = null
        set(value) {
            // The check compares the unclamped input with the stored clamped value. For example,
            // setting 150 twice redraws both times, because the field holds 100 after the first
            // call.
            if (field != value) {
                field = value?.coerceIn(0F, 100F)
                updateProgressBar()
            }
        }

    init {
        provideChatComponent(context).inject(this)

        max = 100
        progressTintList = ColorStateList.valueOf(colors.link)
        progressBackgroundTintList = ColorStateList.valueOf(color(R.color.background_very_light))
        interpolator = AccelerateDecelerateInterpolator()
        setVisible(false)
    }

    private fun updateProgressBar() {
        setVisible(percentage != null)
        // Fractions are truncated, so 42.9 shows as 42, and the true argument animates the change.
        setProgress(percentage?.toInt() ?: 0, true)
    }

    /**
     * Renders again after a size change so the bar reflects the current percentage at its new
     * size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateProgressBar()
    }
}
