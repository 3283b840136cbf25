/*
 * Coordinates comments between the remote service and the local Realm store. Each fetched, created
 * or updated comment from the network is stored through CommentDAO before the returned stream
 * completes. Lookups by id read only the local store. The draft comment image file id is read and
 * written through AppPreferences.
 */
package ch.beekeeper.sdk.core.domains.streams.comments

import ch.beekeeper.sdk.core.client.v2.dto.CreateComment
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.streams.comments.dto.EditCommentDTO
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.UUIDUtils
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.datetime.Instant

class CommentRepository @Inject constructor(
    private val commentDAO: CommentDAO,
    private val commentService: CommentServiceProvider,
    private val appPreferences: AppPreferences
) {

    val draftCommentImageFileId: String?
        get() = appPreferences.draftCommentImageFileId

    fun setDraftCommentImageFileId(value: String?) {
        appPreferences.draftCommentImageFileId = value
    }

    fun fetchAndStoreCommentsForPost(
        postId: Int,
        after: Instant?,
        limit: Int
    ): Single<List<CommentRealmModel>> {
        return commentService.getPostComments(
            postId = postId,
            after = after,
            limit = limit
        ).flatMap { comments ->
            val resultCompletable = comments.map {
                commentDAO.storeComment(it)
            }

            // Completable.concat runs the stores one after another, in response order, and the
            // list is emitted only after all of them finish. An empty response stores nothing and
            // emits the empty list. A failed store ends the Single with that error.
            Completable.concat(resultCompletable)
                .andThen(Single.just(comments))
        }
    }

    fun getCommentById(commentId: Int): Single<CommentRealmModel> {
        return commentDAO.getCommentById(commentId)
    }

    fun updateComment(
        commentId: Int,
        text: String,
        media: List<MediumRealmModel>
    ): Completable {
        return commentService.updateComment(commentId, EditCommentDTO(text, media))
            .flatMapCompletable { comment ->
                commentDAO.storeComment(comment)
            }
    }

    fun createComment(
        postId: Int,
        commentText: String,
        media: MediumRealmModel?
    ): Single<CommentRealmModel> {
        // Each call creates a fresh UUID, and a null medium becomes an empty media list. The
        // comment returned by the server, not the input, is stored and emitted.
        return commentService.createComment(
                postId = postId,
                comment = CreateComment(
                    text = commentText,
                    uuid = UUIDUtils.createUUID(),
                    media = listOfNotNull(media)))
            .flatMap { comment ->
                commentDAO.storeComment(comment)
                    .andThen(Single.just(comment))
            }
    }
}
