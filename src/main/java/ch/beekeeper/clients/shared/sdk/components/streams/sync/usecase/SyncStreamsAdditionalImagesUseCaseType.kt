/*
 * Declares the contract for caching the extra images used by streams, their posts and comments. It
 * reports only success or failure through a Unit result.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import ch.beekeeper.clients.shared.sdk.components.posts.models.Comment
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream

import com.github.kittinunf.result.Result

import kotlin.Unit

interface SyncStreamsAdditionalImagesUseCaseType {
    suspend operator fun invoke(
        streams: List<Stream>,
        posts: List<Post>,
        comments: List<Comment>,
    ): Result<Unit, Throwable>
}
