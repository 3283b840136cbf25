/*
 * Asks the manifest repository whether the manifest for the given endpoint and user is outdated,
 * returning its Boolean Result unchanged. This class adds no checks or logging.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineManifestRepositoryType

import com.github.kittinunf.result.Result

internal class IsManifestOutdatedUseCase(
    private val offlineManifestRepository: OfflineManifestRepositoryType,
) : IsManifestOutdatedUseCaseType {
    override suspend operator fun invoke(
        manifestEndpoint: String,
        userId: String,
    ): Result<Boolean, Throwable> {
        return offlineManifestRepository.isOutdated(
            manifestEndpoint = manifestEndpoint,
            userId = userId,
        )
    }
}
