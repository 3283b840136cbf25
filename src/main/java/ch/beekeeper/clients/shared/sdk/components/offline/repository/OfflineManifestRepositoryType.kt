/*
 * Declares the offline manifest operations as suspend functions that return a Result, so callers
 * receive failures as values. Cached manifests are addressed by manifest endpoint and user id, and
 * removal works per user.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.repository

import ch.beekeeper.clients.shared.sdk.components.offline.models.FetchedFile
import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineManifest

import com.github.kittinunf.result.Result

interface OfflineManifestRepositoryType {

    suspend fun isOutdated(manifestEndpoint: String, userId: String): Result<Boolean, Throwable>

    suspend fun fetchOfflineManifest(manifestEndpoint: String, userId: String): Result<OfflineManifest, Throwable>

    suspend fun storeOfflineManifest(manifest: OfflineManifest): Result<Unit, Throwable>

    suspend fun fetchData(dataEndpoint: String): Result<FetchedFile, Throwable>
    
    suspend fun removeCachedOfflineManifests(userId: String): Result<Unit, Throwable>
    
}
