/*
 * Draws a circular user avatar that picks one of three looks from the user's state. A deleted
 * user, or a suspended user with no picture URL, gets a disabled-colored placeholder. Any other
 * user gets the remote picture, in grayscale when suspended. DefaultAvatar is the shared
 * placeholder, used both for the disabled case and for the image's loading, failure and empty
 * slots. The previews show the normal, suspended and deleted states, each with a bottom-end badge.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.composable.AsyncImage
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors

@Composable
fun ProfileAvatar(
    modifier: Modifier = Modifier,
    avatarUrl: String? = null,
    isDeleted: Boolean = false,
    isSuspended: Boolean = false,
    badge: @Composable BoxScope.() -> Unit = {},
) {
    Box(
        modifier = modifier.size(MaterialDimensions.standard40),
    ) {
        // Deleted wins over everything, so isDeleted=true shows the disabled placeholder even with
        // a valid URL. Suspended falls here only when avatarUrl is null or "". A suspended user
        // with a non-empty URL takes the else branch and keeps their picture.
        if (isDeleted || (isSuspended && avatarUrl.isNullOrEmpty())) {
            DefaultAvatar(
                colorFilter = LocalModernSemanticColors.current.iconDisabled,
                background = LocalModernSemanticColors.current.surfaceDisabled,
            )
        } else {
            // Suspended users keep their picture, but rendered in grayscale
            val colorFilter = if(isSuspended) ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) }) else null

            // The grayscale filter is passed only to the loaded image. The loading, failure and
            // empty placeholders use DefaultAvatar's default colors, so a suspended user's
            // placeholder is not dimmed.
            AsyncImage(
                path = avatarUrl,
                contentDescription = "Profile Image",
                modifier = Modifier
                    .clip(CircleShape)
                    .testTag("ProfileAvatarCustomAvatar"),
                colorFilter = colorFilter,
                loading = { DefaultAvatar() },
                failure = { DefaultAvatar() },
                emptyState = { DefaultAvatar() },
            )
        }

        // The badge is called after the avatar content, so the Box stacks it on top. Inside
        // BoxScope it can align itself, for example to BottomEnd.
        badge()
    }
}

/**
 * The colorFilter parameter is a plain Color that becomes a tint on the icon, not a filter itself.
 * isGroup swaps the single-person icon for the group icon.
 */
@Composable
fun DefaultAvatar(
    modifier: Modifier = Modifier,
    colorFilter: Color = LocalModernSemanticColors.current.iconPrimary,
    background: Color = LocalModernSemanticColors.current.backgroundActionSecondaryColor(),
    size: Dp = MaterialDimensions.standard40,
    iconSize: Dp = MaterialDimensions.standard20,
    isGroup: Boolean = false,
) {
    // The circle-shaped background is drawn and then the content is clipped to the same circle.
    // The icon sits centered at iconSize inside the outer size.
    Box(
        modifier = modifier
            .size(size)
            .background(background, CircleShape)
            .clip(CircleShape)
            .testTag("ProfileAvatarDefaultAvatar"),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(
                if (isGroup) {
                    R.drawable.ic_modern_avatar_group
                } else {
                    R.drawable.ic_modern_avatar
                }
            ),
            contentDescription = "Profile Image Placeholder",
            modifier = Modifier.size(iconSize),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colorFilter)
        )
    }
}

@Preview
@Composable
private fun ProfileAvatarPreview() {
    ModernBeekeeperComposePreview {
        ProfileAvatar(
            badge = {
                Box(modifier = Modifier.align(Alignment.BottomEnd)) {
                    ProfileItemBadge()
                }
            },
        )
    }
}

@Preview
@Composable
private fun ProfileAvatarSuspendedPreview() {
    ModernBeekeeperComposePreview {
        // No avatarUrl is given, so this suspended preview shows the disabled placeholder rather
        // than a grayscale picture.
        ProfileAvatar(
            badge = {
                Box(modifier = Modifier.align(Alignment.BottomEnd)) {
                    ProfileItemBadge()
                }
            },
            isSuspended = true,
        )
    }
}

@Preview
@Composable
private fun ProfileAvatarDeletedPreview() {
    ModernBeekeeperComposePreview {
        ProfileAvatar(
            badge = {
                Box(modifier = Modifier.align(Alignment.BottomEnd)) {
                    ProfileItemBadge()
                }
            },
            isDeleted = true,
        )
    }
}
