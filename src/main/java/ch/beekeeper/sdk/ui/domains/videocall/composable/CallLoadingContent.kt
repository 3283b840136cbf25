/*
 * Fills all the space it is given with a vertical gradient from the theme's onSurface color down
 * to black, and centers the label_joining_call string on it. The gradient comes from
 * LocalModernSemanticColors, while the text color is derived by getContrastColor from the video
 * theme's baseSheetSecondary.
 */
package ch.beekeeper.sdk.ui.domains.videocall.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import ch.beekeeper.sdk.core.utils.colors.getContrastColor
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

import io.getstream.video.android.compose.theme.VideoTheme

@Composable
fun CallLoadingContent(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so its constraints apply before fillMaxSize
    // and the gradient.
    Box(
        modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(LocalModernSemanticColors.current.onSurface, Color.Black)))
    ) {
        // The text color is derived from baseSheetSecondary, not from either gradient color drawn
        // here.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.label_joining_call),
            color = VideoTheme.colors.baseSheetSecondary.getContrastColor()
        )
    }
}

/**
 * PreviewLightDark renders this in both light and dark mode.
 */
@PreviewLightDark
@Composable
private fun LoadingContentPreview() {
  ModernBeekeeperComposePreview {
    CallLoadingContent()
  }
}
