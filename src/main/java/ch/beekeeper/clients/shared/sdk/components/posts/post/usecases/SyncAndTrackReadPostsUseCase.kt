/*
 * Uploads locally stored read-post records through PostService and, only when that upload
 * succeeds, reports an analytics read event per record and deletes the uploaded records from the
 * DAO. The work runs via the IO dispatcher, and exceptions are wrapped by suspendRunCatching into
 * a failure Result.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.post.usecases

import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.PostViewedLocation
import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.clients.shared.sdk.components.data.daos.ReadPostDAO
import ch.beekeeper.clients.shared.sdk.components.network.services.PostService
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching
import ch.beekeeper.clients.shared.sdk.extensions.withIO
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType

import com.github.kittinunf.result.Result

internal class SyncAndTrackReadPostsUseCase(
    private val dao: ReadPostDAO,
    private val dispatchers: DispatcherProviderType,
    private val postService: PostService,
    private val streamsAnalytics: StreamsAnalytics,
) : SyncAndTrackReadPostsUseCaseType {

    override suspend fun invoke(): Result<Unit, Throwable> = suspendRunCatching {
        dispatchers.withIO {
            val readPosts = dao.getAllReadPostsAsList()
            val readPostIds = readPosts.map { it.postId }

            // With no stored records, it returns early and makes no network call.
            if (readPostIds.isEmpty()) {
                return@withIO Unit
            }

            // The ids removed afterwards are the ones fetched above, so records stored during the
            // upload stay for a later sync.
            postService.markAsReadPosts(readPostIds).fold(
                success = {
                    readPosts.forEach {
                        val postId = it.postId
                        val viewedLocation = PostViewedLocation.fromString(it.viewedIn)
                        // A record whose viewedIn maps to no location still gets removed but
                        // produces no analytics event.
                        if (viewedLocation != null) {
                            streamsAnalytics.trackPostRead(postId, viewedLocation)
                        }
                    }
                    dao.removeReadPosts(readPostIds)
                },
                failure = {
                    // Failures are ignored; the read posts stay stored locally.
                }
            )
        }
    }
}
