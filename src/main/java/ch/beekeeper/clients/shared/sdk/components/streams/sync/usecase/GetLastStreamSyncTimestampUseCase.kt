/*
 * Reads the last stream sync time from the timestamp event repository under the key that the save
 * and remove use cases also use.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import ch.beekeeper.clients.shared.sdk.utils.timestampevents.repository.TimestampBasedEventRepositoryType
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.map
import kotlinx.datetime.LocalDateTime

internal class GetLastStreamSyncTimestampUseCase(
    val repository: TimestampBasedEventRepositoryType,
) : GetLastStreamSyncTimestampUseCaseType {

    override suspend fun invoke(): Result<LocalDateTime?, Throwable> {
        // Result.map only changes a success, so a missing event becomes a null timestamp and
        // repository failures pass through unchanged.
        return repository
            .fetchTimestampBasedEvent("last_stream_sync_timestamp")
            .map { it?.timestamp }
    }
}
