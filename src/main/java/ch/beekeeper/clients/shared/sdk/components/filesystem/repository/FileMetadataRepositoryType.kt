/*
 * Declares the suspending operations of the file metadata store. Each reports its outcome as a
 * Result with Throwable as the failure type, so callers branch on the result instead of catching.
 */
package ch.beekeeper.clients.shared.sdk.components.filesystem.repository

import ch.beekeeper.clients.shared.sdk.components.filesystem.models.FileMetadata
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepository

import com.github.kittinunf.result.Result

interface FileMetadataRepositoryType {
    suspend fun storeFileMetadata(fileMetadata: FileMetadata): Result<Unit, Throwable>
    /**
     * Null inside a success means no entry matches all three keys.
     */
    suspend fun get(url: String, directoryType: OfflineCacheRepository.DirectoryType, userId: String): Result<FileMetadata?, Throwable>
    suspend fun updateDirectoryTypeForAllEntries(directoryType: OfflineCacheRepository.DirectoryType, userId: String): Result<Unit, Throwable>
    suspend fun remove(directoryType: OfflineCacheRepository.DirectoryType, userId: String): Result<Unit, Throwable>
}
