/*
 * Partial updates to the post details view state. Each subtype carries one slice: send-button or
 * blocking-loader visibility, an optional dialog config, the comment's image or text, or the
 * suggestions list.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate

import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig

sealed interface PartialStreamPostViewState {

    data class SendButton(
        val isVisible: Boolean
    ) : PartialStreamPostViewState

    data class BlockingLoading(
        val isVisible: Boolean
    ) : PartialStreamPostViewState

    data class Dialog(
        val data: AlertDialogConfig?
    ) : PartialStreamPostViewState

    data class CommentImage(
        val data: MediumWrapperRealmModel?
    ) : PartialStreamPostViewState

    data class CommentText(
        val data: String
    ) : PartialStreamPostViewState

    /**
     * Every field has a default, so CommentSuggestions() means hidden, not loading, with no
     * suggestions and no error.
     */
    data class CommentSuggestions(
        val show: Boolean = false,
        val isLoading: Boolean = false,
        val data: List<String>? = null,
        val error: Throwable? = null
    ) : PartialStreamPostViewState
}
