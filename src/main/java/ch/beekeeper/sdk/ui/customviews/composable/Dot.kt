/*
 * Draws circular indicator dots in Compose. Dot fills a square of the given size with a color
 * clipped to a circle. RedDot wraps a soft-red Dot in an animated visibility container that
 * expands in when shown and shrinks out when hidden. Two previews render one of each at 10 dp.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ch.beekeeper.sdk.ui.theme.compose.ComponentLibraryColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

@Composable
fun Dot(size: Dp, color: Color, modifier: Modifier = Modifier) {
    // Caller modifiers come first in the chain, ahead of the fixed size and the circular
    // background.
    Box(
        modifier = modifier
            .size(size)
            .background(
                color = color,
                shape = CircleShape,
            ),
    )
}

@Composable
fun RedDot(size: Dp, isVisible: Boolean = true) {
    // When isVisible turns false, the dot leaves the layout once the shrink animation ends, rather
    // than staying as an empty space.
    AnimatedVisibility(
        visible = isVisible,
        enter = expandIn(),
        exit = shrinkOut(),
    ) {
        Dot(
            size = size,
            color = ComponentLibraryColors.RedSoft,
        )
    }
}

@Preview
@Composable
private fun DotPreview() {
    Dot(size = 10.dp, color = Color.Blue)
}

@Preview
@Composable
private fun RedDotPreview() {
    ModernBeekeeperComposePreview {
        RedDot(size = 10.dp)
    }
}
