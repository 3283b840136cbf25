/*
 * Draws a rounded, shadowed bubble with an icon beside a text label by handing a styled Modifier
 * chain to HorizontalBar, along with the visibility flag and a top animation alignment. Callers
 * supply the label and drawable, while the colors default to the current modern semantic theme.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern.bubble

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.composable.HorizontalBar
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.modifiers.spreadShadow

/**
 * Default colors are read from LocalModernSemanticColors during composition; the background
 * default sets the neutral color's alpha to 0.9, leaving it slightly see-through.
 */
@Composable
fun IconLabelBubble(
    label: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    contentColor: Color = LocalModernSemanticColors.current.textDisabled,
    backgroundColor: Color = LocalModernSemanticColors.current.backgroundNeutral.copy(alpha = 0.9f),
    visible: Boolean = true
) {
    // Chain order matters here: the caller's modifier stays outermost, the shadow shares the
    // background shape's corner radius so the outlines line up, and the padding comes last so the
    // 12/8 dp inset sits inside the filled background.
    HorizontalBar(
        label = label,
        iconRes = iconRes,
        contentColor = contentColor,
        animationAlignment = Alignment.Top,
        modifier = modifier
            .spreadShadow(
                shadow = LocalModernSemanticColors.current.shadow,
                cornerRadius = MaterialDimensions.standard100,
                blurRadius = 6.dp,
                offsetY = (-2).dp
            )
            .background(backgroundColor, RoundedCornerShape(MaterialDimensions.standard100))
            .padding(
                start = MaterialDimensions.standard12,
                top = MaterialDimensions.standard8,
                end = MaterialDimensions.standard12,
                bottom = MaterialDimensions.standard8
            ),
        visible = visible
    )
}

@Preview
@Composable
private fun IconLabelBubblePreview() =
    ModernBeekeeperComposePreview {
        IconLabelBubble(
            label = "No Internet",
            iconRes = R.drawable.ic_no_network,
            modifier = Modifier.padding(MaterialDimensions.standard20)
        )
    }
