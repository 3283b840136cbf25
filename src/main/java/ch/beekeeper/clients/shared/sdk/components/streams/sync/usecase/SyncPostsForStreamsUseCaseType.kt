/*
 * Declares the contract for syncing posts of several streams after an optional instant. It returns
 * the collected posts with per-stream errors, or a failure.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream
import ch.beekeeper.clients.shared.sdk.components.streams.sync.errors.ErrorTolerantList

import com.github.kittinunf.result.Result

import kotlinx.datetime.Instant

interface SyncPostsForStreamsUseCaseType {
    suspend operator fun invoke(
        streams: List<Stream>,
        syncContentAfter: Instant?,
    ): Result<ErrorTolerantList<Post>, Throwable>
}
