/*
 * Holds two shared composables that each render ErrorStateComponent for NoInternetException; their
 * bodies are identical, so both produce the same output.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.runtime.Composable
import ch.beekeeper.clients.shared.sdk.components.network.client.NoInternetException

object `ComposableSingletons$ErrorStateComponentKt` {
  internal val lambda_1: @Composable () -> Unit = {
    ErrorStateComponent(state = ErrorComposeState(NoInternetException))
  }

  internal val lambda_2: @Composable () -> Unit = {
    ErrorStateComponent(state = ErrorComposeState(NoInternetException))
  }
}
