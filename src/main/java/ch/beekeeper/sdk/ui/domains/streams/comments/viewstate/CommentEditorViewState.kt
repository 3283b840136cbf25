/*
 * Holds the whole comment editor state as four independent parts, each typed by its own
 * PartialCommentEditorViewState subtype, so any one part can be replaced alone.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.viewstate

import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState.BlockingLoading
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState.CommentImage
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState.CommentText
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState.Dialog

/**
 * Its copy method swaps one field while the other three keep their values.
 */
data class CommentEditorViewState(
    val blockingLoading: BlockingLoading,
    val dialog: Dialog,
    val commentImage: CommentImage,
    val commentText: CommentText,
)
