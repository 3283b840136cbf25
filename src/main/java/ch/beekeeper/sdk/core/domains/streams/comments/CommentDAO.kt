/*
 * Rx contract for locally stored comments: read one by its integer id as a Single, or store one as
 * a Completable.
 */
package ch.beekeeper.sdk.core.domains.streams.comments

import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import io.reactivex.Completable
import io.reactivex.Single

interface CommentDAO {

    fun getCommentById(commentId: Int): Single<CommentRealmModel>

    fun storeComment(comment: CommentRealmModel): Completable
}
