/*
 * A suspend contract returning the last stream sync time, null when none exists, or a Throwable.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import com.github.kittinunf.result.Result
import kotlinx.datetime.LocalDateTime

interface GetLastStreamSyncTimestampUseCaseType {
    suspend operator fun invoke(): Result<LocalDateTime?, Throwable>
}
