/*
 * Holds one stored composable lambda that draws ProgressIndicator with its default arguments.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern

import androidx.compose.runtime.Composable

object ComposableSingletonsProgressIndicatorKt {

    @Suppress("LambdaNaming")
    internal val lambda1: @Composable () -> Unit = {
        ProgressIndicator()
    }
}
