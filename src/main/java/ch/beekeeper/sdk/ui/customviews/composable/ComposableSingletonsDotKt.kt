/*
 * Holds one shared composable that draws a RedDot ten dp in size.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object `ComposableSingletons$DotKt` {
  internal val lambda_1: @Composable () -> Unit = {
    RedDot(10.dp)
  }
}
