/*
 * Marks one post as read or unread through the post repository, turning its Rx call into a
 * suspending call whose outcome is reported as a Result.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class UpdatePostReadStatusUseCase @Inject constructor(
    private val postRepository: PostRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<UpdatePostReadStatusUseCase.Params, Result<Unit>>(ioDispatcher) {

    override suspend fun buildUseCase(params: Params): Result<Unit> = suspendRunCatching {
        // await suspends until the repository's Rx call finishes, and the surrounding
        // suspendRunCatching produces the Result<Unit> that callers receive.
        postRepository.updatePostReadStatus(params.postId, params.read).await()
    }

    data class Params(val postId: Int, val read: Boolean)

}
