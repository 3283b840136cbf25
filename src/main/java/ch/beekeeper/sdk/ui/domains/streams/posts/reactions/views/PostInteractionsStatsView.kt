/*
 * Renders a post's reaction summary as one full-width row: a rounded pill of reaction emojis, then
 * the total reaction count. The caller supplies the total in reactionSum; it is not computed from
 * the reactions list, so the two can disagree. The canAnimate flag switches every animation at
 * once: the pill's size change, the emoji moves and the counter.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.sp

import ch.beekeeper.sdk.core.utils.NumberFormatter
import ch.beekeeper.sdk.ui.customviews.composable.modern.AnimatedCounter
import ch.beekeeper.sdk.ui.domains.streams.posts.reactions.models.ReactionCollection
import ch.beekeeper.sdk.ui.domains.streams.posts.reactions.models.ReactionUIModel
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

/**
 * With the defaults it draws an empty pill and a count of zero.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
public fun PostInteractionsStatsView(
    modifier: Modifier = Modifier,
    reactionSum: Int = 0,
    reactions: ReactionCollection = ReactionCollection(emptyList()),
    canAnimate: Boolean = true,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(MaterialDimensions.standard4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clip comes before background so the page-coloured fill is cut to the rounded corners;
        // padding comes last to inset the emojis within that fill.
        val lazyRowModifier = Modifier
            .clip(RoundedCornerShape(MaterialDimensions.standard16))
            .background(LocalModernSemanticColors.current.backgroundPage)
            .padding(MaterialDimensions.standard4)

        // With canAnimate on, the pill's width changes smoothly as emojis are added or removed
        // instead of jumping.
        LazyRow(
            modifier = if (canAnimate) lazyRowModifier.animateContentSize() else lazyRowModifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keying by emoji lets Compose track each reaction across updates so
            // animateItemPlacement can move it; LazyRow needs unique keys, so each emoji may
            // appear only once in reactions.items.
            items(reactions.items, key = { it.emoji }) { reactionSummary ->

                val emojiModifier = Modifier
                    .then(if (canAnimate) Modifier.animateItemPlacement() else Modifier)

                // Turning off font padding removes extra platform space above and below the 18sp
                // glyph, which helps keep it vertically centred in the pill.
                Text(
                    modifier = emojiModifier,
                    text = reactionSummary.emoji,
                    style = TextStyle(
                        fontSize = 18.sp,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                    textAlign = TextAlign.Center,
                )
            }
        }

        // label gets the compact formatted text and count gets the raw number, both from
        // reactionSum, so they always describe the same value.
        AnimatedCounter(
            label = NumberFormatter.compact(reactionSum),
            count = reactionSum,
            style = LocalModernBeekeeperTypography.current.bodySmall(),
            color = LocalModernSemanticColors.current.textSecondary,
            canAnimate = canAnimate,
        )
    }
}

@PreviewLightDark
@Composable
private fun PostInteractionsStatsPreview() {
    ModernBeekeeperComposePreview {
        // Animation is off so the preview shows the final layout directly.
        PostInteractionsStatsView(
            reactionSum = 400,
            reactions = ReactionCollection(
                listOf(
                    ReactionUIModel(emoji = "👍", name = "like", cldrShortName = "thumbs up"),
                    ReactionUIModel(emoji = "❤️", name = "love", cldrShortName = "red heart"),
                    ReactionUIModel(emoji = "🤣", name = "laugh", cldrShortName = "rolling on the floor laughing")
                )
            ),
            canAnimate = false
        )
    }
}
