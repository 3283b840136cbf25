/*
 * Keeps four stored composable lambdas that draw button variants with the same label and arrow
 * icon. Three use ThemedButtonPrimary, with default arguments, disabled and loading, and one uses
 * ThemedButtonTertiary.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern

import androidx.compose.runtime.Composable
import ch.beekeeper.sdk.ui.R

object ComposableSingletonsThemedButtonKt {

    @Suppress("LambdaNaming")
    internal val lambda1: @Composable () -> Unit = {
        ThemedButtonPrimary(
            text = "Button",
            icon = R.drawable.ic_arrow_right,
        )
    }

    /**
     * Only enabled = false separates this from lambda1.
     */
    @Suppress("LambdaNaming")
    internal val lambda2: @Composable () -> Unit = {
        ThemedButtonPrimary(
            text = "Button",
            icon = R.drawable.ic_arrow_right,
            enabled = false,
        )
    }

    /**
     * Only loading = true separates this from lambda1.
     */
    @Suppress("LambdaNaming")
    internal val lambda3: @Composable () -> Unit = {
        ThemedButtonPrimary(
            text = "Button",
            icon = R.drawable.ic_arrow_right,
            loading = true,
        )
    }

    @Suppress("LambdaNaming")
    internal val lambda4: @Composable () -> Unit = {
        ThemedButtonTertiary(
            text = "Button",
            icon = R.drawable.ic_arrow_right,
        )
    }
}
