/*
 * Holds one shared composable that renders an IconButton for the CompanyId account model, taking
 * its icon and its label from that model.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ch.beekeeper.sdk.ui.domains.account.uimodels.AccountIconButtonUIModel

object `ComposableSingletons$IconButtonKt` {
  /**
   * The label is localized with the current composition Context, then converted to a String.
   */
  internal val lambda_1: @Composable () -> Unit = {
    IconButton(label = AccountIconButtonUIModel.CompanyId.label.localize(LocalContext.current).toString(), iconRes = AccountIconButtonUIModel.CompanyId.iconRes)
  }
}
