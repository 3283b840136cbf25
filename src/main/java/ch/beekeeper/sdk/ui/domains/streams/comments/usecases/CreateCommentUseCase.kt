/*
 * Creates a comment on a post through CommentRepository, reports it to stream analytics, and emits
 * the new comment's id. The stream id is used only for analytics.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.usecases

import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase

import io.reactivex.Single

import javax.inject.Inject

class CreateCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository,
    private val streamsAnalytics: StreamsAnalytics
) : SingleParamsUseCase<CreateCommentUseCase.Params, Int>() {

    override fun buildUseCase(params: Params): Single<Int> {
        // Tracking happens only on success and before the map step, because it needs the whole
        // comment model rather than just its id.
        return commentRepository
            .createComment(
                postId = params.postId,
                commentText = params.text,
                media = params.media
            ).doOnSuccess { commentRealmModel ->
                streamsAnalytics.trackCommentCreated(
                    comment = commentRealmModel,
                    streamId = params.streamId
                )
            }.map { it.id }
    }

    /**
     * media is nullable, so a text-only comment passes null.
     */
    data class Params(val postId: Int, val streamId: Int, val text: String, val media: MediumRealmModel?)
}
