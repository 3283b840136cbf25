/*
 * Draws a placeholder chat screen while messages load: a full-size column stacks alternating
 * groups of shimmering incoming and outgoing bubbles against its bottom edge. ChatSkeletonLoader
 * fixes each group's bubble widths and heights and hands them to IncomingMessages or
 * OutgoingMessages, which draw every bubble through ShimmerMessageBubble, with incoming groups
 * also getting a ShimmerAvatar. All shapes take their colors from LocalModernSemanticColors, and
 * the preview wraps the loader in ModernBeekeeperComposePreview.
 */
package ch.beekeeper.features.chat.ui.chat.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.modifiers.shimmerLoadingAnimation

@Composable
internal fun ChatSkeletonLoader(
    modifier: Modifier = Modifier,
) {
    // Arrangement.Bottom packs the groups against the bottom edge, so any spare height ends up
    // above the first group, as in a chat anchored at its newest message.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LocalModernSemanticColors.current.surface)
            .padding(MaterialDimensions.standard8),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // For incoming groups, widthFraction is a share of the width left after the avatar and its
        // 8dp gap, not of the whole screen: 0.6f of a 276dp remainder gives a bubble about 166dp
        // wide.
        IncomingMessages(
            BubblesConfig(
                listOf(BubbleConfig(widthFraction = 0.6f, height = MaterialDimensions.standard64))
            )
        )

        DefaultSpacer()

        OutgoingMessages(
            BubblesConfig(
                listOf(
                    BubbleConfig(widthFraction = 0.8f, height = MaterialDimensions.standard64),
                    BubbleConfig(widthFraction = 0.4f, height = MaterialDimensions.standard44),
                )
            )
        )

        DefaultSpacer()

        IncomingMessages(
            BubblesConfig(
                listOf(
                    BubbleConfig(widthFraction = 0.5f, height = MaterialDimensions.standard44),
                    BubbleConfig(widthFraction = 0.8f, height = MaterialDimensions.standard64),
                )
            )
        )

        DefaultSpacer()

        OutgoingMessages(
            BubblesConfig(
                listOf(BubbleConfig(widthFraction = 0.4f, height = MaterialDimensions.standard44))
            )
        )

        DefaultSpacer()

        IncomingMessages(
            BubblesConfig(
                listOf(
                    BubbleConfig(widthFraction = 0.6f, height = MaterialDimensions.standard44),
                    BubbleConfig(widthFraction = 0.8f, height = MaterialDimensions.standard64),
                )
            )
        )

        DefaultSpacer()

        OutgoingMessages(
            BubblesConfig(
                listOf(
                    BubbleConfig(widthFraction = 0.4f, height = MaterialDimensions.standard44),
                    BubbleConfig(widthFraction = 0.8f, height = MaterialDimensions.standard64),
                )
            )
        )

        DefaultSpacer()

        IncomingMessages(
            BubblesConfig(
                listOf(BubbleConfig(widthFraction = 0.6f, height = MaterialDimensions.standard64))
            )
        )
    }
}

@Composable
private fun DefaultSpacer() {
    // Modifier.size sets both sides to 24dp, but inside the parent Column only the height
    // separates one group from the next.
    Spacer(modifier = Modifier.size(MaterialDimensions.standard24))
}

@Composable
private fun IncomingMessages(
    config: BubblesConfig,
) {
    // Alignment.Bottom sets the avatar level with the bottom of the last bubble in the group.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        ShimmerAvatar()

        Spacer(modifier = Modifier.size(MaterialDimensions.standard8))

        // fillMaxWidth here claims only the width the Row has left after the avatar and the
        // spacer, which is the base for each bubble's widthFraction.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(MaterialDimensions.standard8),
            horizontalAlignment = Alignment.Start,
        ) {
            // Bubbles are drawn top to bottom in list order, 8dp apart; an empty list leaves only
            // the avatar.
            config.list.forEach { bubble ->
                ShimmerMessageBubble(widthFraction = bubble.widthFraction, height = bubble.height)
            }
        }
    }
}

@Composable
private fun OutgoingMessages(
    config: BubblesConfig,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MaterialDimensions.standard8),
        horizontalAlignment = Alignment.End,
    ) {
        config.list.forEach { bubble ->
            ShimmerMessageBubble(widthFraction = bubble.widthFraction, height = bubble.height)
        }
    }
}

@Composable
private fun ShimmerAvatar() {
    // Modifier.size fixes the box at 24dp square, so the CircleShape background draws a 24dp
    // circle.
    Box(
        modifier = Modifier
            .background(LocalModernSemanticColors.current.shimmerBackground, CircleShape)
            .size(MaterialDimensions.standard24)
            .shimmerLoadingAnimation(),
    )
}

@Composable
private fun ShimmerMessageBubble(
    widthFraction: Float,
    height: Dp,
) {
    // fillMaxWidth(widthFraction) sets the width and height fixes the size, so the 20dp corners
    // turn a 44dp-tall bubble almost into a pill, while a 64dp one keeps a flat middle section on
    // each side.
    Box(
        modifier = Modifier
            .fillMaxWidth(widthFraction)
            .height(height)
            .background(
                color = LocalModernSemanticColors.current.shimmerBackground,
                shape = RoundedCornerShape(MaterialDimensions.standard20),
            )
            .shimmerLoadingAnimation(),
    )
}

@Preview
@Composable
private fun ChatSkeletonLoaderPreview() {
    // Shows the whole loader with its default Modifier for the IDE preview.
    ModernBeekeeperComposePreview {
        ChatSkeletonLoader()
    }
}
