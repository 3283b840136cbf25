/*
 * A suspend contract that clears the last stream sync time for all users.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import com.github.kittinunf.result.Result

interface RemoveLastStreamSyncTimestampForAllUsersUseCaseType {

    suspend operator fun invoke(): Result<Unit, Throwable>
}
