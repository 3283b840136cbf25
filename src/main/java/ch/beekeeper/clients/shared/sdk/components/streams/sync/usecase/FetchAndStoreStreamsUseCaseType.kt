/*
 * A suspend contract with no inputs that fetches and stores streams, returning them or a
 * Throwable.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream
import com.github.kittinunf.result.Result

interface FetchAndStoreStreamsUseCaseType {
    suspend operator fun invoke(): Result<List<Stream>, Throwable>
}
