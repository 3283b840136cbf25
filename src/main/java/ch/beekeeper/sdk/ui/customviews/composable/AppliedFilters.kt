/*
 * Renders a bar of active inbox filters: a fixed label followed by a horizontally scrolling row of
 * chips, with the whole bar animating in and out as the chips' visible flag changes. The caller
 * passes a Chips value whose visible flag drives the animation and whose data list fills the chip
 * row. The one onClick callback is handed unchanged to each chip.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.LocalBeekeeperTypes
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.TransitionUtils

/**
 * The modifier is applied to the inner Row, not to the animated wrapper, so any padding the caller
 * sets grows and collapses together with the content.
 */
@Composable
fun AppliedFiltersComponent(
    chips: Chips,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // Enter expands from the bottom and exit shrinks toward the bottom, so the bar grows and
    // collapses along its lower edge; once visible is false, the content leaves composition after
    // the exit animation.
    AnimatedVisibility(
        visible = chips.visible,
        enter = TransitionUtils.fadeInAndExpand(expandFrom = Alignment.Bottom),
        exit = TransitionUtils.fadeOutAndShrink(shrinkTowards = Alignment.Bottom)
    ) {
        Row(
            modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The label sits outside the LazyRow, so it stays fixed while only the chips scroll.
            Text(
                text = stringResource(id = R.string.active_inbox_filter_label),
                style = LocalBeekeeperTypes.current.paragraph1,
                modifier = Modifier
                    .padding(
                        start = MaterialDimensions.standard24,
                        top = MaterialDimensions.standard8,
                        end = MaterialDimensions.standard16,
                        bottom = MaterialDimensions.standard8
                    )
                    .testTag("activeInboxFilterLabel")
            )

            // The end content padding leaves a gap after the last chip when the row is scrolled
            // fully; an empty data list leaves just the label showing.
            LazyRow(
                Modifier.testTag("activeInboxFilterChips"),
                horizontalArrangement = Arrangement.spacedBy(MaterialDimensions.standard16),
                contentPadding = PaddingValues(end = MaterialDimensions.standard24)
            ) {
                // No key is given, so chips are tracked by their position in the list.
                items(chips.data) { chipItem ->
                    ChipComponent(modifier = Modifier.testTag("chipComponent"), chip = chipItem, onClick = onClick)
                }
            }
        }
    }
}

@Preview
@Composable
private fun AppliedFilterComponentPreview() {
    // The preview shows three sample chips and does not set visible, so it relies on the default
    // value in Chips.
    ModernBeekeeperComposePreview {
        AppliedFiltersComponent(
            modifier = Modifier.padding(horizontal = MaterialDimensions.standard16),
            chips = Chips(
                data = listOf(
                    Chip(
                        iconRes = R.drawable.ic_example_48dp,
                        text = "Project of this workspace"
                    ),
                    Chip(
                        iconRes = R.drawable.ic_example_48dp,
                        text = "Newest and unread"
                    ),
                    Chip(
                        iconRes = R.drawable.ic_example_48dp,
                        text = "Only chats"
                    )
                )
            )
        )
    }
}
