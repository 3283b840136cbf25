/*
 * Loads stored offline data updates for the current user, optionally filtered by type. It first
 * resolves the user, then queries the update repository with that user's id.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineDataUpdate
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineDataUpdateRepositoryType

import com.github.kittinunf.result.Result

internal class GetOfflineDataUpdatesUseCase(
    private val offlineDataUpdateRepository: OfflineDataUpdateRepositoryType,
    private val getCurrentUserUseCase: GetCurrentUserUseCaseType,
) : GetOfflineDataUpdatesUseCaseType {

    override suspend operator fun invoke(type: String?): Result<List<OfflineDataUpdate>, Throwable> = try {
        // A failed user lookup is passed on as a Failure, and the repository is never queried.
        when (val currentUserResult = getCurrentUserUseCase()) {
            is Result.Failure -> Result.failure(currentUserResult.error)

            is Result.Success -> {
                val userId = currentUserResult.value.userId
                offlineDataUpdateRepository.getOfflineDataUpdates(
                    type = type,
                    userId = userId,
                )
            }
        }
    } catch (e: Throwable) {
        // Catching Throwable turns any exception from either call into a Failure, so invoke
        // returns instead of throwing.
        Result.failure(e)
    }
}
