package ch.beekeeper.sdk.core.utils.colors

/**
 * Represents a color shade value, where 1-500 are lighter shades
 * and 501-1000 are darker shades.
 *
 * The integer [value] determines how much the color is blended with white or black:
 * - Values 1-500: Blends with white. The lower the value, the more white is mixed in.
 * - Values 501-1000: Blends with black. The higher the value, the more black is mixed in.
 */
sealed class ColorShade(val value: Int) {

    /**
     * Each value picks the blend amount through generateShade, e.g. 25 mixes in 95% white and 900
     * mixes in 80% black.
     */
    data object Lighter25 : ColorShade(25)
    data object Lighter50 : ColorShade(50)
    data object Lighter100 : ColorShade(100)
    data object Lighter200 : ColorShade(200)
    data object Lighter300 : ColorShade(300)
    data object Lighter400 : ColorShade(400)
    /**
     * No 500 entry exists, since it would blend nothing and return the color unchanged.
     */
    data object Darker600 : ColorShade(600)
    data object Darker700 : ColorShade(700)
    data object Darker800 : ColorShade(800)
    data object Darker900 : ColorShade(900)
}
