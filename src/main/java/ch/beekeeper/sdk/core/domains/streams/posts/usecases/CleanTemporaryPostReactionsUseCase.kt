/*
 * Removes all temporary post reactions through the repository in one suspend call, returning the
 * outcome as a Result and logging success or failure instead of throwing.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.usecases

import android.util.Log
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class CleanTemporaryPostReactionsUseCase @Inject constructor(
    private val postRepository: PostRepository,
    private val ioDispatcher: CoroutineDispatcher
) : SuspendUseCase<Result<Unit>>(ioDispatcher) {

    override suspend fun buildUseCase(): Result<Unit> {
        // A failure of the removal ends up as a failed Result that the caller must check.
        return suspendRunCatching {
            // await suspends until the Rx source returned by the repository finishes, and rethrows
            // its error here.
            postRepository.removeAllTemporaryPostReactions().await()
        }.onSuccess {
            logDebug("Temporary post reactions cleaned")
        }.onFailure { e ->
            logError("Failed to clean temporary post reactions: ${Log.getStackTraceString(e)}")
        }
    }
}
