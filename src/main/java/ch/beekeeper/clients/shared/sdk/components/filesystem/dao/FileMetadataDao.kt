/*
 * Declares suspend operations for persisting cached file metadata rows; reading, retyping and
 * removing entries each take a user id alongside a directory type.
 */
package ch.beekeeper.clients.shared.sdk.components.filesystem.dao

import ch.beekeeper.clients.shared.database.FileMetadataModel
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepository.DirectoryType

interface FileMetadataDao {

    suspend fun storeFileMetadata(fileMetadata: FileMetadataModel)

    suspend fun get(url: String, directoryType: DirectoryType, userId: String): FileMetadataModel?

    suspend fun updateDirectoryTypeForAllEntries(directoryType: DirectoryType, userId: String)

    suspend fun remove(directoryType: DirectoryType, userId: String)
}
