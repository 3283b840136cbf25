/*
 * Contract for the encrypted offline file cache. Each operation returns a Result instead of
 * throwing.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.cache

import ch.beekeeper.clients.shared.sdk.components.offline.models.CachedFile

import com.github.kittinunf.result.Result

interface OfflineCacheRepositoryType {
    /**
     * directoryType defaults to FINAL, so callers read from the final directory unless they ask
     * for the temporary one.
     */
    suspend fun readFromOfflineCache(
        url: String,
        directoryType: OfflineCacheRepository.DirectoryType = OfflineCacheRepository.DirectoryType.FINAL,
        userId: String,
    ): Result<CachedFile, Throwable>

    /**
     * No default here: each write must name its target directory.
     */
    suspend fun writeToOfflineCache(
        cachedFile: CachedFile,
        directoryType: OfflineCacheRepository.DirectoryType,
    ): Result<Unit, Throwable>

    suspend fun moveFilesFromTempToFinalDirectory(
        userId: String,
    ): Result<Unit, Throwable>

    suspend fun removeOfflineCacheDirectory(
        directoryType: OfflineCacheRepository.DirectoryType,
        userId: String,
    ): Result<Unit, Throwable>
}
