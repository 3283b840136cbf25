/*
 * Holds one shared composable that renders a ChipComponent labeled "Unread" with the close icon.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.runtime.Composable
import ch.beekeeper.sdk.ui.R

object `ComposableSingletons$ChipKt` {
  internal val lambda_1: @Composable () -> Unit = {
    ChipComponent(Chip("Unread", R.drawable.ic_close))
  }
}
