/*
 * Draws one row of a single-choice list: a title and an optional subtitle on the left, and a radio
 * button on the right showing the caller's isSelected value. A thin divider can follow the row.
 * The row holds no selection state of its own. A tap anywhere on the row calls onClick, and the
 * caller must pass a new isSelected value for the row to change. A preview shows the plain,
 * selected and prefix-icon variants.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.LocalAppColors
import ch.beekeeper.sdk.ui.theme.compose.LocalBeekeeperTypes
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

/**
 * The modifier is applied to the inner clickable Row, not the outer Column, so caller padding or
 * tags do not reach the divider. subtitlePrefix is drawn only when subtitle is non-null.
 */
@Composable
fun SelectableItem(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    subtitlePrefix: @Composable (() -> Unit)? = null,
    isSelected: Boolean = false,
    showDivider: Boolean = true,
    onClick: () -> Unit = {}
) {
    // The outer Column stacks the row above the divider, which keeps the divider outside the
    // clickable area.
    Column {
        Row(
            modifier = modifier
                .testTag("selectableItemContainer")
                .fillMaxWidth()
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) gives the text column all the width the radio button does not use, so
            // long titles are cut short instead of pushing the button off the row. There is no end
            // padding because the radio button's own 16-unit padding sets the gap.
            Column(
                modifier = Modifier
                    .padding(
                        start = MaterialDimensions.standard16,
                        top = MaterialDimensions.standard16,
                        bottom = MaterialDimensions.standard16,
                    )
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // A selected row uses the headline3 style for its title and an unselected row uses
                // paragraph1, so the selected choice also stands out in its text.
                val titleStyle = if (isSelected) LocalBeekeeperTypes.current.headline3
                else LocalBeekeeperTypes.current.paragraph1
                // With one line, no soft wrap and an ellipsis, every row keeps the same height
                // however long the title is.
                Text(
                    modifier = Modifier.testTag("selectableItemTitle"),
                    text = title,
                    style = titleStyle,
                    color = LocalAppColors.current.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    softWrap = false,
                )
                if (subtitle != null) {
                    Spacer(
                        modifier = Modifier.width(MaterialDimensions.standard4)
                    )
                    // spacedBy(6.dp) puts the gap only between children, so a row without a prefix
                    // shows the subtitle with no leading space.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(
                            6.dp,
                            Alignment.CenterHorizontally
                        ),
                    ) {
                        subtitlePrefix?.invoke()
                        Text(
                            modifier = Modifier.testTag("selectableItemSubtitle"),
                            text = subtitle,
                            style = LocalBeekeeperTypes.current.paragraph2,
                            color = LocalAppColors.current.textLight,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            softWrap = false,
                        )
                    }
                }
            }
            // onClick = null means the radio button handles no taps itself, so taps reach the
            // Row's clickable and the button only shows isSelected. The theme's action color marks
            // the selected state.
            RadioButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(MaterialDimensions.standard16)
                    .testTag("selectableItemRadioButton"),
                selected = isSelected,
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = LocalModernSemanticColors.current.backgroundAction,
                    unselectedColor = LocalAppColors.current.backgroundDark,
                    disabledColor = LocalAppColors.current.backgroundLight,
                )
            )
        }
        // The divider is 1 unit tall and starts 16 units in, lining it up with the title's start
        // padding.
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .padding(start = MaterialDimensions.standard16)
                    .testTag("selectableItemDivider"),
                color = LocalAppColors.current.backgroundLight,
            )
        }
    }
}

/**
 * The preview stacks four rows 8 units apart, each in the modern preview theme.
 */
@Preview
@Composable
private fun SelectableItemPreview() {
    ModernBeekeeperComposePreview {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            SelectableItem(
                title = "SelectableItem preview",
                subtitle = "SelectableItem preview",
            )
            SelectableItem(
                title = "SelectableItem preview (Selected)",
                subtitle = "SelectableItem preview (Selected)",
                isSelected = true,
            )
            // The prefix is a 12-unit circle filled with the theme's primary color and has no
            // content description, so accessibility services skip it.
            SelectableItem(
                title = "SelectableItem with Prefix Icon",
                subtitle = "SelectableItem with Prefix Icon",
                subtitlePrefix = {
                    Icon(
                        painter = painterResource(R.drawable.baseline_circle_12),
                        contentDescription = null,
                        modifier = Modifier
                            .size(MaterialDimensions.standard12)
                            .background(
                                MaterialTheme.colors.primary,
                                shape = CircleShape,
                            ),
                    )
                },
            )
            // Same as the row above but selected, so the preview shows the prefix icon next to the
            // headline3 title.
            SelectableItem(
                title = "SelectableItem with Prefix Icon",
                subtitle = "SelectableItem with Prefix Icon",
                subtitlePrefix = {
                    Icon(
                        painter = painterResource(R.drawable.baseline_circle_12),
                        contentDescription = null,
                        modifier = Modifier
                            .size(MaterialDimensions.standard12)
                            .background(
                                MaterialTheme.colors.primary,
                                shape = CircleShape,
                            ),
                    )
                },
                isSelected = true,
            )
        }
    }
}
