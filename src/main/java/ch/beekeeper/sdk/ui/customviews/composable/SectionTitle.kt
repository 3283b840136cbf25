/*
 * Renders a single-line section heading in the app's headline2 style and light text colour,
 * stretched to full width with more space above than below, and previews it inside
 * ModernBeekeeperComposePreview.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ch.beekeeper.sdk.ui.theme.compose.LocalAppColors
import ch.beekeeper.sdk.ui.theme.compose.LocalBeekeeperTypes
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

@Composable
@Deprecated("Use modern/SectionTitle instead", ReplaceWith("SectionTitle"))
fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    val appTypography = LocalBeekeeperTypes.current
    val appColors = LocalAppColors.current
    // The caller's modifier comes first, so any size or padding it sets applies outside the fixed
    // 16/24/16/8 padding added here; a long title is cut to one line ending in an ellipsis.
    Text(modifier = modifier
        .fillMaxWidth()
        .padding(
            start = MaterialDimensions.standard16,
            top = MaterialDimensions.standard24,
            end = MaterialDimensions.standard16,
            bottom = MaterialDimensions.standard8,
        ),
        text = title,
        color = appColors.textLight,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = appTypography.headline2
    )
}

@Preview 
@Composable
private fun SectionTitlePreview() {
    ModernBeekeeperComposePreview { SectionTitle(title = "Section Title") }
}
