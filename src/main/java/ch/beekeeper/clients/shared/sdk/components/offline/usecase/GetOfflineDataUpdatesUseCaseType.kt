/*
 * Contract for reading offline data updates. The type defaults to null, and the implementation
 * passes it to the repository unchanged.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineDataUpdate

import com.github.kittinunf.result.Result

interface GetOfflineDataUpdatesUseCaseType {
    suspend operator fun invoke(type: String? = null): Result<List<OfflineDataUpdate>, Throwable>
}
