/*
 * Keeps an encrypted per-user file cache on disk, with one metadata record per file that maps a
 * URL to a relative file path. Each user has a temporary manifest directory and a final one,
 * chosen by DirectoryType. Files are written into the temporary directory, which
 * moveFilesFromTempToFinalDirectory later moves over to the final one. Reads default to the final
 * directory. Every method wraps its work in suspendRunCatching, so thrown errors come back as a
 * failed Result.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.cache

import ch.beekeeper.clients.shared.sdk.components.encryption.EncryptionServiceType
import ch.beekeeper.clients.shared.sdk.components.filesystem.FileSystemManagerType
import ch.beekeeper.clients.shared.sdk.components.filesystem.repository.FileMetadataRepositoryType
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkTenantConfigProviderType
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkTenantConfig
import ch.beekeeper.clients.shared.sdk.components.offline.models.CachedFile
import ch.beekeeper.clients.shared.sdk.components.offline.utils.OfflineModeUtils
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching
import ch.beekeeper.clients.shared.sdk.utils.result.assertSuccessOrThrow
import ch.beekeeper.clients.shared.sdk.utils.strings.appendFilePath

import com.github.kittinunf.result.Result

import kotlinx.io.files.SystemPathSeparator

import java.io.FileNotFoundException

class OfflineCacheRepository(
    private val fileSystemManager: FileSystemManagerType,
    private val fileMetadataRepository: FileMetadataRepositoryType,
    private val networkTenantConfigProvider: NetworkTenantConfigProviderType,
    private val encryptionService: EncryptionServiceType,
) : OfflineCacheRepositoryType {

    /**
     * Read from the provider on every access rather than cached, so a tenant config change is seen
     * on the next lookup. It may be null and is passed to constructUrl as is.
     */
    private val tenantConfig: NetworkTenantConfig?
        get() = networkTenantConfigProvider.tenantConfig

    override suspend fun readFromOfflineCache(
        url: String,
        directoryType: DirectoryType,
        userId: String,
    ): Result<CachedFile, Throwable> = suspendRunCatching {
        // Metadata is keyed by the tenant-qualified URL built by constructUrl, not the raw url.
        // The raw url is kept only for the error message. A missing record throws, which yields a
        // failed Result.
        val fileMetadata = fileMetadataRepository.get(
            url = OfflineModeUtils.constructUrl(tenantConfig, url).toString(),
            directoryType = directoryType,
            userId = userId,
        ).get()
            ?: throw FileNotFoundException("File metadata not found for url: $url")

        // The path is made of these segments: offline-cache, the user id, the directory name, then
        // the stored relative path. For example, user "u1", FINAL and "a.json" give the segments
        // offline-cache, u1, manifest, a.json.
        val encryptedContent = fileSystemManager.readFile(
            path =
            OFFLINE_CACHE_DIR
                .appendFilePath(userIdDir(userId = userId))
                .appendFilePath(directoryType.dirName)
                .appendFilePath(fileMetadata.filePath)
        )
        // If readFile returns null, no decryption is attempted and the CachedFile carries null
        // content.
        val content = encryptedContent?.let { encryptionService.decrypt(it) }

        CachedFile(metadata = fileMetadata, content = content)
    }

    override suspend fun writeToOfflineCache(
        cachedFile: CachedFile,
        directoryType: DirectoryType,
    ): Result<Unit, Throwable> = suspendRunCatching {
        // The caller's directoryType replaces the one in the metadata, so the stored record
        // matches the directory the file is written to.
        val fileMetadata = cachedFile.metadata.copy(
            directoryType = directoryType,
        )
        // Metadata is stored before the file is written. A failed store throws and stops the
        // method before any file is written.
        fileMetadataRepository.storeFileMetadata(fileMetadata).assertSuccessOrThrow()

        val encryptedContent = cachedFile.content?.let { encryptionService.encrypt(it) }
        fileSystemManager.writeFile(
            path = OFFLINE_CACHE_DIR
                .appendFilePath(userIdDir(userId = cachedFile.metadata.userId))
                .appendFilePath(directoryType.dirName)
                .appendFilePath(cachedFile.metadata.filePath),
            content = encryptedContent,
        )
    }

    override suspend fun moveFilesFromTempToFinalDirectory(
        userId: String,
    ): Result<Unit, Throwable> = suspendRunCatching {
        // The whole temp directory is moved in one call. After that, the user's metadata entries
        // are set to FINAL so that later lookups match the new location.
        fileSystemManager.moveFile(
            source = OFFLINE_CACHE_DIR.appendFilePath(userIdDir(userId = userId)).appendFilePath(MANIFEST_TEMP_DIR),
            destination = OFFLINE_CACHE_DIR.appendFilePath(userIdDir(userId = userId)).appendFilePath(MANIFEST_DIR),
        )
        fileMetadataRepository.updateDirectoryTypeForAllEntries(
            directoryType = DirectoryType.FINAL,
            userId = userId,
        ).assertSuccessOrThrow()
    }

    override suspend fun removeOfflineCacheDirectory(
        directoryType: DirectoryType,
        userId: String,
    ): Result<Unit, Throwable> = suspendRunCatching {
        // The directory is removed first, then its metadata. If the metadata removal fails, the
        // result is a failure even though the files are already gone.
        fileSystemManager.removeFileOrDirectory(
            path = OFFLINE_CACHE_DIR.appendFilePath(userIdDir(userId = userId)).appendFilePath(directoryType.dirName),
        )
        fileMetadataRepository.remove(directoryType = directoryType, userId = userId)
            .assertSuccessOrThrow()
    }

    companion object {
        internal val OFFLINE_CACHE_DIR =
            "${SystemPathSeparator}offline-cache${SystemPathSeparator}"
        private val MANIFEST_DIR =
            "${SystemPathSeparator}manifest${SystemPathSeparator}"

        private val MANIFEST_TEMP_DIR =
            "${SystemPathSeparator}manifest-temp${SystemPathSeparator}"

        /**
         * Wraps the user id in separators so it forms a single path segment under the cache root.
         */
        private fun userIdDir(userId: String) = "$SystemPathSeparator${userId}$SystemPathSeparator"
    }

    /**
     * dirName is used both as the path segment on disk and as the value copied into stored
     * metadata.
     */
    enum class DirectoryType(val dirName: String) {
        TEMP(MANIFEST_TEMP_DIR),
        FINAL(MANIFEST_DIR);
    }
}
