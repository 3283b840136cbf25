/*
 * Renders a bottom row of call buttons for camera, speaker, microphone and closing.
 * CallControlActions reads the enabled flags of the Stream Call's camera, microphone and speaker
 * as Compose state and hands them, with lambdas that call setEnabled, to the stateless
 * ControlActions. ControlActions draws each control as a Stream ToggleAction and on tap reports
 * only the negated flag, never changing state itself. The button styles are built as copies of
 * offButtonStyle with colors and icon styles overridden, and two previews render the row with
 * every flag true and every flag false.
 */
package ch.beekeeper.sdk.ui.domains.videocall.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors

import io.getstream.video.android.compose.theme.VideoTheme
import io.getstream.video.android.compose.ui.components.base.styling.IconStyles
import io.getstream.video.android.compose.ui.components.base.styling.StreamFixedSizeButtonStyle
import io.getstream.video.android.compose.ui.components.base.styling.StreamIconStyle
import io.getstream.video.android.compose.ui.components.call.controls.actions.ToggleAction
import io.getstream.video.android.core.Call

/**
 * Row of call controls toggling the camera, speaker and microphone of [call],
 * plus a close button that invokes [onBackPressed].
 */
@Composable
public fun CallControlActions(
    call: Call,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit = {},
) {
    // collectAsState subscribes to each flow, so any change to these flows recomposes the row,
    // whether or not it came from these buttons.
    val isCameraEnabled by call.camera.isEnabled.collectAsState()
    val isMicrophoneEnabled by call.microphone.isEnabled.collectAsState()
    val isSpeakerEnabled by call.speaker.isEnabled.collectAsState()

    // The toggle lambdas pass the requested value straight to setEnabled; a button's look changes
    // only after the matching isEnabled flow emits the new value.
    ControlActions(
        isCameraEnabled = isCameraEnabled,
        isMicrophoneEnabled = isMicrophoneEnabled,
        isSpeakerEnabled = isSpeakerEnabled,
        onCameraToggle = {
            call.camera.setEnabled(it)
        },
        onMicrophoneToggle = {
            call.microphone.setEnabled(it)
        },
        onSpeakerToggle = {
            call.speaker.setEnabled(it)
        },
        modifier = modifier,
        onBackPressed = onBackPressed
    )
}

@Composable
internal fun ControlActions(
    isCameraEnabled: Boolean,
    isMicrophoneEnabled: Boolean,
    isSpeakerEnabled: Boolean,
    onCameraToggle: (Boolean) -> Unit,
    onMicrophoneToggle: (Boolean) -> Unit,
    onSpeakerToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit = {}
) {
    // navigationBarsPadding keeps the buttons clear of the system navigation bar, and the outer
    // padding insets the full-width row on every side.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(MaterialDimensions.standard24)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                MaterialDimensions.standard16,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both icons are the same, so only the style shows the state; the trailing lambda is
            // onAction and sends the inverse, for example isCameraEnabled true leads to
            // onCameraToggle(false).
            ToggleAction(
                isActive = isCameraEnabled,
                icons = Pair(
                    ImageVector.vectorResource(R.drawable.ic_modern_video),
                    ImageVector.vectorResource(R.drawable.ic_modern_video)
                ),
                style = onButtonStyle(),
                offStyle = offButtonStyle()
            ) {
                onCameraToggle(!isCameraEnabled)
            }

            // Like the camera, the speaker uses one icon for both states and onButtonStyle while
            // active.
            ToggleAction(
                isActive = isSpeakerEnabled,
                icons = Pair(
                    ImageVector.vectorResource(R.drawable.ic_modern_volume),
                    ImageVector.vectorResource(R.drawable.ic_modern_volume)
                ),
                style = onButtonStyle(),
                offStyle = offButtonStyle(),
                onAction = {
                    onSpeakerToggle(!isSpeakerEnabled)
                }
            )

            // The only control with a different icon per state; its styles differ from camera and
            // speaker, so an enabled microphone gets the background of a disabled camera, and a
            // muted one gets the enabled background with an error-colored icon.
            ToggleAction(
                isActive = isMicrophoneEnabled,
                icons = Pair(
                    ImageVector.vectorResource(R.drawable.ic_modern_microphone),
                    ImageVector.vectorResource(R.drawable.ic_modern_microphone_slash)
                ),
                onAction = {
                    onMicrophoneToggle(!isMicrophoneEnabled)
                },
                style = microphoneOnButtonStyle(),
                offStyle = microphoneOffButtonStyle()
            )


            // isActive is always false, so offStyle applies; both styles are the same destructive
            // style, and the tap calls onBackPressed, a no-op by default.
            ToggleAction(
                isActive = false,
                icons = Pair(
                    ImageVector.vectorResource(R.drawable.ic_modern_close),
                    ImageVector.vectorResource(R.drawable.ic_modern_close)
                ),
                onAction = onBackPressed,
                style = destructiveButtonStyle(),
                offStyle = destructiveButtonStyle()
            )
        }
    }
}

@Composable
private fun offButtonStyle(): StreamFixedSizeButtonStyle {
    // Base style for every button: the other style functions copy it with copyFixed, so size and
    // padding set here apply to all four controls.
    return VideoTheme.styles.buttonStyles.primaryIconButtonStyle().copyFixed(
        height = MaterialDimensions.standard64,
        width = MaterialDimensions.standard64,
        padding = PaddingValues(
            horizontal = MaterialDimensions.standard18,
            vertical = MaterialDimensions.standard20
        ),
        colors = buttonColors(
            backgroundColor = LocalModernSemanticColors.current.backgroundButton,
            iconColor = LocalModernSemanticColors.current.textAction
        ),
        iconStyle = iconStyleForColor(LocalModernSemanticColors.current.iconInvert)
    )
}

@Composable
private fun onButtonStyle(): StreamFixedSizeButtonStyle {
    // Keeps the size and padding of the off style and replaces only the background, content color
    // and icon color.
    return offButtonStyle().copyFixed(
        colors = buttonColors(
            backgroundColor = LocalModernSemanticColors.current.backgroundBody,
            iconColor = LocalModernSemanticColors.current.textBody
        ),
        iconStyle = iconStyleForColor(LocalModernSemanticColors.current.textBody)
    )
}

@Composable
private fun destructiveButtonStyle(): StreamFixedSizeButtonStyle {
    // Uses the destructive background with an inverted icon color, on the shared base size.
    return offButtonStyle().copyFixed(
        colors = buttonColors(
            backgroundColor = LocalModernSemanticColors.current.backgroundActionDestructive,
            iconColor = LocalModernSemanticColors.current.iconInvert
        ),
        iconStyle = iconStyleForColor(LocalModernSemanticColors.current.iconInvert)
    )
}

@Composable
private fun microphoneOnButtonStyle(): StreamFixedSizeButtonStyle {
    // Returns the base style unchanged, so the active microphone looks like an inactive camera or
    // speaker.
    return offButtonStyle()
}

@Composable
private fun microphoneOffButtonStyle(): StreamFixedSizeButtonStyle {
    // Starts from onButtonStyle, not the base, keeping its background and content color and
    // replacing only the icon color with iconError.
    return onButtonStyle().copyFixed(
        iconStyle = iconStyleForColor(LocalModernSemanticColors.current.iconError)
    )
}

/**
 * Disabled colors equal the enabled ones, so a disabled button keeps the same look instead of
 * switching to other colors.
 */
@Composable
private fun buttonColors(
    backgroundColor: Color,
    iconColor: Color
): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = backgroundColor,
    contentColor = iconColor,
    disabledBackgroundColor = backgroundColor,
    disabledContentColor = iconColor
)

// The same color is used for every icon state.
@Composable
private fun iconStyleForColor(color: Color): StreamIconStyle = IconStyles.defaultIconStyle(
    PaddingValues(0.dp),
    color,
    color,
    color,
)

/**
 * Shows every control in its active state with no-op callbacks, so tapping changes nothing.
 */
@Preview
@Composable
private fun EnabledControlActionsPreview() {
    ModernBeekeeperComposePreview {
        ControlActions(
            isMicrophoneEnabled = true,
            isCameraEnabled = true,
            isSpeakerEnabled = true,
            onCameraToggle = { },
            onMicrophoneToggle = { },
            onSpeakerToggle = { },
        )
    }
}

/**
 * Shows every control inactive, including the slashed microphone icon and the error-colored icon
 * style.
 */
@Preview
@Composable
private fun DisabledControlActionsPreview() {
    ModernBeekeeperComposePreview {
        ControlActions(
            isMicrophoneEnabled = false,
            isCameraEnabled = false,
            isSpeakerEnabled = false,
            onCameraToggle = { },
            onMicrophoneToggle = { },
            onSpeakerToggle = { },
        )
    }
}
