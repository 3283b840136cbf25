/*
 * Renders a single-line section heading in the theme's heading4 style and light text color, cut
 * off with an ellipsis when it is too long. It fills the available width and is padded by the 16
 * standard on the start, top and end and by the 8 standard below. The Sentry tag always comes
 * first in the modifier chain.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    // The caller's modifier is applied before fillMaxWidth and the built-in padding. Padding the
    // caller adds therefore lands outside the fixed 16/8 padding, and a width the caller sets
    // bounds how far the text can stretch.
    Text(
        text = title,
        style = LocalModernBeekeeperTypography.current.heading4(),
        color = LocalModernSemanticColors.current.textLight,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = Modifier
            .sentryTag("SectionTitle")
            .then(
                modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialDimensions.standard16,
                        top = MaterialDimensions.standard16,
                        end = MaterialDimensions.standard16,
                        bottom = MaterialDimensions.standard8
                    )
            )
    )
}

@Preview(name = "SectionTitle")
@Composable
private fun SectionTitlePreview() {
    // The theme wrapper supplies the typography and color locals that SectionTitle reads.
    ModernBeekeeperComposePreview {
        SectionTitle("Section title")
    }
}
