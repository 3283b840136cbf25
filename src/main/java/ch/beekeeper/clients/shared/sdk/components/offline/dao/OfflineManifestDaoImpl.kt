/*
 * Saves, reads and clears offline manifests, which are kept per endpoint URL and user with an
 * entity tag, the manifest JSON and an update time. The save and clear calls run in
 * withTransaction from BaseDefaultDAO. A read builds a single-row query and returns the value from
 * getOrNull. The save call also writes a debug line under the offline sync tag.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.dao

import ch.beekeeper.clients.shared.database.OfflineManifestModel
import ch.beekeeper.clients.shared.database.OfflineManifestModelQueries
import ch.beekeeper.clients.shared.sdk.components.database.SharedDatabaseInstance
import ch.beekeeper.clients.shared.sdk.components.database.type.shared.BaseDefaultDAO
import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType

internal class OfflineManifestDaoImpl(
    databaseInstance: SharedDatabaseInstance,
    dispatchers: DispatcherProviderType
) : BaseDefaultDAO<OfflineManifestModelQueries>(databaseInstance, dispatchers), OfflineManifestDao {

    /**
     * Resolved through the base DAO's database on every access.
     */
    override val dbQuery: OfflineManifestModelQueries
        get() = database.offlineManifestModelQueries

    override suspend fun saveOfflineManifest(manifest: OfflineManifestModel) = withTransaction {
        // Logs the tag and URL only, leaving the manifest JSON out of the log.
        logDebug(OfflineModeSyncTag, "Storing Offline Manifest (tag: ${manifest.entityTag}) for url: ${manifest.endpointUrl}")
        // Argument order must follow the query's parameters: tag, URL, JSON, update time, user.
        dbQuery.insertOrUpdateOfflineManifest(
            manifest.entityTag,
            manifest.endpointUrl,
            manifest.manifestJson,
            manifest.updatedAt,
            manifest.userId
        )
    }

    override suspend fun getOfflineManifest(endpointUrl: String, userId: String): OfflineManifestModel? {
        // The lookup needs both the URL and the user, so the same URL saved for two users gives
        // two separate manifests.
        val findCondition = dbQuery.selectOfflineManifest(endpointUrl, userId)
        // The result is nullable, so callers must handle the case where this user has no manifest
        // stored for the URL.
        return getOrNull(findCondition)
    }

    /**
     * Only this user's manifests are cleared.
     */
    override suspend fun removeAllOfflineManifests(userId: String) = withTransaction {
        dbQuery.removeAllOfflineManifests(userId)
    }
}
