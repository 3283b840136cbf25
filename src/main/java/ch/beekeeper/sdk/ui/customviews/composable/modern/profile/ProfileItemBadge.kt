/*
 * Draws a small circular badge: a fill in backgroundAction ringed by a standard2-wide border in
 * the surface colour, sized by size.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors

/**
 * A round dot in the action colour with a ring of the surface colour, placed on an avatar.
 */
@Composable
fun ProfileItemBadge(
    modifier: Modifier = Modifier,
    size: Dp = MaterialDimensions.standard12,
) {
    val colors = LocalModernSemanticColors.current
    // border comes before background in the chain, so the ring is painted over the edge of the
    // fill and inside size; the visible dot is smaller than size by the ring width on each side.
    Box(
        modifier = modifier
            .size(size)
            .border(MaterialDimensions.standard2, colors.surface, CircleShape)
            .background(colors.backgroundAction, CircleShape),
    )
}
