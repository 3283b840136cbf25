/*
 * Gathers the image URLs referenced by streams, posts and comments and passes them in one call to
 * the image caching use case. That use case's result is returned unchanged.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import ch.beekeeper.clients.shared.sdk.components.posts.models.Comment
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream

import com.github.kittinunf.result.Result

import kotlin.Unit

internal class SyncStreamsAdditionalImagesUseCase(
    private val cacheStreamsAdditionalImagesUseCase: CacheStreamsAdditionalImagesUseCaseType,
) : SyncStreamsAdditionalImagesUseCaseType {
    override suspend fun invoke(
        streams: List<Stream>,
        posts: List<Post>,
        comments: List<Comment>,
    ): Result<Unit, Throwable> =
        cacheStreamsAdditionalImagesUseCase(
            imageUrls = extractAllImageUrls(
                streams = streams,
                posts = posts,
                comments = comments,
            ),
        )

    /**
     * Collects stream icon paths, then post avatars, then comment avatars, and skips nulls.
     * distinct keeps the first occurrence, so an avatar shared by several posts or comments is
     * passed to the cache once.
     */
    private fun extractAllImageUrls(
        streams: List<Stream>,
        posts: List<Post>,
        comments: List<Comment>,
    ): List<String> =
        listOfNotNull(
            streams.mapNotNull { stream -> stream.iconPath },
            posts.mapNotNull { post -> post.avatar },
            comments.mapNotNull { comment -> comment.avatar },
        ).flatten().distinct()
}
