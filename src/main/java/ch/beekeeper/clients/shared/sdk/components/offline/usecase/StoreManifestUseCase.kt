/*
 * Fulfils the manifest-storing use case by passing the manifest to the injected repository.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineManifest
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineManifestRepositoryType

internal class StoreManifestUseCase(
    private val offlineManifestRepository: OfflineManifestRepositoryType,
) : StoreManifestUseCaseType {
    /**
     * Returns the repository's Result unchanged, so any failure it reports passes straight to the
     * caller.
     */
    override suspend fun invoke(
        manifest: OfflineManifest
    ) = offlineManifestRepository.storeOfflineManifest(manifest = manifest)
}
