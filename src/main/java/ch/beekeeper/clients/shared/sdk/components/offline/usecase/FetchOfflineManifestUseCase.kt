/*
 * Fetches the offline manifest for a user from the given endpoint by delegating to the manifest
 * repository. Both arguments pass through unchanged, and its Result comes back without logging or
 * wrapping.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineManifest
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineManifestRepositoryType

import com.github.kittinunf.result.Result

internal class FetchOfflineManifestUseCase(
    private val offlineManifestRepository: OfflineManifestRepositoryType,
) : FetchOfflineManifestUseCaseType {
    override suspend operator fun invoke(
        manifestEndpoint: String,
        userId: String,
    ): Result<OfflineManifest, Throwable> {
        return offlineManifestRepository.fetchOfflineManifest(
            manifestEndpoint = manifestEndpoint,
            userId = userId,
        )
    }
}
