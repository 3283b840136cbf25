/*
 * Draws a centred row made of an icon and an optional one-line label, with animations for each
 * kind of change. The visible flag expands or shrinks the whole bar. A change of icon resource
 * cross-fades with a zoom. A label going between null and non-null fades in or out. Icon and text
 * share one animated tint, so a new contentColor changes both together.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.FontType
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.TransitionUtils

/**
 * Passing null for label keeps only the icon, while visible controls the whole bar; the caller's
 * modifier goes on the inner Row, so its size and padding grow and shrink with the bar.
 */
@Composable
fun HorizontalBar(
    label: String?,
    @DrawableRes iconRes: Int,
    contentColor: Color,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    animationAlignment: Alignment.Vertical = Alignment.Bottom,
) {
    // Both the icon tint and the text colour read this one animated value, so a colour change
    // moves them in step rather than snapping.
    val themeColor by animateColorAsState(
        targetValue = contentColor,
        label = "ContentColorAnimation",
    )
    // With the default Alignment.Bottom the bar expands from its bottom edge when shown and
    // shrinks back towards it when hidden.
    AnimatedVisibility(
        visible = visible,
        enter = TransitionUtils.fadeInAndExpand(expandFrom = animationAlignment),
        exit = TransitionUtils.fadeOutAndShrink(shrinkTowards = animationAlignment),
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keyed on the drawable id, so the swap transition runs only when a different resource
            // id arrives.
            AnimatedContent(
                targetState = iconRes,
                transitionSpec = {
                    TransitionUtils.fadeAndZoomIn().togetherWith(TransitionUtils.fadeAndZoomOut())
                },
                label = "AnimatedContentIcon",
            ) { state ->
                Icon(
                    painter = painterResource(state),
                    contentDescription = null,
                    modifier = Modifier.size(MaterialDimensions.standard20),
                    tint = themeColor,
                )
            }
            // The label slides in and out next to the icon when it is set or cleared
            AnimatedVisibility(visible = label != null) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Because the spacer sits inside the animated row, the 8-unit gap appears and
                    // disappears with the label, and an icon-only bar stays centred with no
                    // trailing space.
                    Spacer(modifier = Modifier.size(MaterialDimensions.standard8))
                    // Once label turns null, the exit animation recomposes this text as an empty
                    // string, so the row shrinks with no text in it; animateContentSize eases
                    // width changes between two non-null labels.
                    Text(
                        text = label.orEmpty(),
                        modifier = Modifier.animateContentSize(),
                        style = LocalModernBeekeeperTypography.current.bodySmall(FontType.MEDIUM),
                        color = themeColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * Renders the bar inside the modern preview theme with a sample label, the calendar icon and the
 * primary theme colour.
 */
@Preview
@Composable
private fun HorizontalBarPreview() {
    ModernBeekeeperComposePreview {
        HorizontalBar(
            label = "X-00009",
            iconRes = R.drawable.beekeeper_sdk_ic_calendar,
            contentColor = MaterialTheme.colors.primary,
        )
    }
}
