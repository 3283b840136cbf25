/*
 * Holds one shared composable that renders a HorizontalBar showing the label "Success State" with
 * the check icon.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors

object `ComposableSingletons$HorizontalBarKt` {
  /**
   * The color comes from LocalModernSemanticColors when this composes, so it follows whatever
   * palette an ancestor provides; the bar spans full width with standard8 padding.
   */
  internal val lambda_1: @Composable () -> Unit = {
    HorizontalBar(
      label = "Success State",
      iconRes = R.drawable.ic_check,
      contentColor = LocalModernSemanticColors.current.textSuccess,
      modifier = Modifier.fillMaxWidth().padding(all = MaterialDimensions.standard8)
    )
  }
}
