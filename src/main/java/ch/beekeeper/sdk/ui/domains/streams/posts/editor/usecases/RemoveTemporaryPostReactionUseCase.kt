/*
 * Removes a post's temporary reaction as a suspend call, awaiting the repository's Rx result and
 * wrapping success or failure in a Result.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class RemoveTemporaryPostReactionUseCase @Inject internal constructor(
    private val postRepository: PostRepository,
    ioDispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<RemoveTemporaryPostReactionUseCase.Params, Result<Unit>>(ioDispatcher) {

    /**
     * await suspends until the repository's Rx source completes or errors; its error is what
     * suspendRunCatching receives.
     */
    override suspend fun buildUseCase(params: Params): Result<Unit> =
        suspendRunCatching { postRepository.removeTemporaryPostReaction(params.postId).await() }

    data class Params(val postId: Int)
}
