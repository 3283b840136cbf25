/*
 * Shows text suggestions as a horizontally scrolling row of pill-shaped chips, and a fixed row of
 * shimmering placeholder chips for the loading state. ScrollableChipList turns each string in
 * suggestions.data into one lazy item. The chip is clickable only when a callback is given.
 * LoadingSkeletons lays out three SuggestionLoadingChip boxes of fixed widths. Both read their
 * colours and typography from the modern theme's composition locals, and the previews wrap each
 * one in ModernBeekeeperComposePreview.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ch.beekeeper.sdk.ui.domains.streams.comments.views.TextSuggestions
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.modifiers.shimmerLoadingAnimation

/**
 * Draws one chip per suggestion string and reports the clicked chip's text through
 * onSuggestionClicked; when the list is empty, nothing but the row's padding is laid out.
 */
@Composable
fun ScrollableChipList(
    suggestions: TextSuggestions,
    modifier: Modifier = Modifier,
    onSuggestionClicked: ((String) -> Unit)? = null,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = MaterialDimensions.standard16, end = MaterialDimensions.standard16),
        horizontalArrangement = Arrangement.spacedBy(MaterialDimensions.standard8),
    ) {
        val data = suggestions.data
        items(
            count = data.size,
            key = { index -> "$index:${data[index]}" },
        ) { index ->
            val item = data[index]
            // Modifier order matters here: the border is drawn first, the clip keeps the ripple
            // inside the pill shape, and the padding comes after clickable so the whole padded
            // chip responds to touches.
            Text(
                text = item,
                style = LocalModernBeekeeperTypography.current.bodySmall(),
                modifier = Modifier
                    .border(
                        width = MaterialDimensions.standard1,
                        color = LocalModernSemanticColors.current.borderBody,
                        shape = RoundedCornerShape(MaterialDimensions.standard100)
                    )
                    .clip(RoundedCornerShape(MaterialDimensions.standard100))
                    .then(
                        onSuggestionClicked
                            ?.let {
                                // The interaction source is remembered per item so ripple state
                                // survives recomposition; with a null callback an empty Modifier
                                // is appended instead, leaving the chip without a click target or
                                // ripple.
                                val clickInteractionSource = remember { MutableInteractionSource() }
                                // Passes the item's text, read again from data at this index, to
                                // the callback.
                                Modifier.clickable(
                                    interactionSource = clickInteractionSource,
                                    indication = ripple(
                                        bounded = true,
                                    ),
                                ) { onSuggestionClicked(data[index]) }
                            } ?: Modifier
                    )
                    .padding(MaterialDimensions.standard8)
                    .testTag("chipListTest$index")
            )
        }
    }
}

@Composable
fun LoadingSkeletons(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(start = MaterialDimensions.standard16),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(MaterialDimensions.standard8),
    ) {
        // The placeholders add up to 590 dp, plus two 8 dp gaps and 16 dp of start padding, 622 dp
        // in all; this Row does not scroll.
        listOf(140.dp, 120.dp, 330.dp)
            .forEach { SuggestionLoadingChip(width = it) }
    }
}

@Composable
internal fun SuggestionLoadingChip(width: Dp = MaterialDimensions.standard100) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(MaterialDimensions.standard100))
            .background(LocalModernSemanticColors.current.shimmerBackground)
            .width(width)
            .height(ScrollableChipListTestTags.SKELETON_BUBBLE_HEIGHT)
            .shimmerLoadingAnimation()
    )
}

@AllDayPreview
@Composable
private fun SuggestionLoadingBubblePreview() {
    ModernBeekeeperComposePreview {
        // Renders a single placeholder chip at its default width.
        SuggestionLoadingChip()
    }
}

@AllDayPreview
@Composable
private fun LoadingSkeletonsPreview() {
    ModernBeekeeperComposePreview {
        // Renders the full row of three placeholders.
        LoadingSkeletons()
    }
}

@AllDayPreview
@Composable
private fun ChipsListPreview() {
    ModernBeekeeperComposePreview {
        // No click callback is passed, so these chips render without a click target or ripple.
        ScrollableChipList(
            suggestions = TextSuggestions(
                listOf(
                    "moderne Bauernh√∂fe",
                    "moderne Verwaltung",
                    "moderne Architektur"
                )
            )
        )
    }
}
