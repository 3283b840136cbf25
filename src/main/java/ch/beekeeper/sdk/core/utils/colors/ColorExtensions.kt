package ch.beekeeper.sdk.core.utils.colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

/**
 * Lightens or darkens a color by combining it with a predefined shade variant.
 *
 * A value of `50` (light) will blend the color towards white, while `900` (dark)
 * will blend it towards black. The resulting color will be a mix of the original
 * color and the target shade.
 *
 * @param shade The [ColorShade] to apply. Must be between 1 and 1000.
 * @return A new [Color] that is a shade of the original.
 */
fun Color.generateShade(shade: ColorShade): Color {
    // Values above 500 blend towards black; 500 and below blend towards white.
    val darkenShades = shade.value > 500
    // Fraction within the half, e.g. 700 gives 200/500 = 40%, 300 gives 60%. A value of 500 or
    // 1000 gives 0%.
    val percent = shade.value % 500f / 500f * 100
    // For light shades the amount of white is inverted, so 50 blends 90% white and 400 only 20%.
    val percentB = if (darkenShades) percent else 100 - percent

    val tint = if (darkenShades) Color.Black else Color.White

    // blendARGB takes a ratio in 0..1 where 1 is fully the tint.
    val color = ColorUtils.blendARGB(toArgb(), tint.toArgb(), (percentB / 100f))
    return Color(color)
}

fun Color.toHex(): String {
    return toArgb().toHexString()
}

fun Int.generateShadeFromColorInt(shade: ColorShade): Int {
    return Color(this).generateShade(shade).toArgb()
}

fun Color.getContrastColor(): Color = if (isDarkColor(treatTransparentAsDark = true)) Color.White else Color.Black

// DO NOT USE internally, this would be confusing behavior.
// For example, if we want masked items to be contrast color:
// - If we treat transparent as dark then for white masked item, this is going to be treated like white on white as contrast color is white.
// - If we treat transparent as light then for black masked item, this is going to be treated like black on black as contrast color black.
// As a convention, we will treat it as light
fun Color.isDarkColor(treatTransparentAsDark: Boolean = false): Boolean {
    // Mostly transparent colors have no reliable luminance, so the caller's convention decides.
    if (alpha < 0.5f) return treatTransparentAsDark

    // Relative luminance in 0..1; below the midpoint counts as dark, so white text is chosen.
    return luminance() < 0.5f
}
