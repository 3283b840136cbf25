/*
 * Draws an animated shimmer as the background. An infinite transition moves a value linearly from
 * zero up to the duration in milliseconds plus the brush width, and restarts at the end of each
 * cycle. A linear gradient of shimmerShine shades spans from that value minus the brush width to
 * the value itself, so the band sweeps across the element.
 */
package ch.beekeeper.sdk.ui.utils.compose.modifiers

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

public fun Modifier.shimmerLoadingAnimation(
    widthOfShadowBrush: Int = 500,
    angleOfYAxis: Float = 270f,
    duration: Duration = 1.seconds,
): Modifier =
    composed {
        // Color.copy takes alpha as its first argument. These symmetric alphas put the brightest
        // shade in the middle of the band.
        val shimmerColorShades = listOf(0.3f, 0.5f, 1.0f, 0.5f, 0.3f).map {
            LocalModernSemanticColors.current.shimmerShine.copy(it)
        }

        val transition = rememberInfiniteTransition(label = "Transition")

        // With the defaults, the target is 1000 + 500 = 1500, reached in 1000 ms. The gradient's
        // start x then moves from -500 to 1000.
        val translateAnimation = transition.animateFloat(
            initialValue = 0f,
            targetValue = (duration.inWholeMilliseconds + widthOfShadowBrush).toFloat(),
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = duration.inWholeMilliseconds.toInt(),
                    easing = LinearEasing,
                ),
                repeatMode = RepeatMode.Restart,
            ),
            label = "TranslateAnimation",
        )

        // The end y is set to angleOfYAxis, so the default 270 tilts the gradient from (x−500, 0)
        // to (x, 270).
        background(
            brush = Brush.linearGradient(
                colors = shimmerColorShades,
                start = Offset(
                    x = translateAnimation.value - widthOfShadowBrush,
                    y = 0f,
                ),
                end = Offset(
                    x = translateAnimation.value,
                    y = angleOfYAxis,
                ),
            ),
        )
    }
