/*
 * Renders the options of an OptionsBottomSheetDialogConfig as one horizontal row of equally wide
 * tappable cells, each with an icon above a one-line label. The caller passes the config and an
 * onOptionClicked callback, and each cell hands its own Option back through that callback; the
 * composable keeps no state of its own. Colors and typography come from the modern theme
 * composition locals, and each cell, icon and label gets a test tag built from the option id so UI
 * tests can find them.
 */
package ch.beekeeper.sdk.ui.dialogs.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ch.beekeeper.sdk.core.R as CoreR
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.dialogs.configs.OptionsBottomSheetDialogConfig
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.localizable

/**
 * Draws one cell per entry in config.items, in list order; an empty list leaves only the padded
 * rounded container with no cells.
 */
@Composable
fun OptionsBottomSheetDialogContent(
    config: OptionsBottomSheetDialogConfig,
    modifier: Modifier = Modifier,
    onOptionClicked: (OptionsBottomSheetDialogConfig.Option) -> Unit = {}
) {
    // Modifier order matters here: the first 8 padding sits outside the rounded surface background
    // as an outer margin, while the 16 padding after it insets the cells inside that surface.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(MaterialDimensions.standard8)
            .background(
                color = LocalModernSemanticColors.current.surface,
                shape = RoundedCornerShape(MaterialDimensions.standard8)
            )
            .padding(MaterialDimensions.standard16)
            .testTag("OptionsBottomSheetDialogContainer"),
        horizontalArrangement = Arrangement.spacedBy(MaterialDimensions.standard8),
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f / size gives each cell an equal share of the row, e.g. three items get 1/3
        // each. The division only runs inside the loop, so an empty list never divides by zero.
        // The clickable comes before the inner padding, so the whole bordered cell, padding
        // included, reacts to taps.
        config.items.forEach { option ->
            Column(
                modifier = Modifier
                    .weight(1f / config.items.size)
                    .background(
                        color = LocalModernSemanticColors.current.surface,
                        shape = RoundedCornerShape(MaterialDimensions.standard4)
                    )
                    .border(
                        width = 1.dp,
                        color = LocalModernSemanticColors.current.borderLight,
                        shape = RoundedCornerShape(MaterialDimensions.standard4)
                    )
                    .clickable { onOptionClicked(option) }
                    .padding(MaterialDimensions.standard8)
                    .testTag(OptionsBottomSheetDialogTestTags.item(option.id)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(MaterialDimensions.standard8)
            ) {
                // The icon reuses the option title as its content description, so accessibility
                // services read the same text the label shows.
                Icon(
                    modifier = Modifier.padding(top = MaterialDimensions.standard8)
                        .size(MaterialDimensions.standard24)
                        .testTag(OptionsBottomSheetDialogTestTags.icon(option.id)),
                    painter = painterResource(option.iconRes),
                    contentDescription = option.title.localizable(),
                    tint = LocalModernSemanticColors.current.icon
                )
                // A single line with ellipsis keeps long titles from growing a cell taller than
                // its neighbours, since the row aligns cells to the top.
                Text(
                    modifier = Modifier.testTag(OptionsBottomSheetDialogTestTags.label(option.id)),
                    text = option.title.localizable(),
                    style = LocalModernBeekeeperTypography.current.bodyExtraSmall(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ModernBeekeeperComposePreview {
        // Three options with ids "0", "1" and "2" give each cell a weight of 1/3 and distinct test
        // tags.
        OptionsBottomSheetDialogContent(
            config = OptionsBottomSheetDialogConfig(
                dialogId = "preview",
                items = listOf(
                    OptionsBottomSheetDialogConfig.Option(
                        id = "0",
                        iconRes = CoreR.drawable.ic_empty_memo,
                        title = "Memo".toLocalizable()
                    ),
                    OptionsBottomSheetDialogConfig.Option(
                        id = "1",
                        iconRes = CoreR.drawable.ic_bookmark,
                        title = "Bookmarks".toLocalizable()
                    ),
                    OptionsBottomSheetDialogConfig.Option(
                        id = "2",
                        iconRes = CoreR.drawable.ic_calendar,
                        title = "Calendar".toLocalizable()
                    )
                )
            )
        )
    }
}
