/*
 * Draws one profile line, with an avatar on the left and a title above an optional description
 * beside it. ProfileCardRow resolves its Localizable texts during composition. It passes the
 * avatar URL, the deleted and suspended flags and the badge straight to ProfileAvatar, and tags
 * each text through ProfileCardRowTestTags. The default colors and typography come from the modern
 * theme's composition locals.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern.profile

import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.localizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable

/**
 * The titleColor and avatarSize defaults are read from the theme at the call site. avatarBadge is
 * a BoxScope lambda handed unchanged to ProfileAvatar, and by default it draws nothing.
 */
@Composable
fun ProfileCardRow(
    modifier: Modifier = Modifier,
    title: Localizable = Localizable.EMPTY,
    description: Localizable? = null,
    isSuspended: Boolean = false,
    isDeleted: Boolean = false,
    avatarUrl: String? = null,
    titleColor: Color = LocalModernSemanticColors.current.textBody,
    avatarSize: Dp = MaterialDimensions.standard40,
    avatarBadge: @Composable BoxScope.() -> Unit = {},
) {
    // A null description is replaced by Localizable.EMPTY before it is resolved. Any result that
    // resolves to an empty string becomes null, so the second Text is skipped instead of leaving a
    // blank line.
    val descriptionResolved = (description ?: Localizable.EMPTY).localizable().takeIf { it.isNotEmpty() }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // Size is applied through a new Modifier, so the caller's modifier shapes only the whole
        // row, never the avatar.
        ProfileAvatar(
            modifier = Modifier.size(avatarSize),
            avatarUrl = avatarUrl,
            isDeleted = isDeleted,
            isSuspended = isSuspended,
            badge = avatarBadge,
        )
        // Fixed horizontal gap between the avatar and the text column.
        Spacer(Modifier.size(MaterialDimensions.standard8))
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A single line keeps the row height the same for long titles, which are cut at one
            // line.
            Text(
                text = title.localizable(),
                style = LocalModernBeekeeperTypography.current.body(color = titleColor),
                maxLines = 1,
                modifier = Modifier.testTag(tag = ProfileCardRowTestTags.TITLE)
            )

            // Present only when the resolved description is non-empty, drawn as smaller
            // secondary-colored text.
            descriptionResolved?.let {
                Text(
                    text = it,
                    style = LocalModernBeekeeperTypography.current.bodyExtraSmall(color = LocalModernSemanticColors.current.textSecondary),
                    maxLines = 1,
                    modifier = Modifier.testTag(tag = ProfileCardRowTestTags.DESCRIPTION)
                )
            }
        }
    }
}

/**
 * Default state with a title, a description and an avatar URL.
 */
@Preview
@Composable
private fun ProfileCardRowPreview() {
    ModernBeekeeperComposePreview {
        ProfileCardRow(
            title = "Title of the item".toLocalizable(),
            description = "Description".toLocalizable(),
            avatarUrl = "https://avatars.example/avatar.png",
        )
    }
}

/**
 * Deleted state with no avatar URL, so ProfileAvatar gets isDeleted = true and a null URL.
 */
@Preview
@Composable
private fun ProfileCardRowDeletedPreview() {
    ModernBeekeeperComposePreview {
        ProfileCardRow(
            isDeleted = true,
            title = "Title of the item".toLocalizable(),
            description = "Description".toLocalizable(),
        )
    }
}
