/*
 * Records that a post was read, together with the location where it was viewed, by saving it
 * through ReadPostDAO.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.post.usecases

import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.PostViewedLocation
import ch.beekeeper.clients.shared.sdk.components.data.daos.ReadPostDAO
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching
import ch.beekeeper.clients.shared.sdk.extensions.withIO
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType

import com.github.kittinunf.result.Result

class MarkPostAsReadUseCase(
    private val dao: ReadPostDAO,
    private val dispatchers: DispatcherProviderType,
) : MarkPostAsReadUseCaseType {
    override suspend operator fun invoke(
        postId: String,
        viewedIn: PostViewedLocation
    ): Result<Unit, Throwable> {
        // The DAO write runs inside dispatchers.withIO, and suspendRunCatching turns its outcome
        // into the returned Result; the success value is Unit, so callers can only tell success
        // from failure.
        return suspendRunCatching {
            dispatchers.withIO {
                dao.saveReadPost(postId, viewedIn)
            }
        }
    }

}
