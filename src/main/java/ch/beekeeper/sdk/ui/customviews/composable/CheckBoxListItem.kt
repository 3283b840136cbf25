/*
 * Renders a selectable list row made of a thumbnail, a one-line label with an optional one-line
 * description, and a trailing checkbox. The row keeps no checked state of its own. The caller
 * passes `checked` and gets toggles through `onCheckedChange` from a tap on either the row or the
 * checkbox. The caller must then pass the new value back for the row to change. The three private
 * previews show the checked, unchecked and disabled looks with fixed sample text.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.LocalAppColors
import ch.beekeeper.sdk.ui.theme.compose.LocalBeekeeperTypes
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors

@Composable
fun CheckBoxListItem(
    label: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    imageUrl: String? = null,
    imagePlaceholder: @Composable () -> Unit = {}
) {
    // Every test tag below is built from this prefix, giving CheckBoxListItemRoot, Icon, Label,
    // Description and Checkbox, so UI tests that look up those exact strings break if it changes.
    val testTagPrefix = "CheckBoxListItem"
    // Clickable comes before padding, so the padded area also reacts to taps. Each child overrides
    // the Top alignment with CenterVertically.
    Row(
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                // Tapping the whole row toggles the checkbox, but only while enabled
                onClick = { if (enabled) onCheckedChange?.invoke(!checked) }
            )
            .padding(
                horizontal = MaterialDimensions.standard16,
                vertical = MaterialDimensions.standard8
            )
            .testTag("${testTagPrefix}Root")
    ) {
        // The same placeholder serves the loading, failure and empty states, so those three look
        // alike; clip comes first so the image is cut to the same rounded shape as its tinted
        // background.
        AsyncImage(
            path = imageUrl,
            contentDescription = stringResource(id = R.string.check_box_list_item_content_description),
            loading = imagePlaceholder,
            contentScale = ContentScale.Crop,
            failure = imagePlaceholder,
            emptyState = imagePlaceholder,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(MaterialDimensions.standard36)
                .clip(RoundedCornerShape(size = MaterialDimensions.standard4))
                .background(
                    color = LocalModernSemanticColors.current.backgroundActionLowOpacity,
                    shape = RoundedCornerShape(size = MaterialDimensions.standard4)
                )
                .testTag("${testTagPrefix}Icon")
        )
        // The weight gives the text all the width left after the fixed-size image and checkbox,
        // which keeps the checkbox at the end; long text ellipsizes instead of squeezing it.
        Column(
            modifier = Modifier
                .padding(start = MaterialDimensions.standard8)
                .weight(1f)
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = label,
                style = LocalBeekeeperTypes.current.paragraph1,
                color = LocalAppColors.current.text,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.testTag("${testTagPrefix}Label")
            )
            // A null description drops the second line entirely, while an empty string still adds
            // an empty Text.
            description?.let {
                Text(
                    text = it,
                    style = LocalBeekeeperTypes.current.assistiveText,
                    color = LocalAppColors.current.textLight,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.testTag("${testTagPrefix}Description")
                )
            }
        }
        // The checkbox gets the same callback as the row and reports the inverted value on a tap.
        // Passing enabled lets the checkbox refuse taps and switch to disabledColor, matching the
        // row's guard.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = LocalModernSemanticColors.current.backgroundAction,
                uncheckedColor = LocalAppColors.current.backgroundDark,
                disabledColor = LocalAppColors.current.backgroundLight,
            ),
            enabled = enabled,
            modifier = Modifier
                .padding(all = MaterialDimensions.standard4)
                .size(MaterialDimensions.standard24)
                .align(Alignment.CenterVertically)
                .testTag("${testTagPrefix}Checkbox")
        )
    }
}

/**
 * A checked sample with no callback, so taps change nothing.
 */
@Composable
private fun CheckBoxListItemCheckedPreview() {
    ModernBeekeeperComposePreview {
        CheckBoxListItem(
            label = "Label",
            description = "Description",
            checked = true
        )
    }
}

/**
 * The same sample as the checked preview, but unchecked, to compare colors.
 */
@Composable
private fun CheckBoxListItemUncheckedPreview() {
    ModernBeekeeperComposePreview {
        CheckBoxListItem(
            label = "Label",
            description = "Description",
            checked = false
        )
    }
}

/**
 * Shows the disabled colors; with enabled false, neither the row nor the checkbox would fire a
 * callback.
 */
@Composable
private fun CheckBoxListItemDisabledPreview() {
    ModernBeekeeperComposePreview {
        CheckBoxListItem(
            label = "Label",
            description = "Description",
            checked = false,
            enabled = false
        )
    }
}
