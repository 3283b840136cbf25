/*
 * Renders one tappable row for the active account: a round avatar loaded by Glide from the model's
 * URL, the display name above the tenant name, a trailing chevron, and a thin inset divider
 * underneath. All content comes from a single ActiveAccountUIModel, and the only output is the
 * onClick callback. Text styles, the icon tint and the divider colour are read from theme
 * composition locals during composition, so they follow whatever values the surrounding theme
 * supplies. A private preview renders the row with sample data.
 */
package ch.beekeeper.sdk.ui.domains.account.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.account.uimodels.ActiveAccountUIModel
import ch.beekeeper.sdk.ui.theme.compose.LocalAppColors
import ch.beekeeper.sdk.ui.theme.compose.LocalBeekeeperTypes
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Holds no remembered state, so any change to what is shown must reach it as a new model from the
 * caller.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ActiveAccount(
    activeAccount: ActiveAccountUIModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clickable sits on the outer column, so a tap on the row or the divider fires onClick. The
    // caller's modifier is chained first, so padding it adds lies outside the clickable and ripple
    // area.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .testTag("activeAccountContainer")
    ) {
        Row(
            modifier = Modifier.padding(
                start = MaterialDimensions.standard16,
                end = MaterialDimensions.standard16,
                top = MaterialDimensions.standard12,
                bottom = MaterialDimensions.standard12
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // avatarUrl goes straight to Glide as the load model. The circle clip and fixed size
            // keep the avatar the same footprint whatever image arrives.
            GlideImage(
                model = activeAccount.avatarUrl,
                contentDescription = stringResource(ch.beekeeper.sdk.ui.R.string.profile_avatar_content_description),
                modifier = Modifier
                    .clip(CircleShape)
                    .size(MaterialDimensions.standard48)
                    .testTag("activeAccountAvatar")
            )

            Spacer(modifier = Modifier.width(MaterialDimensions.standard16))

            Column(modifier = Modifier.weight(1f)) {
                // Both text lines are capped at one line with an ellipsis, so a long value never
                // wraps and never changes the row height.
                Text(
                    text = activeAccount.displayName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalBeekeeperTypes.current.paragraph1,
                    modifier = Modifier.testTag("activeAccountDisplayName")
                )

                // Uses a fixed Color.DarkGray, unlike the chevron and divider, which take their
                // colours from LocalAppColors.
                Text(
                    text = activeAccount.tenantName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalBeekeeperTypes.current.paragraph2,
                    color = Color.DarkGray,
                    modifier = Modifier.testTag("activeAccountTenant")
                )
            }

            // The weighted text column takes all leftover width, so the chevron is always pushed to
            // the trailing edge however short the names are; long names are cut by the single-line
            // ellipsis instead.
            Image(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = stringResource(R.string.chevron_icon_content_description),
                modifier = Modifier.size(MaterialDimensions.standard24),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(LocalAppColors.current.icon)
            )
        }

        // Taking the dimension names at face value, the text column starts at 16 + 48 + 16 = 80
        // from the row's start edge. The matching 80 start inset makes the line begin under the
        // text instead of under the avatar.
        Divider(
            modifier = Modifier
                .height(1.dp)
                .padding(start = MaterialDimensions.standard80),
            color = LocalAppColors.current.backgroundLight
        )
    }
}

@Preview
@Composable
private fun ActiveAccountPreview() = ModernBeekeeperComposePreview {
    // The overlong display name shows the single-line ellipsis while the chevron stays at the
    // trailing edge.
    ActiveAccount(
        activeAccount = ActiveAccountUIModel(
            avatarUrl = "",
            displayName = "John Doe really really looong account name",
            tenantName = "Acme Corp",
        ),
        onClick = {}
    )
}
