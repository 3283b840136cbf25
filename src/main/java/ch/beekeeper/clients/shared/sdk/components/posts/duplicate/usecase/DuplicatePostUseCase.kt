/*
 * Duplicates a post into the given streams through the post service and turns the response into
 * the list of stream ids it reports. An analytics event is recorded only when the call succeeds,
 * and a failure is returned as is.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase

import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.clients.shared.sdk.components.network.models.PostDuplicateResponseDTO
import ch.beekeeper.clients.shared.sdk.components.network.services.PostService
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.map
import com.github.kittinunf.result.onSuccess

internal class DuplicatePostUseCase(
    private val postService: PostService,
    private val streamsAnalytics: StreamsAnalytics
) : DuplicatePostUseCaseType {

    override suspend fun invoke(post: Post, streamIds: List<String>): Result<List<String>, Throwable> =
        postService.duplicatePost(postId = post.id.toString(), streamIDs = streamIds)
            .map { it.map(PostDuplicateResponseDTO::streamId) }.onSuccess {
                // The count is the number of requested stream ids, not the number of ids in the
                // response.
                streamsAnalytics.trackPostDuplicated(post = post, streamCount = streamIds.size)
            }

}
