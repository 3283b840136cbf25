/*
 * Builds the screen for an ongoing call. A Scaffold places the header bar on top, the call
 * controls at the bottom and the avatar in the centre of the space left between them. Name, avatar
 * URL and group flag are passed down as lambdas. A back press from the controls is forwarded
 * together with the same call. A preview renders the screen with mock Stream Video data.
 */
package ch.beekeeper.sdk.ui.domains.videocall.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import io.getstream.video.android.core.Call
import io.getstream.video.android.mock.StreamPreviewDataUtils
import io.getstream.video.android.mock.getPreviewCall
import io.sentry.compose.SentryModifier

@Composable
internal fun CallContent(
    call: Call,
    onBackPressed: (Call) -> Unit,
    callName: () -> String,
    callAvatarUrl: () -> String?,
    isGroupCall: () -> Boolean,
    modifier: Modifier = Modifier,
) {
    // A transparent background lets whatever is drawn behind this composable show through.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { CallHeaderBar(call, callName, isGroupCall, Modifier) },
        bottomBar = {
            CallControlActions(
                call = call,
                modifier = Modifier.fillMaxWidth(),
                onBackPressed = { onBackPressed(call) }
            )
        },
        backgroundColor = Color.Transparent,
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                // The Box pads by innerPadding, so the centred avatar stays clear of both bars.
                CallAvatar(callAvatarUrl, isGroupCall, Modifier)
            }
        }
    )
}

@Preview
@Composable
private fun VideoCallContentPreview() {
    // The mock Stream Video client is set up before getPreviewCall is evaluated below.
    StreamPreviewDataUtils.initializeStreamVideo(LocalContext.current)
    ModernBeekeeperComposePreview {
        CallContent(
            call = getPreviewCall(),
            callName = { "Alex Sample" },
            callAvatarUrl = { null },
            isGroupCall = { false },
            onBackPressed = {},
        )
    }
}
