/*
 * A suspend contract that records the last stream sync time.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import com.github.kittinunf.result.Result

interface SaveLastStreamSyncTimestampUseCaseType {
    suspend operator fun invoke(): Result<Unit, Throwable>
}
