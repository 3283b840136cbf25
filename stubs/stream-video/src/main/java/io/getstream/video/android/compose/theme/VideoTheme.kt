// Stands in for the Stream Video SDK's compose theme (not served): colours and button styles of the call screens.
package io.getstream.video.android.compose.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.getstream.video.android.compose.ui.components.base.styling.IconStyles
import io.getstream.video.android.compose.ui.components.base.styling.StreamFixedSizeButtonStyle

data class StreamColors(val baseSheetSecondary: Color = Color(0xFF19232D))

class StreamButtonStyles(private val colors: StreamColors) {
    @Composable
    fun primaryIconButtonStyle(): StreamFixedSizeButtonStyle = StreamFixedSizeButtonStyle(
        width = 48.dp,
        height = 48.dp,
        padding = PaddingValues(12.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(backgroundColor = colors.baseSheetSecondary, contentColor = Color.White),
        iconStyle = IconStyles.defaultIconStyle(PaddingValues(0.dp), Color.White, Color.White, Color.White),
    )
}

class StreamStyles(val buttonStyles: StreamButtonStyles)

private val LocalStreamColors = staticCompositionLocalOf { StreamColors() }

object VideoTheme {
    val colors: StreamColors
        @Composable get() = LocalStreamColors.current

    val styles: StreamStyles
        @Composable get() = StreamStyles(StreamButtonStyles(colors))
}

@Composable
fun VideoTheme(content: @Composable () -> Unit) {
    // Always provides the default colours; the SDK's VideoTheme also takes colours, dimensions,
    // typography and more as arguments and provides those.
    CompositionLocalProvider(LocalStreamColors provides StreamColors(), content = content)
}
