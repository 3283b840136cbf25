/*
 * Stores one offline data update by delegating straight to the update repository. There is no user
 * lookup, validation or error wrapping here, and the repository's Result is returned as is.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineDataUpdate
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineDataUpdateRepositoryType

import com.github.kittinunf.result.Result

internal class CommitOfflineDataUseCase(
    private val offlineDataUpdateRepository: OfflineDataUpdateRepositoryType,
) : CommitOfflineDataUseCaseType {
    override suspend operator fun invoke(data: OfflineDataUpdate): Result<Unit, Throwable> {
        return offlineDataUpdateRepository.storeOfflineDataUpdate(offlineDataUpdate = data)
    }
}
