/*
 * Contract for loading streams a post can be duplicated into, or the load failure.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase

import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream
import com.github.kittinunf.result.Result

interface GetStreamsForPostDuplicationUseCaseType {
    suspend operator fun invoke(): Result<List<Stream>, Throwable>
}
