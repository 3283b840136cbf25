/*
 * Composes the AI comment suggestions view from the activity's suggestion state and visibility
 * flag, wiring a tapped suggestion into the comment field and the retry action to a new fetch.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import androidx.compose.runtime.Composable

import ch.beekeeper.sdk.ui.domains.streams.comments.views.CommentAISuggestions

class CommentAISuggestionsContent(private val activity: StreamPostActivity) {
    @Composable
    fun Content() {
        CommentAISuggestions(
            state = activity.aISuggestionsState,
            show = activity.areAISuggestionsVisible,
            onSuggestionClicked = CommentSuggestionSelected(activity),
            onRetryClicked = FetchCommentSuggestions(activity)
        )
    }
}
