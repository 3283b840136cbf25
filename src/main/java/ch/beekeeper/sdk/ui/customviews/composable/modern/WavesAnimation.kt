/*
 * Draws expanding, fading rings behind centred content. One infinite transition moves a single
 * progress value from 0 to 1 every WAVE_DURATION_MILLIS and restarts. The Canvas derives each
 * ring's radius and alpha from that value, and the outer Box is MAX_WAVE_SCALE times sizeDp so the
 * largest ring fits exactly.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

private const val WAVE_COUNT = 3
private const val WAVE_DURATION_MILLIS = 2400
private const val MAX_WAVE_SCALE = 1.6f

/**
 * Draws [WAVE_COUNT] rings that grow from the content's edge and fade out, one after the other,
 * around content of size [sizeDp].
 */
@Composable
fun WavesAnimation(
    sizeDp: Dp,
    waveColor: @Composable () -> Color,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val transition = rememberInfiniteTransition(label = "waves")
    val progress = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(WAVE_DURATION_MILLIS, easing = LinearEasing), RepeatMode.Restart),
        label = "wavesProgress",
    )
    val color = waveColor()
    Box(modifier = modifier.size(sizeDp * MAX_WAVE_SCALE), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.matchParentSize()) {
            val baseRadius = sizeDp.toPx() / 2
            repeat(WAVE_COUNT) { index ->
                val waveProgress = (progress.value + index.toFloat() / WAVE_COUNT) % 1f
                // Alpha reaches 0 just as the radius reaches 1.6 times the base, so a ring's jump
                // back to the base size on wrap happens while it is invisible.
                drawCircle(
                    color = color.copy(alpha = color.alpha * (1f - waveProgress)),
                    radius = baseRadius * (1f + (MAX_WAVE_SCALE - 1f) * waveProgress),
                )
            }
        }
        // The content keeps sizeDp, so each ring starts at the content's edge.
        Box(modifier = Modifier.size(sizeDp), contentAlignment = Alignment.Center) { content() }
    }
}
