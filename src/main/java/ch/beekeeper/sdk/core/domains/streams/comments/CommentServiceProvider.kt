/*
 * Turns CommentService endpoints into Single results by passing each request built on the
 * inherited service through call. One instance exists per CoreScope.
 */
package ch.beekeeper.sdk.core.domains.streams.comments

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.dto.CreateComment
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.client.v2.services.CommentService
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.streams.comments.dto.EditCommentDTO
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.datetime.Instant

@CoreScope
class CommentServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) : BaseServiceProvider<CommentService>(apiManager, client, CommentService::class.java) {

    fun updateComment(commentId: Int, comment: EditCommentDTO): Single<CommentRealmModel> =
        call(service.updateComment(commentId, comment))

    fun getPostComments(postId: Int, after: Instant?, limit: Int): Single<List<CommentRealmModel>> =
        call(service.getPostComments(postId, limit, after?.toString()))

    fun createComment(
        postId: Int,
        comment: CreateComment
    ): Single<CommentRealmModel> = call(service.create(postId, comment))
}
