// Stands in for the Stream Video SDK's compose button and icon styles (not served).
package io.getstream.video.android.compose.ui.components.base.styling

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class StreamIconStyle(val padding: PaddingValues, val default: Color, val pressed: Color, val disabled: Color)

object IconStyles {
    fun defaultIconStyle(
        padding: PaddingValues = PaddingValues(0.dp),
        default: Color,
        pressed: Color,
        disabled: Color,
    ) = StreamIconStyle(padding, default, pressed, disabled)
}

data class StreamFixedSizeButtonStyle(
    val width: Dp,
    val height: Dp,
    val padding: PaddingValues,
    val shape: Shape,
    val colors: ButtonColors,
    val iconStyle: StreamIconStyle,
) {
    fun copyFixed(
        height: Dp = this.height,
        width: Dp = this.width,
        padding: PaddingValues = this.padding,
        colors: ButtonColors = this.colors,
        iconStyle: StreamIconStyle = this.iconStyle,
    ) = copy(width = width, height = height, padding = padding, colors = colors, iconStyle = iconStyle)
}
