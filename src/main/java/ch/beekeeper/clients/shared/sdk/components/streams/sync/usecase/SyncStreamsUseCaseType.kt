/*
 * The contract for syncing streams, which yields the synced streams or the error as a Result.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream

import com.github.kittinunf.result.Result

interface SyncStreamsUseCaseType {

    suspend operator fun invoke(): Result<List<Stream>, Throwable>
}
