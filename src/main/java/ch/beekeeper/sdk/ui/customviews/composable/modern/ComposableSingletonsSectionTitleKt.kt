/*
 * Holds one stored composable lambda that draws SectionTitle with a fixed sample text.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern

import androidx.compose.runtime.Composable

object ComposableSingletonsSectionTitleKt {

    @Suppress("LambdaNaming")
    internal val lambda1: @Composable () -> Unit = {
        SectionTitle(
            "Section Title",
        )
    }
}
