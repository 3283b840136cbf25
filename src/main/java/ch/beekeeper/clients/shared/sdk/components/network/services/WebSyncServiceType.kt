/*
 * Contract for offline sync calls: a manifest fetch that may be conditional on an earlier entity
 * tag, and a data fetch that returns bytes with response metadata.
 */
package ch.beekeeper.clients.shared.sdk.components.network.services

import ch.beekeeper.clients.shared.sdk.components.offline.models.FetchedFile
import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineManifestDTO
import com.github.kittinunf.result.Result

interface WebSyncServiceType {
    suspend fun getOfflineManifest(
        manifestEndpoint: String,
        entityTag: String?,
    ): Result<OfflineManifestDTO, Throwable>

    suspend fun getResponseBytesWithMetadata(dataEndpoint: String): Result<FetchedFile, Throwable>
}
