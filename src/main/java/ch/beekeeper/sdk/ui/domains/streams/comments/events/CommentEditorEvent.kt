/*
 * Defines the events the comment editor emits: a failed save that carries its error, and
 * replacement comment text with its mention details.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.events

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class CommentEditorEvent : BaseActivityEvent() {

    data class SaveCommentFailed(val error: Throwable) : CommentEditorEvent()

    data class UpdateCommentText(val commentText: String, val mentionDetails: List<StreamMentionRealmModel>) : CommentEditorEvent()

}
