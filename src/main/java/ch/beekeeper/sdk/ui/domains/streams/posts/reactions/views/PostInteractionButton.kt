/*
 * Draws a full-width, rounded, fixed-height post interaction button: an icon followed by a text
 * label or an animated count. PostInteractionButton uses isActive to choose the icon, the label's
 * font weight and the label's colour, then passes them to IconContent and TextContent. Click and
 * long-click handling is attached only when onClick is supplied. The whole row runs inside
 * ModernViewConfiguration, which gets a shortened long-press timeout, and inside a ripple tinted
 * with the action background colour. The single canAnimate flag reaches both children, so it
 * switches the icon transition, label resizing and counter animation on or off together.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.composable.modern.AnimatedCounter
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.FontType
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernAppRipple
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernViewConfiguration
import ch.beekeeper.sdk.ui.utils.compose.TransitionUtils

import io.sentry.compose.SentryModifier.sentryTag

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Passed to ModernViewConfiguration as the long-press timeout for this button, expressed as a 300
 * millisecond Duration.
 */
private val POST_INTERACTION_LONG_PRESS_TIMEOUT = 300.toDuration(DurationUnit.MILLISECONDS)

/**
 * The opt-in is required because combinedClickable is marked ExperimentalFoundationApi. isActive
 * drives three choices: activeIcon versus inactiveIcon, SEMI_BOLD versus MEDIUM weight, and
 * textActionSecondaryColor versus textSecondary.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PostInteractionButton(
    label: String,
    activeIcon: ButtonIcon,
    inactiveIcon: ButtonIcon,
    modifier: Modifier = Modifier,
    labelNumericValue: Int? = null,
    isActive: Boolean = false,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    canAnimate: Boolean = true,
) {
    // Everything built inside this block, including combinedClickable's long-press detection, is
    // composed with the 300 ms timeout supplied here.
    ModernViewConfiguration(POST_INTERACTION_LONG_PRESS_TIMEOUT) {
        // Clicks on the row produce a ripple in backgroundAction, the same colour that tints an
        // active image icon.
        ModernAppRipple(color = LocalModernSemanticColors.current.backgroundAction) {
            Row(
                modifier = modifier
                    .clip(RoundedCornerShape(MaterialDimensions.standard8))
                    .height(MaterialDimensions.standard40)
                    .fillMaxWidth()
                    .let {
                        // onLongClick only matters when onClick is also set. With onClick = null
                        // and onLongClick set, the row gets no clickable modifier at all, so there
                        // is no ripple, no press handling and no click semantics.
                        if (onClick != null) {
                            it.combinedClickable(
                                onClick = onClick,
                                onLongClick = onLongClick,
                            )
                        } else it
                    }
                    .testTag("PostInteractionContainer"),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Changing isActive swaps the icon passed in, and IconContent animates that swap
                // when the two icons have different content.
                IconContent(
                    icon = if (isActive) activeIcon else inactiveIcon,
                    isActive = isActive,
                    canAnimate = canAnimate,
                )
                // The style's colour is always textSecondary, but the explicit color argument
                // takes precedence in Text. An active button therefore shows
                // textActionSecondaryColor in SEMI_BOLD, and an inactive one shows textSecondary
                // in MEDIUM.
                TextContent(
                    label = label,
                    labelNumericValue = labelNumericValue,
                    style = LocalModernBeekeeperTypography.current.bodySmall(
                        type = if (isActive) FontType.SEMI_BOLD else FontType.MEDIUM,
                        color = LocalModernSemanticColors.current.textSecondary
                    ),
                    color = if (isActive) LocalModernSemanticColors.current.textActionSecondaryColor
                    else LocalModernSemanticColors.current.textSecondary,
                    modifier = Modifier
                        .padding(start = MaterialDimensions.standard8)
                        .testTag("PostInteractionLabel"),
                    canAnimate = canAnimate
                )
            }
        }
    }
}

/**
 * AnimatedContent is keyed on icon.content, so a transition runs only when the new content differs
 * from the old one. An emoji renders as 18 sp text without font padding. An image resource is
 * fitted into a 20-unit square and tinted: backgroundAction when active, the icon colour
 * otherwise.
 */
@Composable
internal fun IconContent(
    icon: ButtonIcon,
    isActive: Boolean,
    canAnimate: Boolean = true,
) {
    AnimatedContent(
        targetState = icon.content,
        transitionSpec = {
            if (canAnimate) {
                // Both animations run at once: the new icon fades and zooms in while the old one
                // fades and zooms out.
                TransitionUtils.fadeAndZoomIn() togetherWith TransitionUtils.fadeAndZoomOut()
            } else {
                // With canAnimate false, the icon content is swapped instantly with no visible
                // animation.
                TransitionUtils.noTransition()
            }
        }, label = "AnimatedContent"
    ) { content ->
        when (content) {
            is IconContent.Emoji -> Text(
                text = content.emoji,
                modifier = Modifier.testTag("PostInteractionIcon"),
                style = TextStyle(
                    fontSize = 18.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                )
            )

            is IconContent.ImageResource -> Image(
                painter = painterResource(id = content.resourceId),
                contentDescription = stringResource(
                    id = R.string.post_interaction_icon_content_description
                ),
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(MaterialDimensions.standard20)
                    .testTag("PostInteractionIcon"),
                colorFilter =
                    if (isActive) ColorFilter.tint(color = LocalModernSemanticColors.current.backgroundAction)
                    else ColorFilter.tint(color = LocalModernSemanticColors.current.icon),
            )
        }
    }
}

/**
 * A null labelNumericValue shows the plain label. Any number, including 0, switches to
 * AnimatedCounter, which receives both the label and the count.
 */
@Composable
private fun TextContent(
    label: String,
    labelNumericValue: Int?,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    canAnimate: Boolean = true,
) {
    // animateContentSize smooths width changes when the label text changes length, and it is added
    // only if animation is allowed.
    if (labelNumericValue == null) {
        Text(
            text = label,
            modifier = modifier.then(
                if (canAnimate) Modifier.animateContentSize()
                else Modifier
            ),
            color = color,
            style = style,
        )
    } else {
        // The shared modifier, with its start padding and test tag, is passed through unchanged.
        AnimatedCounter(
            label = label,
            count = labelNumericValue,
            modifier = modifier,
            style = style,
            color = color,
            canAnimate = canAnimate,
        )
    }
}

/**
 * A preview wrapper that composes ModernBeekeeperComposePreview with an empty body.
 */
@Composable
private fun PostInteractionPreview() {
    ModernBeekeeperComposePreview {
    }
}
