/*
 * Draws a chip: a text label in a rounded, lightly tinted row, with optional leading content
 * before it and an optional trailing icon. ChipComponent lays out the row and hands the icon to
 * ChipIcon. ChipIcon adds a click handler and an unbounded ripple only when onClick is given. The
 * literal test tags on the title and icon match the ChipComponentTestTags values.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.LocalAppColors
import ch.beekeeper.sdk.ui.theme.compose.LocalBeekeeperTypes
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import io.sentry.compose.SentryModifier

/**
 * A null iconRes drops the trailing icon, but the spacer after the text is still added.
 */
data class Chip(
    val text: String,
    @DrawableRes val iconRes: Int?,
)

@Composable
fun ChipComponent(
    chip: Chip,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = MaterialDimensions.standard4,
    leadingContent: @Composable (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    /**
     * clip comes before background so the fill takes the rounded shape, and padding comes last so
     * it sits inside the tinted area.
     */
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = modifier
            .clip(shape = RoundedCornerShape(cornerRadius))
            .background(LocalAppColors.current.backgroundVeryLight)
            .padding(MaterialDimensions.standard8)
    ) {
        if (leadingContent != null) {
            leadingContent()
        }

        // animateContentSize animates the label's size when its text changes length; the tag
        // equals ChipComponentTestTags.TITLE.
        Text(
            modifier = Modifier.animateContentSize().testTag("ChipComponentTitle"),
            text = chip.text,
            style = LocalBeekeeperTypes.current.paragraph1
        )

        // The spacer is added even when there is no icon, so an icon-less chip keeps extra space
        // at its end.
        Spacer(modifier = Modifier.width(MaterialDimensions.standard8))
        if (chip.iconRes != null)
            // onClick goes only to the icon, so the rest of the chip never reacts to clicks.
            ChipIcon(iconRes = chip.iconRes, onClick = onClick)
    }
}


@Composable
private fun ChipIcon(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // With onClick null the icon gets only its size and test tag, with no ripple or click
    // semantics. The interaction source is remembered inside the non-null branch, so it exists
    // only while a handler is present.
    val modifierWithClick = modifier
        .size(MaterialDimensions.standard16)
        .testTag("ChipComponentIcon")
        .let { chipIconModifier ->
            onClick?.let { nonNullOnClick ->
                chipIconModifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, color = LocalAppColors.current.buttonRipple),
                    onClick = nonNullOnClick
                )
            } ?: chipIconModifier
        }

    // The tint uses the default SrcIn blend mode, so the drawable's own colors are replaced by the
    // theme icon color while its alpha is kept.
    Image(
        modifier = modifierWithClick,
        painter = painterResource(id = iconRes),
        contentDescription = stringResource(id = R.string.chip_icon_content_description),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(LocalAppColors.current.icon)
    )
}

@PreviewLightDark
@Composable
private fun ChipPreview() {
    // No onClick is passed, so the cross icon in this preview is not clickable.
    ModernBeekeeperComposePreview {
        ChipComponent(
            chip = Chip(text = "Lorem Ipsum", iconRes = ch.beekeeper.sdk.ui.R.drawable.ic_cross),
        )
    }
}
