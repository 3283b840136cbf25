/*
 * Callback that asks the view model to fetch comment suggestions, used as the retry action.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

class FetchCommentSuggestions(private val activity: StreamPostActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.fetchCommentSuggestions()
    }
}
