/*
 * Shows a round call avatar inside a waves animation, loading the picture from a path and falling
 * back to a default icon. CallAvatar places AsyncImage inside WavesAnimation. For each non-image
 * state, CallDefaultAvatar draws a themed default icon that differs between one-to-one and group
 * calls. Two previews render each variant.
 */
package ch.beekeeper.sdk.ui.domains.videocall.composable

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ch.beekeeper.sdk.ui.customviews.composable.AsyncImage
import ch.beekeeper.sdk.ui.customviews.composable.modern.WavesAnimation
import ch.beekeeper.sdk.ui.customviews.composable.modern.profile.DefaultAvatar
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

/**
 * The image path and the group flag are passed as lambdas and are only invoked inside the
 * animation content and the fallback. The wave color is strokeColor with its alpha replaced, so
 * the default is backgroundBody at 0.24 alpha.
 */
@Composable
fun CallAvatar(
    imageUrl: () -> String?,
    isGroupCall: () -> Boolean,
    modifier: Modifier = Modifier,
    size: Dp = 164.dp,
    iconSize: Dp = 50.dp,
    strokeColor: Color = LocalModernSemanticColors.current.backgroundBody,
    strokeAlpha: Float = 0.24f
) {
    // The caller's modifier goes to the animation wrapper, while the image builds its own size and
    // circle clip.
    WavesAnimation(
        sizeDp = size,
        waveColor = { strokeColor.copy(alpha = strokeAlpha) },
        modifier = modifier
    ) {
        // The failure, empty and loading states all show the same fallback, so the user sees one
        // default icon until an image is drawn.
        AsyncImage(
            modifier = Modifier.size(size = size).clip(shape = CircleShape),
            contentDescription = "User Avatar",
            contentScale = ContentScale.Crop,
            path = imageUrl(),
            failure = {
                CallDefaultAvatar(
                    size = size,
                    iconSize = iconSize,
                    isGroupCall = isGroupCall
                )
            },
            emptyState = {
                CallDefaultAvatar(
                    size = size,
                    iconSize = iconSize,
                    isGroupCall = isGroupCall
                )
            },
            loading = {
                CallDefaultAvatar(
                    size = size,
                    iconSize = iconSize,
                    isGroupCall = isGroupCall
                )
            }
        )
    }
}

@Composable
private fun CallDefaultAvatar(
    size: Dp,
    iconSize: Dp,
    isGroupCall: () -> Boolean
) {
    // The isGroupCall result decides whether the group or the single-person icon is drawn.
    DefaultAvatar(
        colorFilter = LocalModernSemanticColors.current.iconPrimary,
        background = LocalModernSemanticColors.current.backgroundPage,
        size = size,
        iconSize = iconSize,
        isGroup = isGroupCall()
    )
}

/**
 * This preview passes false as the group flag, so it renders the one-to-one variant.
 */
@Composable
private fun CallAvatarPreview() {
    ModernBeekeeperComposePreview {
        CallAvatar(
            imageUrl = { "" },
            isGroupCall = { false },
        )
    }
}

@Composable
private fun GroupCallAvatarPreview() {
    ModernBeekeeperComposePreview {
        CallAvatar(
            imageUrl = { "" },
            isGroupCall = { true },
        )
    }
}
