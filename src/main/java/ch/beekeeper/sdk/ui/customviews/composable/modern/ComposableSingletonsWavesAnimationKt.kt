/*
 * Keeps two stored composable lambdas: the first draws a filled circle, and the second places that
 * circle as content inside WavesAnimation. lambda2 reads lambda1 while the object initializes, so
 * lambda1 must stay declared above it.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ch.beekeeper.sdk.ui.theme.compose.LocalModernTenantColors

object ComposableSingletonsWavesAnimationKt {

    @Suppress("LambdaNaming")
    internal val lambda1: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(size = 50.dp)
                .background(
                    color = LocalModernTenantColors.current.tenant500,
                    shape = CircleShape,
                ),
        )
    }

    /**
     * waveColor is a lambda, so tenant100 is read when it is called rather than here; 100 dp is
     * twice the inner circle.
     */
    @Suppress("LambdaNaming")
    internal val lambda2: @Composable () -> Unit = {
        WavesAnimation(
            waveColor = { LocalModernTenantColors.current.tenant100 },
            sizeDp = 100.dp,
            content = lambda1,
        )
    }
}
