/*
 * Wraps the Material Divider with a theme-based default colour and a thin default thickness, and
 * adds an IDE preview of that default look.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ch.beekeeper.sdk.ui.theme.compose.LocalAppColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

/**
 * The default colour is read from LocalAppColors during composition, so it follows whatever app
 * colours are provided around the call; passing a colour overrides it.
 */
@Composable
fun ThemedDivider(
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.backgroundLight,
    thickness: Dp = 0.5.dp
) {
    Divider(modifier = modifier, color = color, thickness = thickness)
}

@Preview
@Composable
private fun ThemedDividerPreview() {
    ModernBeekeeperComposePreview { ThemedDivider() }
}
