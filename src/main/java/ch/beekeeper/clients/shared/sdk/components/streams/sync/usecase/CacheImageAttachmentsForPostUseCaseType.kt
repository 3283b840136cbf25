/*
 * A suspend, invocable contract that caches image attachments for one post, bounded by a limit and
 * reporting Unit or a Throwable.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import com.github.kittinunf.result.Result

interface CacheImageAttachmentsForPostUseCaseType {
    suspend operator fun invoke(
        postId: String,
        limit: Int,
    ): Result<Unit, Throwable>
}
