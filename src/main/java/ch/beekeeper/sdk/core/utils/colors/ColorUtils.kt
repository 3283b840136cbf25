package ch.beekeeper.sdk.core.utils.colors

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import ch.beekeeper.sdk.core.utils.calculateOnColor
import kotlin.math.roundToInt

object ColorUtils {

    fun adjustAlpha(color: Int, factor: Float): Int {
        // The factor replaces the existing alpha rather than scaling it, e.g. 0.5 gives 128.
        // Factors outside 0..1 give values beyond the 0..255 channel range.
        val alphaInt = (255 * factor).roundToInt()
        return Color.argb(alphaInt, Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * Generates a suitable 'foreground' color to be drawn on on this background color.
     * Use case: Display some text on top of another view.
     *
     * For now, we use a barebone algorithm to pick a foreground color. This algorithm will give
     * you an 'on' color by giving you the [fraction]-th darker version of this color.
     *
     * @see fraction Pick a fraction below .5f or a negative fraction to get a lighter color on a darkish background.
     */
    @ColorInt
    fun calculateOnColor(@ColorInt color: Int, fraction: Float = 0.5f): Int {
        // Converts to a Compose color so the shared extension holds the algorithm and both APIs
        // give the same result.
        return ComposeColor(color).calculateOnColor(fraction).toArgb()
    }
}
