/*
 * Holds a single composable lambda whose empty body renders nothing.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.runtime.Composable

object `ComposableSingletons$EndlessLazyColumnKt` {
  internal val lambda_1: @Composable () -> Unit = {}
}
