/*
 * Deletes the stored last stream sync event for every user through the shared timestamp event
 * repository, returning Unit or a Throwable.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import ch.beekeeper.clients.shared.sdk.utils.timestampevents.repository.TimestampBasedEventRepositoryType
import com.github.kittinunf.result.Result

internal class RemoveLastStreamSyncTimestampForAllUsersUseCase(
    val repository: TimestampBasedEventRepositoryType
) : RemoveLastStreamSyncTimestampForAllUsersUseCaseType {

    override suspend operator fun invoke(): Result<Unit, Throwable> {
        // The key matches the get and save use cases, so afterwards a get returns a null
        // timestamp.
        return repository.removeTimestampBasedEventForAllUsers("last_stream_sync_timestamp")
    }
}
