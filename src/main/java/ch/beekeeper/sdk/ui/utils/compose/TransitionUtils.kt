/*
 * Ready-made enter and exit animations for Compose, with Duration arguments converted to whole
 * milliseconds through toMillisInt. fadeInAndExpand and fadeOutAndShrink mirror each other: on
 * enter, the fade starts later than the expansion, and on exit, the shrink starts later than the
 * fade. The two zoom variants use one animation spec for both alpha and scale.
 */
package ch.beekeeper.sdk.ui.utils.compose

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.Alignment
import ch.beekeeper.sdk.core.utils.extensions.toMillisInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

internal object TransitionUtils {

    /**
     * Both sides are None, so content is swapped with no animation.
     */
    fun noTransition(): ContentTransform =
        EnterTransition.None togetherWith ExitTransition.None

    /**
     * With the defaults, the expansion runs from 0 to 300 ms and the fade-in runs from 150 to 450
     * ms, so the space opens before the content becomes visible.
     */
    fun fadeInAndExpand(
        duration: Duration = 300.milliseconds,
        fadeDelay: Duration = 150.milliseconds,
        expandFrom: Alignment.Vertical = Alignment.Bottom,
    ): EnterTransition =
        fadeIn(
            animationSpec = tween(
                durationMillis = duration.toMillisInt(),
                delayMillis = fadeDelay.toMillisInt(),
            ),
        ).plus(
            expandVertically(
                animationSpec = tween(
                    durationMillis = duration.toMillisInt(),
                ),
                expandFrom = expandFrom,
            ),
        )

    /**
     * With the defaults, the fade-out runs from 0 to 300 ms and the shrink runs from 150 to 450
     * ms, so the content fades before its space collapses.
     */
    fun fadeOutAndShrink(
        duration: Duration = 300.milliseconds,
        shrinkDelay: Duration = 150.milliseconds,
        shrinkTowards: Alignment.Vertical = Alignment.Bottom,
    ): ExitTransition =
        fadeOut(
            animationSpec = tween(
                durationMillis = duration.toMillisInt(),
            ),
        ).plus(
            shrinkVertically(
                animationSpec = tween(
                    durationMillis = duration.toMillisInt(),
                    delayMillis = shrinkDelay.toMillisInt(),
                ),
                shrinkTowards = shrinkTowards,
            ),
        )

    /**
     * The same spring spec drives fade and scale together. Its default is stiffness 200 with
     * damping ratio 0.75.
     */
    fun fadeAndZoomIn(
        animationSpec: FiniteAnimationSpec<Float> = spring(
            stiffness = 200f,
            dampingRatio = 0.75f,
        ),
    ): EnterTransition =
        fadeIn(animationSpec)
            .plus(scaleIn(animationSpec))

    fun fadeAndZoomOut(
        animationSpec: FiniteAnimationSpec<Float> = spring(
            stiffness = 200f,
            dampingRatio = 0.75f,
        ),
    ): ExitTransition =
        fadeOut(animationSpec)
            .plus(scaleOut(animationSpec))
}
