/*
 * Animates content in and out from a MutableTransitionState that survives recomposition.
 * rememberVisibilityState creates the state once. Setting its target drives the transition that
 * the modifier builds. The transition animates scale and alpha, which are applied in a graphics
 * layer, so showing or hiding never changes layout.
 */
package ch.beekeeper.sdk.ui.utils.compose.modifiers

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Hidden content shrinks to 80% of its size while fading out, not all the way to zero.
 */
private const val HIDDEN_SCALE = 0.8f

/**
 * remember has no key, so only the first initiallyVisible counts and later values are ignored.
 */
@Composable
fun rememberVisibilityState(initiallyVisible: Boolean): MutableTransitionState<Boolean> =
    remember { MutableTransitionState(initiallyVisible) }

/**
 * Scales and fades the content in and out as [visibilityState] moves to its target.
 */
fun Modifier.scaleAndFadeOnVisibilityChange(
    visibilityState: MutableTransitionState<Boolean>,
    transformOrigin: TransformOrigin = TransformOrigin.Center,
): Modifier = composed {
    val transition = rememberTransition(visibilityState, label = "visibility")
    val scale = transition.animateFloat(label = "scale") { visible -> if (visible) 1f else HIDDEN_SCALE }
    val alpha = transition.animateFloat(label = "alpha") { visible -> if (visible) 1f else 0f }
    // The animated values are read inside the graphicsLayer block, so each frame updates only the
    // layer and does not recompose.
    graphicsLayer {
        scaleX = scale.value
        scaleY = scale.value
        this.alpha = alpha.value
        this.transformOrigin = transformOrigin
    }
}
