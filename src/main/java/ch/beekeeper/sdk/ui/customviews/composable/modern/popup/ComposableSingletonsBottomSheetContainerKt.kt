/*
 * Holds two shared composable lambdas. The first shows one line of text in a column scope. The
 * second draws BottomSheetContainer with the first lambda as its content, which it fetches through
 * getLambda1 each time it runs.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern.popup

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsBottomSheetContainerKt {
    private var lambda1: @Composable ColumnScope.() -> Unit = @Composable {
        Text(text = "This is a bottom sheet container")
    }
    public fun getLambda1(): @Composable ColumnScope.() -> Unit {
        return lambda1
    }

    private var lambda2: @Composable () -> Unit = @Composable {
        BottomSheetContainer(content = ComposableSingletonsBottomSheetContainerKt.getLambda1())
    }
    public fun getLambda2(): @Composable () -> Unit {
        return lambda2
    }
}
