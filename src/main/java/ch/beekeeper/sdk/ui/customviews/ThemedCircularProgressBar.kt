/*
 * A progress bar coloured from the injected BeekeeperColors, with the colorType XML attribute
 * choosing which colour. Init injects the colours, reads the attribute and calls updateColor. In
 * indeterminate mode, updateColor builds a rounded CircularProgressDrawable spinner. Otherwise it
 * sets a circle drawable tinted with the colour. Indeterminate mode is checked at the moment
 * updateColor runs.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ProgressBar

import androidx.core.graphics.drawable.DrawableCompat

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable

import javax.inject.Inject

class ThemedCircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, 0, R.style.Widget_AppCompat_ProgressBar_Horizontal) {

    @Inject
    lateinit var colors: BeekeeperColors

    private var colorType: Int = COLOR_TYPE_LINK
    /**
     * Holds the colour applied last and starts at 0. If the themed colour works out to 0, no
     * drawable is set.
     */
    private var color: Int = 0

    init {
        provideUIComponent(context).inject(this)
        // Without attributes, colorType stays COLOR_TYPE_LINK.
        if (attrs != null) {
            val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ThemedCircularProgressBar, 0, 0)
            try {
                colorType = styledAttributes.getInt(R.styleable.ThemedCircularProgressBar_colorType, COLOR_TYPE_LINK)

            } finally {
                styledAttributes.recycle()
            }
        }
        updateColor()
    }

    private fun updateColor() {
        val themedColor = getColor()
        // Drawables are rebuilt only when the colour has changed.
        if (themedColor != color) {
            color = themedColor
            if (isIndeterminate) {
                indeterminateDrawable = CircularProgressDrawable.Builder(context).color(color)
                    .sweepSpeed(1f)
                    .strokeWidth(context.resources.getDimension(R.dimen.progress_spinner_stroke))
                    .style(CircularProgressDrawable.STYLE_ROUNDED)
                    .build()
            } else {
                progressDrawable = context.drawable(R.drawable.progress_indicator_circle)
                DrawableCompat.setTint(progressDrawable, color)
            }
        }
    }

    private fun getColor(): Int {
        return when (colorType) {
            COLOR_TYPE_LINK -> colors.link
            // Example: when linkContrast is black, the link colour is used; for any other contrast
            // colour, the spinner is white.
            COLOR_TYPE_LINK_ON_BLACK -> {
                if (colors.linkContrast == Color.BLACK) {
                    colors.link
                } else {
                    Color.WHITE
                }
            }
            else -> colors.link
        }
    }

    companion object {
        private const val COLOR_TYPE_LINK = 0
        private const val COLOR_TYPE_LINK_ON_BLACK = 1
    }

}
