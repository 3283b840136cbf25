/*
 * Keeps one shared composable lambda that draws nothing and hands it out through getLambda1.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern.popup

import androidx.compose.runtime.Composable

object ComposableSingletonsAnchoredPopupKt {
    private var lambda1: @Composable () -> Unit = @Composable {}
    public fun getLambda1(): @Composable () -> Unit {
        return lambda1
    }
}
