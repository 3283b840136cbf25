/*
 * Sealed variants each wrap one piece of comment-editor state: a blocking-loading flag, the text,
 * an optional image with a flag to ignore the network connection, or an optional dialog config. A
 * `when` over them can be exhaustive.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.viewstate

import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig

sealed interface PartialCommentEditorViewState {
    data class BlockingLoading(val data: Boolean) : PartialCommentEditorViewState
    data class CommentText(val data: String) : PartialCommentEditorViewState
    data class CommentImage(
        val data: MediumWrapperRealmModel?,
        val ignoreNetworkConnection: Boolean
    ) : PartialCommentEditorViewState
    data class Dialog(val data: AlertDialogConfig?) : PartialCommentEditorViewState
}
