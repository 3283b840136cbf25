/*
 * Caches offline manifests per endpoint and user in a local DAO, and refreshes them from a web
 * sync service using entity tags. isOutdated reads only the cache. fetchOfflineManifest sends the
 * cached tag to the server and turns a Not Modified reply into the cached copy.
 * storeOfflineManifest saves a manifest with a fresh timestamp. fetchData and
 * removeCachedOfflineManifests wrap single service or DAO calls in a Result.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.repository

import ch.beekeeper.clients.shared.database.OfflineManifestModel
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.logging.logInfo
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkException
import ch.beekeeper.clients.shared.sdk.components.network.services.WebSyncServiceType
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.dao.OfflineManifestDao
import ch.beekeeper.clients.shared.sdk.components.offline.models.FetchedFile
import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineManifest
import ch.beekeeper.clients.shared.sdk.components.offline.models.toDbModel
import ch.beekeeper.clients.shared.sdk.components.offline.models.toDomainModel
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching
import ch.beekeeper.clients.shared.sdk.utils.clock.Clock

import com.github.kittinunf.result.Result
import com.github.kittinunf.result.flatMapError
import com.github.kittinunf.result.map
import com.github.kittinunf.result.onFailure

import io.ktor.http.HttpStatusCode

internal class OfflineManifestRepository(
        private val webSyncService: WebSyncServiceType,
        private val offlineManifestDao: OfflineManifestDao,
        private val clock: Clock,
) : OfflineManifestRepositoryType {

    /**
     * A missing cached manifest counts as outdated, so the answer is true when nothing is stored
     * for this endpoint and user. Otherwise the manifest itself judges staleness against the
     * clock's current date.
     */
    override suspend fun isOutdated(manifestEndpoint: String, userId: String): Result<Boolean, Throwable> {
        return suspendRunCatching {
            val cachedManifest = offlineManifestDao.getOfflineManifest(manifestEndpoint, userId)?.toDomainModel()
            cachedManifest?.isOutdated(clock.date()) ?: true
        }.onFailure { error ->
            logError(
                OfflineModeSyncTag,
                "Failed to check if offline manifest is outdated: ${error.stackTraceToString()}"
            )
        }
    }

    override suspend fun fetchOfflineManifest(
            manifestEndpoint: String,
            userId: String,
    ): Result<OfflineManifest, Throwable> {
        // The cached row is read once and reused for both the tag sent to the server and the
        // fallback, so both refer to the same copy. With no row the tag is null.
        val offlineManifestModel = offlineManifestDao.getOfflineManifest(manifestEndpoint, userId)
        val entityTag = offlineManifestModel?.entityTag

        return webSyncService
                .getOfflineManifest(manifestEndpoint, entityTag)
                .map {
                    // A freshly fetched manifest is stamped with the current clock date and tied
                    // to the endpoint and user it was requested for.
                    it.toDomainModel(manifestEndpoint, clock.date(), userId)
                }
                .flatMapError { error ->
                    failOrFallbackToCachedManifest(error, offlineManifestModel, entityTag)
                }
    }

    // Falls back to the cached manifest only when the server answers "Not Modified"
    private fun failOrFallbackToCachedManifest(
            error: Throwable,
            offlineManifestModel: OfflineManifestModel?,
            entityTag: String?
    ): Result<OfflineManifest, Throwable> {
        val cachedManifest = offlineManifestModel?.toDomainModel(entityTag)

        // Only a NetworkException with status 304 plus an existing cached row yields success. Any
        // other error, or a 304 with nothing cached, is logged and returned unchanged.
        return if (error is NetworkException && error.statusCode == HttpStatusCode.NotModified && cachedManifest != null) {
            logInfo(OfflineModeSyncTag, "Server confirmed that we have up-to-date offline manifest, returning it.")
            Result.success(cachedManifest)
        } else {
            logError(OfflineModeSyncTag, "Failed to fetch offline manifest from the server: ${error.message}")
            Result.failure(error)
        }
    }

    override suspend fun storeOfflineManifest(manifest: OfflineManifest): Result<Unit, Throwable> =
            suspendRunCatching {
                // updatedAt is overwritten with the current clock date, whatever the caller set, so
                // staleness is measured from the save.
                offlineManifestDao.saveOfflineManifest(manifest.copy(updatedAt = clock.date()).toDbModel())
            }

    override suspend fun fetchData(dataEndpoint: String): Result<FetchedFile, Throwable> =
            suspendRunCatching {
                // get() throws the error held by a failed Result, so a network failure also ends
                // up as a failure of this call.
                webSyncService.getResponseBytesWithMetadata(dataEndpoint).get()
            }

    override suspend fun removeCachedOfflineManifests(userId: String): Result<Unit, Throwable> =
            suspendRunCatching {
                // Clears every cached manifest stored for this user.
                offlineManifestDao.removeAllOfflineManifests(userId)
            }

}
