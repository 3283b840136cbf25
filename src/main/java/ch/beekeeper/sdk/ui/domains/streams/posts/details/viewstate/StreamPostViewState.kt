/*
 * Snapshot of the post details screen state, kept as one field per partial-state kind, so each
 * field holds the latest partial of that kind and can be swapped on its own.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate

import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.PartialStreamPostViewState.BlockingLoading
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.PartialStreamPostViewState.CommentImage
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.PartialStreamPostViewState.CommentSuggestions
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.PartialStreamPostViewState.CommentText
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.PartialStreamPostViewState.Dialog
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.PartialStreamPostViewState.SendButton

/**
 * The default arguments form the starting state: a null comment image, empty comment text, default
 * suggestions, false send button and blocking loading flags, and a null dialog.
 */
data class StreamPostViewState(
    val commentImage: CommentImage = CommentImage(null),
    val commentText: CommentText = CommentText(""),
    val commentSuggestions: CommentSuggestions = CommentSuggestions(),
    val sendButton: SendButton = SendButton(false),
    val blockingLoading: BlockingLoading = BlockingLoading(false),
    val dialog: Dialog = Dialog(null),
)
