/*
 * Contract for persisting a single offline data update, yielding Unit on success or the throwable
 * that stopped it.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineDataUpdate

import com.github.kittinunf.result.Result

interface CommitOfflineDataUseCaseType {
    suspend operator fun invoke(data: OfflineDataUpdate): Result<Unit, Throwable>
}
