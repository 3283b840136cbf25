/*
 * Removes the current user's reaction from a post optimistically. A placeholder with no reaction
 * is saved first, the unreaction is sent to analytics, and then the server call is queued per post
 * in PostReactionQueue and awaited. On success, the post returned by the server is written to the
 * repository. Whether the call succeeds or fails, the placeholder is removed only when the queue
 * reports no pending jobs for that post. Errors come back as a failed Result rather than being
 * thrown.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import android.util.Log
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.UnreactToPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.domains.streams.mappers.toDBModel
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.joinWithoutStarting
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.toKotlinResult
import ch.beekeeper.sdk.ui.domains.streams.utils.PostReactionQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import javax.inject.Inject

class UnreactToPostUseCase @Inject constructor(
    private val postRepository: PostRepository,
    private val userSession: UserSession,
    private val unreactToPostUseCase: UnreactToPostUseCaseType,
    private val postReactionQueue: PostReactionQueue,
    private val saveTemporaryPostReactionUseCase: SaveTemporaryPostReactionUseCase,
    private val removeTemporaryPostReactionUseCase: RemoveTemporaryPostReactionUseCase,
    private val streamsAnalytics: StreamsAnalytics,
    private val ioDispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<UnreactToPostUseCase.Params, Result<Unit>>(ioDispatcher) {

    public data class Params(
        val post: Post,
        val currentReactionEmoji: String,
        val currentReactionCldr: String,
    )

    override suspend fun buildUseCase(params: Params) = suspendRunCatching {
        val postId = params.post.id?.toIntOrNull() ?: 0
        /**
         * A missing user id fails the use case before any placeholder is saved or any event is
         * tracked, so nothing needs undoing.
         */
        val userId = userSession.currentUserId ?: error("User id is not available")

        /**
         * The placeholder is saved before the queued call so the post shows no reaction right
         * away. Because it uses getOrThrow, a failed save aborts the use case before the server is
         * contacted.
         */
        saveTemporaryPostReaction(postId = postId)

        trackPostUnreacted(
            updatedPost = params.post,
            previousReactionEmoji = params.currentReactionEmoji,
            previousReactionCldr = params.currentReactionCldr,
        )

        /**
         * Jobs are keyed by post id, so reactions and unreactions on the same post go through the
         * queue together. Awaiting the job here makes the Result reflect the server call.
         */
        postReactionQueue.submitPostReactionCall(postId) {
            try {
                unreactToPost(postId = postId, userId = userId)
            } finally {
                // NonCancellable lets the cleanup run even when the surrounding coroutine is
                // cancelled while the server call is suspended.
                withContext(NonCancellable) {
                    removeTemporaryPostReactionIfNeeded(postId = postId)
                }
            }
        }.joinWithoutStarting()
    }

    internal suspend fun unreactToPost(postId: Int, userId: String) {
        val updatedPost = unreactToPostUseCase(
            postId = postId.toString(),
            userId = userId,
        ).toKotlinResult().getOrThrow()

        // The post returned by the server replaces the local copy. Await suspends until the
        // repository's Rx write completes and rethrows any error it raises.
        val updatedPostDTO = updatedPost.toDBModel()
        postRepository.updatePostReaction(updatedPostDTO).await()
    }

    internal fun trackPostUnreacted(
        updatedPost: Post,
        previousReactionEmoji: String,
        previousReactionCldr: String,
    ) {
        // Tracking failures are only logged, so analytics can never make the unreaction fail.
        runCatching {
            streamsAnalytics.trackPostUnreacted(
                post = updatedPost,
                reactionEmoji = previousReactionEmoji,
                reactionEmojiName = previousReactionCldr,
            )
        }
            .onFailure {
                this.logError("Failed to track post unreacted: ${Log.getStackTraceString(it)}")
            }
    }

    /**
     * Saves an anticipated reaction while we wait for the server response.
     * The anticipated reaction consists of no reaction at all
     */
    internal suspend fun saveTemporaryPostReaction(postId: Int) {
        saveTemporaryPostReactionUseCase(
            params = SaveTemporaryPostReactionUseCase.Params(
                postId = postId,
                emoji = null,
                reactionName = null,
                cldrShortName = null,
            ),
        ).getOrThrow()
    }

    /**
     * Removes the anticipated reaction, only if no reactions or unreactions are in progress
     */
    private suspend fun removeTemporaryPostReactionIfNeeded(postId: Int) {
        // A count above zero leaves the placeholder in place for calls still queued on this post.
        // Only a job that finishes when the count is zero clears it.
        if (postReactionQueue.getPendingJobsCount(postId = postId) > 0) return

        removeTemporaryPostReactionUseCase(
            params = RemoveTemporaryPostReactionUseCase.Params(postId = postId),
        ).getOrThrow()
    }
}
