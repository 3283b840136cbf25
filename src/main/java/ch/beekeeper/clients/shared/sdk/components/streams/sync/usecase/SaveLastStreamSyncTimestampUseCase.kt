/*
 * Records the last stream sync event through the timestamp event repository under the key that the
 * get use case reads.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import ch.beekeeper.clients.shared.sdk.utils.timestampevents.repository.TimestampBasedEventRepositoryType
import com.github.kittinunf.result.Result

internal class SaveLastStreamSyncTimestampUseCase(
    val repository: TimestampBasedEventRepositoryType,
) : SaveLastStreamSyncTimestampUseCaseType {

    override suspend fun invoke(): Result<Unit, Throwable> {
        // No time is passed in, so the repository chooses which timestamp is stored.
        return repository.storeTimestampBasedEvent("last_stream_sync_timestamp")
    }
}
