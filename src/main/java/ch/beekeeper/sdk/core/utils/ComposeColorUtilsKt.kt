/*
 * Compose Color helpers that compute a contrast ratio against a foreground and derive a readable
 * foreground color.
 */
@file:JvmName("ComposeColorUtilsKt")

package ch.beekeeper.sdk.core.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

/**
 * The receiver is the background, and the ratio ranges from 1 to 21.
 */
fun Color.calculateContrastForForeground(foreground: Color): Double =
    ColorUtils.calculateContrast(foreground.toArgb(), this.toArgb())

/**
 * A fully transparent color yields white. Otherwise the color is blended toward whichever of black
 * or white contrasts more: fraction 0.5 lands midway, and 1 gives pure black or white.
 */
fun Color.calculateOnColor(fraction: Float = 0.5F): Color = when (alpha) {
    0F -> Color.White
    else -> lerp(
        start = this,
        stop = when {
            this.calculateContrastForForeground(Color.Black) >
                    this.calculateContrastForForeground(Color.White) -> Color.Black
            else -> Color.White
        },
        fraction = fraction,
    )
}
