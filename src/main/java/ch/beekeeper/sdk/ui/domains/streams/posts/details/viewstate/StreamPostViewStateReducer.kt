/*
 * Folds each partial state into the screen state by replacing only the field whose type matches
 * the partial. Every other field carries over unchanged, so partials of different kinds can arrive
 * in any order.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate

import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.PartialStreamPostViewState.BlockingLoading
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.PartialStreamPostViewState.CommentImage
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.PartialStreamPostViewState.CommentSuggestions
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.PartialStreamPostViewState.CommentText
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.PartialStreamPostViewState.Dialog
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.PartialStreamPostViewState.SendButton
import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

/**
 * A stateless object, so one instance serves every caller; each call builds a new state through
 * copy and leaves the input state untouched.
 */
object StreamPostViewStateReducer : ViewStateReducer<StreamPostViewState, PartialStreamPostViewState> {
    /**
     * The when has no else branch, so it compiles only while it covers every subtype of
     * PartialStreamPostViewState, and adding a subtype without a branch here breaks the build.
     * Example: a CommentText("hi") partial returns a copy whose commentText is that partial and
     * whose other five fields equal the old state's.
     */
    override fun reduce(state: StreamPostViewState, partialState: PartialStreamPostViewState): StreamPostViewState =
        when (partialState) {
            is CommentImage -> state.copy(commentImage = partialState)
            is CommentText -> state.copy(commentText = partialState)
            is SendButton -> state.copy(sendButton = partialState)
            is BlockingLoading -> state.copy(blockingLoading = partialState)
            is Dialog -> state.copy(dialog = partialState)
            is CommentSuggestions -> state.copy(commentSuggestions = partialState)
        }
}
