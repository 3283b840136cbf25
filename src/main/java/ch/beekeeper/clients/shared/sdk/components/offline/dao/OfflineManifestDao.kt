/*
 * Declares how offline manifests are saved, looked up by endpoint URL and user, and cleared per
 * user.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.dao

import ch.beekeeper.clients.shared.database.OfflineManifestModel

interface OfflineManifestDao {
    suspend fun saveOfflineManifest(manifest: OfflineManifestModel)
    suspend fun getOfflineManifest(endpointUrl: String, userId: String): OfflineManifestModel?
    suspend fun removeAllOfflineManifests(userId: String)
}
