/*
 * Stores a temporary reaction on a post by calling the repository and awaiting its Rx result
 * inside a suspend function, with the injected dispatcher handed to the base class. The awaited
 * call is wrapped in suspendRunCatching, whose Result<Unit> is returned to the caller.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class SaveTemporaryPostReactionUseCase @Inject constructor(
    private val postRepository: PostRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<SaveTemporaryPostReactionUseCase.Params, Result<Unit>>(ioDispatcher) {

    /**
     * await suspends until the repository's Rx source finishes, so the Result reflects the
     * completed call; emoji, reactionName and cldrShortName are passed through unchanged, nulls
     * included.
     */
    override suspend fun buildUseCase(params: Params): Result<Unit> =
        suspendRunCatching {
            postRepository.setTemporaryPostReaction(
                postId = params.postId,
                emoji = params.emoji,
                reactionName = params.reactionName,
                cldr = params.cldrShortName,
            ).await()
        }

    data class Params(
        val postId: Int,
        val emoji: String?,
        val reactionName: String?,
        val cldrShortName: String?,
    )
}
