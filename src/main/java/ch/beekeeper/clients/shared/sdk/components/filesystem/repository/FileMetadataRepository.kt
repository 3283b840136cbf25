/*
 * Adapts a FileMetadataDao to the FileMetadataRepositoryType contract. Each operation converts to
 * or from the database model where needed, delegates to the DAO, and returns the outcome as a
 * Result built by suspendRunCatching. Entries are keyed by directory type and user id.
 */
package ch.beekeeper.clients.shared.sdk.components.filesystem.repository

import ch.beekeeper.clients.shared.sdk.components.filesystem.dao.FileMetadataDao
import ch.beekeeper.clients.shared.sdk.components.filesystem.models.FileMetadata
import ch.beekeeper.clients.shared.sdk.components.filesystem.models.toDbModel
import ch.beekeeper.clients.shared.sdk.components.filesystem.models.toDomainModel
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepository
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching

import com.github.kittinunf.result.Result

internal class FileMetadataRepository(
    private val fileMetadataDao: FileMetadataDao
) : FileMetadataRepositoryType {

    override suspend fun storeFileMetadata(fileMetadata: FileMetadata) = suspendRunCatching {
        fileMetadataDao.storeFileMetadata(fileMetadata.toDbModel())
    }

    /**
     * When no row matches, the safe call passes null through without mapping, so a missing entry
     * is a success holding null rather than a failure.
     */
    override suspend fun get(url: String, directoryType: OfflineCacheRepository.DirectoryType, userId: String): Result<FileMetadata?, Throwable> =
        suspendRunCatching {
            fileMetadataDao.get(url, directoryType, userId)?.toDomainModel()
        }

    override suspend fun updateDirectoryTypeForAllEntries(directoryType: OfflineCacheRepository.DirectoryType, userId: String) =
        suspendRunCatching {
            fileMetadataDao.updateDirectoryTypeForAllEntries(directoryType, userId)
        }

    override suspend fun remove(directoryType: OfflineCacheRepository.DirectoryType, userId: String) =
        suspendRunCatching {
            fileMetadataDao.remove(directoryType, userId)
        }
}
