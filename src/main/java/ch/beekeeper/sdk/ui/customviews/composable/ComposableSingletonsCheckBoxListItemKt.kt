/*
 * Holds shared composable lambdas for check box list items: six have empty bodies that render
 * nothing, and the last shows the sixth inside UserSessionCredentials.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.runtime.Composable
import ch.beekeeper.sdk.ui.theme.compose.UserSessionCredentials

object `ComposableSingletons$CheckBoxListItemKt` {
  internal val lambda_1: @Composable () -> Unit = {}

  internal val lambda_2: @Composable () -> Unit = {}

  internal val lambda_3: @Composable () -> Unit = {}

  internal val lambda_4: @Composable () -> Unit = {}

  internal val lambda_5: @Composable () -> Unit = {}

  /**
   * lambda_7 passes this lambda as its content, so whatever it renders appears inside that
   * wrapper.
   */
  internal val lambda_6: @Composable () -> Unit = {}

  // Wraps the preview content in the user session credentials provider
  internal val lambda_7: @Composable () -> Unit = {
    UserSessionCredentials(content = lambda_6)
  }
}
