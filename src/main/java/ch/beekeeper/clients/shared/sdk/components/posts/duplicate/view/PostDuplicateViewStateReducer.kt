/*
 * Folds one partial update into the post-duplication view state: each partial kind replaces
 * exactly one field through copy, and every other field keeps its value.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view

import ch.beekeeper.clients.shared.sdk.Reducer
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view.PartialPostDuplicateViewState.FetchingStreams
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view.PartialPostDuplicateViewState.PostButtonEnabled
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view.PartialPostDuplicateViewState.PostDuplication
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view.PartialPostDuplicateViewState.Streams

internal object PostDuplicateViewStateReducer : Reducer<PostDuplicateViewState, PartialPostDuplicateViewState> {

    /**
     * The partial object itself becomes the field value. Because this when has no else branch,
     * adding a new PartialPostDuplicateViewState kind stops this code from compiling until that
     * kind gets its own branch.
     */
    override fun reduce(
        state: PostDuplicateViewState,
        partialState: PartialPostDuplicateViewState
    ): PostDuplicateViewState = when (partialState) {
        is Streams -> state.copy(allStreams = partialState)
        is FetchingStreams -> state.copy(fetchingStreams = partialState)
        is PostButtonEnabled -> state.copy(postButtonEnabled = partialState)
        is PostDuplication -> state.copy(postDuplication = partialState)
    }
}
