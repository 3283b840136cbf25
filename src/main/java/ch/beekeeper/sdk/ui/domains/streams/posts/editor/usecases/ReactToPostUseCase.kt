/*
 * Records a user's reaction to a post. It first stores a temporary reaction for the post and
 * reports the reaction to analytics. It then submits the remote reaction call to a per-post queue
 * and waits for it. The queued job sends the reaction and writes the returned post state to the
 * repository. In a finally block, the job removes the temporary reaction once no other jobs for
 * that post are pending. Every failure except an analytics failure is thrown inside
 * suspendRunCatching, which decides the returned Result.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import android.util.Log

import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.ReactToPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.components.streams.models.PostReaction
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionSummary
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

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class ReactToPostUseCase @Inject constructor(
    private val postRepository: PostRepository,
    private val userSession: UserSession,
    private val reactToPostUseCaseType: ReactToPostUseCaseType,
    private val postReactionQueue: PostReactionQueue,
    private val saveTemporaryPostReactionUseCase: SaveTemporaryPostReactionUseCase,
    private val removeTemporaryPostReactionUseCase: RemoveTemporaryPostReactionUseCase,
    private val streamsAnalytics: StreamsAnalytics,
    private val ioDispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<ReactToPostUseCase.Params, Result<Unit>>(ioDispatcher) {

    override suspend fun buildUseCase(params: Params): Result<Unit> = suspendRunCatching {
        // A missing or non-numeric id falls back to 0, so an id of "abc" saves and queues the
        // reaction under post 0.
        val postId = params.post.id?.toIntOrNull() ?: 0
        val userId = userSession.currentUserId
            ?: throw IllegalStateException("User id is not available")
        // getOrThrow means a failed temporary save ends the call before analytics or the queue are
        // touched.
        saveTemporaryPostReaction(postId, params)
        trackPostReacted(
            post = params.post,
            newReactionEmoji = params.newReactionEmoji,
            newReactionCldrShortName = params.newReactionCldrShortName,
            previousReactionSummary = params.currentReactionSummary,
        )

        // The block runs as the queue's job for this post id, so every reaction to the same post
        // goes through the same queue and its pending-job count.
        val reactionJob = postReactionQueue.submitPostReactionCall(postId) {
            try {
                reactToPost(postId, userId, params)
            } finally {
                // NonCancellable lets the cleanup suspend even if the job was cancelled; without
                // it, a cancelled job could leave the temporary reaction behind.
                withContext(NonCancellable) {
                    removeTemporaryPostReactionIfNeeded(postId)
                }
            }
        }

        reactionJob.joinWithoutStarting()
    }

    private suspend fun reactToPost(postId: Int, userId: String, params: Params) {
        val reaction = PostReaction(
            userId = userId,
            emoji = params.newReactionEmoji,
            name = params.newReactionName,
            cldrShortName = params.newReactionCldrShortName,
        )
        // getOrThrow throws when the remote call fails, so the repository is not updated, though
        // the finally cleanup still runs. On success, the returned value is mapped with toDBModel
        // and awaited as an Rx call.
        with(reactToPostUseCaseType(postId.toString(), reaction).toKotlinResult().getOrThrow()) {
            postRepository.updatePostReaction(toDBModel()).await()
        }
    }

    private fun trackPostReacted(
        post: Post,
        newReactionEmoji: String,
        newReactionCldrShortName: String,
        previousReactionSummary: List<ReactionSummary>,
    ) {
        // Analytics errors are only logged, so tracking can never fail the reaction itself.
        runCatching {
            // If the summary holds emoji "A" and "B", reacting with "C" gives true and reacting
            // with "A" gives false. Entries with a null reaction never match.
            val isNewReaction = previousReactionSummary.none { it.reaction?.emoji == newReactionEmoji }

            streamsAnalytics.trackPostReacted(
                post = post,
                firstReactionOfKind = isNewReaction,
                reactionEmoji = newReactionEmoji,
                reactionEmojiName = newReactionCldrShortName,
            )
        }
            .onFailure { exception ->
                logError("Failed to track post reacted: ${Log.getStackTraceString(exception)}")
            }
    }

    /*
     * Saves a temporary reaction for the post.
     */
    private suspend fun saveTemporaryPostReaction(postId: Int, params: Params) {
        saveTemporaryPostReactionUseCase(
            SaveTemporaryPostReactionUseCase.Params(
                postId = postId,
                emoji = params.newReactionEmoji,
                reactionName = params.newReactionName,
                cldrShortName = params.newReactionCldrShortName,
            )
        ).getOrThrow()
    }

    /*
     * There could have been multiple consecutive reactions to the same post, if the current reaction was
     * the last one, we remove the temporary reaction
     */
    private suspend fun removeTemporaryPostReactionIfNeeded(postId: Int) {
        // While another job for this post is still pending, the temporary reaction is kept. It is
        // removed only when the count is zero.
        if (postReactionQueue.getPendingJobsCount(postId) > 0) {
            return
        }
        // A failed removal throws out of the finally block and replaces any exception from
        // reactToPost.
        removeTemporaryPostReactionUseCase(
            RemoveTemporaryPostReactionUseCase.Params(postId = postId)
        ).getOrThrow()
    }

    /**
     * currentReactionSummary is used only for the first-of-kind analytics check. The three
     * reaction strings feed both the temporary reaction and the remote one.
     */
    data class Params(
        val post: Post,
        val currentReactionSummary: List<ReactionSummary>,
        val newReactionEmoji: String,
        val newReactionName: String,
        val newReactionCldrShortName: String,
    )
}
