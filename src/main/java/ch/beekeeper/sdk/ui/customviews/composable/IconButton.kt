/*
 * Draws a full-width tappable row holding a 24dp rounded icon and a one-line label, with an
 * optional thin divider below it. The caller's modifier is applied to the row alone, so whatever
 * it adds never reaches the divider. Colors and text style come from LocalAppColors and
 * LocalBeekeeperTypes, so the enclosing theme sets them. Each part carries an IconButtonTestTags
 * tag for UI tests.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.LocalAppColors
import ch.beekeeper.sdk.ui.theme.compose.LocalBeekeeperTypes
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions.standard16
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions.standard24
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions.standard4
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions.standard56
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

/**
 * onClick defaults to a no-op, so the row is still clickable and shows tap feedback when no
 * handler is passed. The divider is shown unless showDivider is set to false.
 */
@Composable
fun IconButton(
    label: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    onClick: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier comes first, and clickable comes before padding, so the 16dp
        // padding is part of the tap area and ripple.
        Row(
            modifier = modifier
                .testTag(IconButtonTestTags.ICON_BUTTON_CONTAINER)
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(standard16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Crop fills the 24dp square and cuts off whatever does not fit, and the 4dp clip
            // rounds the corners. The content description is one fixed string whatever the icon or
            // label.
            Image(
                painter = painterResource(iconRes),
                contentDescription = stringResource(id = R.string.account_screen_menu_item_content_description),
                modifier = Modifier
                    .clip(RoundedCornerShape(standard4))
                    .testTag(IconButtonTestTags.ICON_BUTTON_ICON)
                    .size(standard24),
                contentScale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.width(standard16))

            // A label wider than the space left stays on one line and ends in an ellipsis instead
            // of wrapping.
            Text(
                text = label,
                modifier = Modifier.testTag(IconButtonTestTags.ICON_BUTTON_LABEL),
                color = LocalAppColors.current.text,
                style = LocalBeekeeperTypes.current.paragraph1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }

        if (showDivider) {
            // The 56dp start inset is the 16dp row padding plus the 24dp icon plus the 16dp
            // spacer, so the line starts under the label rather than under the icon.
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .padding(start = standard56)
                    .testTag(IconButtonTestTags.ICON_BUTTON_DIVIDER),
                color = LocalAppColors.current.backgroundLight
            )
        }
    }
}

/**
 * Shows the button with sample text and the logo drawable inside the preview theme.
 */
@Composable
private fun IconButtonPreview() {
    ModernBeekeeperComposePreview {
        IconButton(
            label = "Button Text",
            iconRes = R.drawable.ic_logo_svg,
            showDivider = true
        )
    }
}
