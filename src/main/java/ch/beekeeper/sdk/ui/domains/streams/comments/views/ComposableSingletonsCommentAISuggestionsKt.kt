/*
 * Keeps three ready-made composable lambdas, each rendering CommentAISuggestions in one state:
 * loaded with three sample text suggestions, loading, or error.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.views

import androidx.compose.runtime.Composable

object `ComposableSingletons$CommentAISuggestionsKt` {
  /**
   * As a property of an object, each lambda is built once and the same instance is returned to
   * every caller.
   */
  internal val lambda_1: @Composable (() -> Unit) = {
    CommentAISuggestions(
        state = ScrollableSuggestionsUiState.Loaded(suggestions = TextSuggestions(listOf("Fantastic update!","Exiting news!","Great to hear about it!"))))
  }

  internal val lambda_2: @Composable (() -> Unit) = {
    CommentAISuggestions(
        state = ScrollableSuggestionsUiState.Loading)
  }

  internal val lambda_3: @Composable (() -> Unit) = {
    CommentAISuggestions(
        state = ScrollableSuggestionsUiState.Error)
  }
}
