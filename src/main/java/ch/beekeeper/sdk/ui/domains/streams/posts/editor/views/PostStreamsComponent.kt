/*
 * Shows a post editor section that fades in below the caller's content when chips.visible is true:
 * a title, then a horizontal row whose first slot is an add-stream button followed by one chip per
 * stream in chips.data. Row positions map onto the data with an offset of one, so position 0 is
 * the button and position n draws chips.get(n - 1). The component keeps no state; taps go straight
 * to the onAddNewStream and onRemoveStream lambdas supplied by the caller.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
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
import ch.beekeeper.sdk.ui.customviews.composable.modern.ThemedButtonTertiary
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.LocalAppColors
import ch.beekeeper.sdk.ui.theme.compose.LocalBeekeeperTypes
import androidx.compose.foundation.ExperimentalFoundationApi
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostStream
import ch.beekeeper.sdk.ui.theme.compose.LocalModernTenantColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposeTheme
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.TransitionUtils

/**
 * The opt-in is needed for animateItemPlacement, which both kinds of row item use.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PostStreamsComponent(
    chips: PostChips,
    modifier: Modifier = Modifier,
    onAddNewStream: () -> Unit = {},
    onRemoveStream: (index: Int) -> Unit = {},
) {
    // Toggling chips.visible animates the whole section: it fades in while expanding from the
    // bottom edge, and fades out while shrinking toward it.
    AnimatedVisibility(
        visible = chips.visible,
        enter = TransitionUtils.fadeInAndExpand(expandFrom = Alignment.Bottom),
        exit = TransitionUtils.fadeOutAndShrink(shrinkTowards = Alignment.Bottom),
    ) {
        // The first item of the row is the "add stream" button, the chips follow it
        val addButtonIndex = 0

        Column(modifier = modifier) {
            // The title sits outside the LazyRow, so it stays fixed while the chips scroll
            // sideways.
            PostTitle()

            LazyRow(
                modifier = Modifier.height(height = MaterialDimensions.standard44),
                contentPadding = PaddingValues(end = MaterialDimensions.standard24),
                horizontalArrangement = Arrangement.spacedBy(space = MaterialDimensions.standard16),
            ) {
                // The count is one more than the number of streams because slot 0 is taken by the
                // button; with one stream the count is 2, position 0 being the button and position
                // 1 showing chips.get(0). Keys are the positions themselves, which stay unique
                // because each position occurs once.
                items(
                    count = chips.data.count() + 1,
                    key = { position -> position },
                    contentType = { position ->
                        if (position == addButtonIndex) {
                            PostStreamsContentTye.ADD
                        } else {
                            PostStreamsContentTye.CHIP
                        }
                    },
                ) { position ->
                    if (position == addButtonIndex) {
                        // The button is wrapped in the tenant colour theme so its colours come
                        // from LocalModernTenantColors rather than the surrounding theme.
                        ModernBeekeeperComposeTheme(tenantColors = LocalModernTenantColors.current) {
                            val basicChipTestTag = "PostStreamsComponentAddStream"
                            // fillParentMaxHeight makes the button as tall as the 44-unit row. Its
                            // start padding of 16 indents the first item, because the row's
                            // contentPadding adds space only at the end.
                            ThemedButtonTertiary(
                                text = stringResource(id = R.string.btn_add_stream),
                                icon = R.drawable.ic_add_bold,
                                modifier = Modifier
                                    .fillParentMaxHeight()
                                    .padding(start = MaterialDimensions.standard16)
                                    .animateItemPlacement()
                                    .testTag(tag = basicChipTestTag),
                                borderStroke = BorderStroke(MaterialDimensions.standard1, LocalAppColors.current.backgroundLight),
                            ) { onAddNewStream() }
                        }
                    } else {
                        val basicChipTestTag = "PostStreamsComponentChips"
                        // Every chip gets the same test tag, so tests find the chips as a group
                        // and not one by one. onRemoveStream is passed on unchanged, so StreamChip
                        // decides which index it reports.
                        StreamChip(
                            modifier = Modifier
                                .fillParentMaxHeight()
                                .animateItemPlacement()
                                .testTag(tag = basicChipTestTag),
                            postStream = chips.get(position - 1),
                            onRemoveStream = onRemoveStream,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the section heading in paragraph1 style. Its horizontal padding of 16 lines it up with the
 * button's start padding below.
 */
@Composable
private fun PostTitle() {
    val testTag = "PostStreamsComponentTitle"
    Text(
        modifier = Modifier
            .padding(horizontal = MaterialDimensions.standard16, vertical = MaterialDimensions.standard8)
            .testTag(tag = testTag),
        style = LocalBeekeeperTypes.current.paragraph1,
        text = stringResource(id = R.string.title_post_in),
    )
}

// <editor-fold desc="Composable Preview">
@Composable
@Preview
private fun PostStreamsComponentPreview() {
    // The preview passes a single stream, so it renders the title, the add button and one chip.
    ModernBeekeeperComposePreview {
        PostStreamsComponent(
            chips = PostChips(listOf(PostStream(0, "Stream", null, true))),
            onAddNewStream = { },
            onRemoveStream = { }
        )
    }
}
// </editor-fold>
