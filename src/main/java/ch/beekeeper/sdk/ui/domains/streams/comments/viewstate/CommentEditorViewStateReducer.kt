/*
 * Merges one partial update into the comment editor state: the reducer finds the field whose type
 * matches the partial state and replaces it, leaving every other field unchanged.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.viewstate

import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState.CommentImage
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState.CommentText
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState.Dialog
import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object CommentEditorViewStateReducer :
    ViewStateReducer<CommentEditorViewState, PartialCommentEditorViewState> {
    /**
     * The when has no else branch, so the compiler must prove these four subtypes cover
     * PartialCommentEditorViewState; a new subtype without a branch stops compilation.
     */
    override fun reduce(
        state: CommentEditorViewState,
        partialState: PartialCommentEditorViewState
    ): CommentEditorViewState = when (partialState) {
        is PartialCommentEditorViewState.BlockingLoading -> state.copy(
            blockingLoading = partialState,
        )

        is Dialog -> state.copy(
            dialog = partialState,
        )

        is CommentImage -> state.copy(
            commentImage = partialState,
        )

        is CommentText -> state.copy(
            commentText = partialState,
        )
    }
}
