/*
 * Shows the slow-connection variant of IconLabelBubble, with a fixed string resource and snail
 * icon, and lets callers toggle it through visible.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern.bubble

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

@Composable
fun SlowConnectionBubble(visible: Boolean, modifier: Modifier = Modifier) {
    // The 12 dp padding is appended before IconLabelBubble adds its shadow and background, so it
    // becomes spacing outside the bubble rather than inside it.
    IconLabelBubble(
        modifier = modifier
            .padding(MaterialDimensions.standard12),
        label = stringResource(R.string.label_slow_connection),
        iconRes = R.drawable.ic_modern_snail,
        contentColor = LocalModernSemanticColors.current.textDisabled,
        visible = visible
    )
}

@Preview
@Composable
private fun SlowConnectionBubblePreview() =
    ModernBeekeeperComposePreview {
        SlowConnectionBubble(visible = true)
    }
