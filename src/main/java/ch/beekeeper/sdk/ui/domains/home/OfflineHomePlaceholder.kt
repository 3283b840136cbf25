/*
 * Renders an offline home screen: a page-coloured column holding a title block above a tappable
 * list of items. OfflineHomePlaceholder is the public entry point; it draws the localized title
 * and subtitle through OfflineHomeTitleColumn, then hands the items and the click callback down to
 * MoreItemsList. Colours and typography are read from composition locals, so callers must run
 * these inside the modern theme, as the previews do with ModernBeekeeperComposePreview.
 */
package ch.beekeeper.sdk.ui.domains.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.FontType
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.ImmutableList
import ch.beekeeper.sdk.ui.utils.compose.emptyImmutableList
import ch.beekeeper.sdk.ui.utils.compose.localizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable

/**
 * Items default to an empty list and the click callback to a no-op, so a caller that passes only
 * title and subtitle gets a title block and no rows.
 */
@Composable
fun OfflineHomePlaceholder(
    title: Localizable,
    subtitle: Localizable,
    modifier: Modifier = Modifier,
    items: ImmutableList<HomeMoreItemUIModel> = emptyImmutableList(),
    onItemClick: ((HomeMoreItemUIModel) -> Unit) = {}
) {
    val colors = LocalModernSemanticColors.current

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = colors.backgroundPage),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OfflineHomeTitleColumn(title = title, subtitle = subtitle)
        // Padding comes before background here, so the 8dp strips above and below the list keep
        // the page colour and show as gaps between the title block and the list, even when there
        // are no items.
        Column(
            modifier = Modifier
                .padding(vertical = MaterialDimensions.standard8)
                .background(colors.backgroundBody),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MoreItemsList(moreElements = items, onItemClick = onItemClick)
        }
    }
}

/**
 * Both texts default to Localizable.EMPTY, which the previews also use.
 */
@Composable
private fun OfflineHomeTitleColumn(
    modifier: Modifier = Modifier,
    title: Localizable = Localizable.EMPTY,
    subtitle: Localizable = Localizable.EMPTY
) {
    val colors = LocalModernSemanticColors.current
    val beekeeperTheme = LocalModernBeekeeperTypography.current

    // Background is set before padding, so the body colour also fills the 16dp horizontal and 24dp
    // vertical insets around the texts.
    Column(
        modifier = modifier
            .background(colors.backgroundBody)
            .padding(
                horizontal = MaterialDimensions.standard16,
                vertical = MaterialDimensions.standard24
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed test tags let UI tests find the title and subtitle.
        Text(
            text = localizable(title),
            style = beekeeperTheme.heading2(
                type = FontType.SEMI_BOLD,
                color = colors.textBody
            ),
            modifier = Modifier.testTag("OfflineHomePlaceholderTitle")
        )
        Text(
            text = localizable(subtitle),
            style = beekeeperTheme.body(
                type = FontType.REGULAR,
                color = colors.textSecondary
            ),
            modifier = Modifier
                .testTag("OfflineHomePlaceholderSubtitle")
                .padding(top = MaterialDimensions.standard8)
        )
    }
}

/**
 * Lays out one row per item in list order; the caller's modifier is combined with fillMaxWidth.
 */
@Composable
private fun MoreItemsList(
    modifier: Modifier = Modifier,
    moreElements: ImmutableList<HomeMoreItemUIModel> = emptyImmutableList(),
    onItemClick: ((HomeMoreItemUIModel) -> Unit) = {}
) {
    val colors = LocalModernSemanticColors.current

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list emits no rows, leaving a zero-height column.
        moreElements.data.forEach { item ->
            Row(
                modifier = Modifier
                    .clickable { onItemClick(item) }
                    .padding(
                        horizontal = MaterialDimensions.standard16,
                        vertical = MaterialDimensions.standard16
                    )
                    .testTag(OfflineHomePlaceholderTestTags.moreItemTag(localizable(item.title)))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 36dp square with 4dp rounded corners, tinted with the low-opacity action
                // colour, holds the icon centred.
                Box(
                    modifier = Modifier
                        .size(MaterialDimensions.standard36)
                        .clip(RoundedCornerShape(MaterialDimensions.standard4))
                        .background(colors.backgroundActionLowOpacity),
                    contentAlignment = Alignment.Center
                ) {
                    // Every icon gets the same content description, whatever the item.
                    Icon(
                        painter = painterResource(item.image),
                        contentDescription = "More item icon",
                        tint = colors.iconAction,
                        modifier = Modifier
                            .width(MaterialDimensions.standard20)
                            .height(MaterialDimensions.standard18)
                            .fillMaxHeight()
                    )
                }

                // Keeps an 8dp gap between the icon box and the title text.
                Spacer(modifier = Modifier.size(MaterialDimensions.standard8))
                Text(
                    text = localizable(item.title),
                    style = LocalModernBeekeeperTypography.current.heading5(color = colors.textBody)
                )
            }
        }
    }
}

@Composable
@Preview
private fun OfflineHomePlaceholderPreview() {
    ModernBeekeeperComposePreview {
        // Previews the screen with empty title and subtitle and no items, so only the layout and
        // colours show.
        OfflineHomePlaceholder(title = Localizable.EMPTY, subtitle = Localizable.EMPTY)
    }
}

@Composable
@Preview
private fun MoreItemsListPreview() {
    ModernBeekeeperComposePreview {
        // Called with its defaults, this previews an empty list and draws no rows.
        MoreItemsList()
    }
}
