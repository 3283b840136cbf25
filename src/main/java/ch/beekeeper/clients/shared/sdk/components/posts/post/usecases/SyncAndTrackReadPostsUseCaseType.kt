/*
 * Declares the contract for syncing stored read posts, yielding a Unit Result.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.post.usecases

import com.github.kittinunf.result.Result

interface SyncAndTrackReadPostsUseCaseType {
    suspend operator fun invoke(): Result<Unit, Throwable>
}
