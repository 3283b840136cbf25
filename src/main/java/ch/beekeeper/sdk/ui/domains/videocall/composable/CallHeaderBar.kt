/*
 * Shows the top bar of a video call. CallHeaderBar watches the call's duration and turns it into a
 * subtitle, either elapsed time or a calling label. It then hands that subtitle and the name
 * lambda to HeaderBar, which draws both lines centred over a dark gradient. HeaderBar takes no
 * Call, so it can be previewed by itself.
 */
package ch.beekeeper.sdk.ui.domains.videocall.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.localizable
import ch.beekeeper.sdk.ui.utils.localization.DurationLocalizable
import io.getstream.video.android.core.Call

@Composable
internal fun CallHeaderBar(
    call: Call,
    callName: () -> String?,
    isGroupCall: () -> Boolean,
    modifier: Modifier = Modifier,
) {
    // Collecting with the lifecycle makes each duration emission recompose this bar, and
    // collection pauses while the lifecycle is below started.
    val duration = call.state.duration.collectAsStateWithLifecycle().value
    // A positive duration, such as 65 seconds, shows localized elapsed time. A null, zero or
    // negative duration falls back to a calling label, and isGroupCall chooses between the group
    // and one-to-one strings.
    val subtitle =
        if (duration != null && duration.isPositive()) {
            localizable(DurationLocalizable(duration))
        } else if (isGroupCall()) {
            stringResource(id = R.string.lable_calling_group)
        } else {
            stringResource(id = R.string.label_calling)
        }
    HeaderBar(
        subtitle = subtitle,
        callName = callName,
        modifier = modifier,
    )
}

@Composable
internal fun HeaderBar(
    subtitle: String,
    callName: () -> String?,
    modifier: Modifier = Modifier,
) {
    // The background comes before statusBarsPadding, so the black-to-transparent gradient fills
    // the status bar area while the text sits below it.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(brush = Brush.verticalGradient(listOf(Color.Black, Color.Transparent)))
                .statusBarsPadding()
                .padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null name renders as empty text, so the row is kept rather than dropped.
        Text(
            text = callName() ?: "",
            color = LocalModernSemanticColors.current.textInvert,
            style = LocalModernBeekeeperTypography.current.heading5(),
        )
        Text(
            text = subtitle,
            color = LocalModernSemanticColors.current.textInvert,
            style = LocalModernBeekeeperTypography.current.bodyExtraSmall(),
        )
    }
}

/**
 * The preview passes a fixed subtitle and name, so it needs no live Call.
 */
@Preview
@Composable
private fun HeaderBarPreview() {
    ModernBeekeeperComposePreview {
        HeaderBar(
            subtitle = "Calling",
            callName = { "Alex Sample" },
        )
    }
}
