/*
 * Fetches every file listed in an offline manifest and writes it into the TEMP cache directory,
 * producing one Result per file. Data endpoints are always fetched over the network. Assets are
 * fetched too, unless the manifest reports the same entity tag; then they are copied from the
 * FINAL directory, and if any copy fails, every asset is fetched again. All work runs one file at
 * a time, and every write goes through storeInTempCache. The returned list holds the data results
 * first, then the asset results.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.filesystem.models.FileMetadata
import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.logging.logInfo
import ch.beekeeper.clients.shared.sdk.components.logging.logWarn
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepository
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.models.CachedFile
import ch.beekeeper.clients.shared.sdk.components.offline.models.FetchedFile
import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineManifest
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineManifestRepositoryType
import ch.beekeeper.clients.shared.sdk.utils.urls.convertUrlToFilePath
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.isFailure
import com.github.kittinunf.result.isSuccess
import com.github.kittinunf.result.onFailure
import com.github.kittinunf.result.onSuccess

internal class FetchAndStoreManifestFilesUseCase(
    private val offlineCacheRepository: OfflineCacheRepositoryType,
    private val offlineManifestRepository: OfflineManifestRepositoryType,
) : FetchAndStoreManifestFilesUseCaseType {

    companion object {
        /**
         * Appended only to paths built from fetched files; assets copied from the FINAL cache keep
         * whatever filePath their stored metadata already has.
         */
        private const val CACHE_FILE_SUFFIX = ".cached"
    }

    /**
     * Fetches the files from the manifest and stores them in the temp cache.
     * When the entity tag is unchanged, the assets are copied from the existing cache instead.
     */
    override suspend operator fun invoke(manifest: OfflineManifest): List<Result<Unit, Throwable>> {
        // Data is refetched on every call, whatever the entity tag says.
        val dataResults = fetchAndStoreData(manifest)

        val assetResults =
            if (!manifest.isSameEntityTag()) {
                fetchAndStoreAssets(manifest)
            } else {
                logInfo(OfflineModeSyncTag, "Manifest has the same entity tag, reusing assets from cache")
                val copyResults = copyExistingAssetsToTempFolder(manifest)

                // A single failed copy throws away all copy results and refetches every asset, so
                // assets that copied fine are written to TEMP a second time. For example, with 3
                // assets and 1 failed copy, 3 fetches run and only those 3 results are returned.
                if (copyResults.any { it.isFailure() }) {
                    logWarn(OfflineModeSyncTag, "Failed to copy existing assets to temp folder, fetching assets instead")
                    fetchAndStoreAssets(manifest)
                } else {
                    copyResults
                }
            }

        // One failure never stops the other files, so the list size is always the data count plus
        // the asset count.
        return dataResults + assetResults
    }

    private suspend fun fetchAndStoreData(manifest: OfflineManifest): List<Result<Unit, Throwable>> {
        // The first map only builds suspend lambdas; the second map invokes them in order, so the
        // fetches run one after another.
        return manifest.data.map { dataEndpoint ->
            suspend {
                val fetchedFileResult = offlineManifestRepository.fetchData(dataEndpoint)

                if (!fetchedFileResult.isSuccess()) {
                    // Any result that is not a success is taken as Result.Failure. Its error is
                    // returned as an entry in the list rather than thrown.
                    val error = (fetchedFileResult as Result.Failure).error
                    logError(OfflineModeSyncTag, "Failed to fetch data: $dataEndpoint, error: ${error.message}")
                    Result.failure(error)
                } else {
                    logDebug(OfflineModeSyncTag, "Successfully fetched data: $dataEndpoint")
                    val fetchedFile = fetchedFileResult.get()
                    storeFetchedFile(fetchedFile, manifest.userId)
                }
            }
        }.map {
            it()
        }
    }

    /**
     * Mirrors fetchAndStoreData, but iterates manifest.assets and logs with asset wording.
     */
    private suspend fun fetchAndStoreAssets(manifest: OfflineManifest): List<Result<Unit, Throwable>> {
        return manifest.assets.map { dataUrl ->
            suspend {
                val fetchedFileResult = offlineManifestRepository.fetchData(dataUrl)

                if (!fetchedFileResult.isSuccess()) {
                    val error = (fetchedFileResult as Result.Failure).error
                    logError(OfflineModeSyncTag, "Failed to fetch asset: $dataUrl, error: ${error.message}")
                    Result.failure(error)
                } else {
                    logDebug(OfflineModeSyncTag, "Successfully fetched asset: $dataUrl")
                    val fetchedFile = fetchedFileResult.get()
                    storeFetchedFile(fetchedFile, manifest.userId)
                }
            }
        }.map {
            it()
        }
    }

    private suspend fun copyExistingAssetsToTempFolder(manifest: OfflineManifest): List<Result<Unit, Throwable>> {
        return manifest.assets.map { dataUrl ->
            suspend {
                // Reads the copy written by an earlier sync, not the TEMP directory being filled
                // now.
                val cachedFileResult = offlineCacheRepository.readFromOfflineCache(
                    url = dataUrl,
                    directoryType = OfflineCacheRepository.DirectoryType.FINAL, // Read from the existing cache
                    userId = manifest.userId,
                )

                if (!cachedFileResult.isSuccess()) {
                    val error = (cachedFileResult as Result.Failure).error
                    logError(OfflineModeSyncTag, "Failed to read asset: $dataUrl, error: ${error.message}")
                    Result.failure(error)
                } else {
                    logDebug(OfflineModeSyncTag, "Successfully read asset from existing cache: $dataUrl")
                    val cachedFile = cachedFileResult.get()
                    // The metadata read from FINAL is written unchanged; storeInTempCache passes
                    // TEMP as the directory argument for the write.
                    storeInTempCache(cachedFile) // store it in the temp cache
                }
            }
        }.map {
            it()
        }
    }

    private suspend fun storeFetchedFile(
        fetchedFile: FetchedFile,
        userId: String
    ): Result<Unit, Throwable> {
        // The URL, response code and headers from the response are kept in the metadata. The file
        // path is the URL turned into a path by convertUrlToFilePath, followed by ".cached".
        return storeInTempCache(
            cachedFile = CachedFile(
                metadata = FileMetadata(
                    url = fetchedFile.url,
                    responseCode = fetchedFile.responseCode.value,
                    headers = fetchedFile.headers,
                    filePath = fetchedFile.url.convertUrlToFilePath() + CACHE_FILE_SUFFIX,
                    directoryType = OfflineCacheRepository.DirectoryType.TEMP, // store it in the temp cache
                    userId = userId,
                ),
                content = fetchedFile.data,
            )
        )
    }

    private suspend fun storeInTempCache(cachedFile: CachedFile): Result<Unit, Throwable> {
        // The repository result is returned unchanged after logging, so callers see the same
        // success or failure.
        return offlineCacheRepository.writeToOfflineCache(
            cachedFile = cachedFile,
            directoryType = OfflineCacheRepository.DirectoryType.TEMP,
        )
            .onFailure { error ->
                logError(OfflineModeSyncTag, "Failed to save file to temp cache: ${error.message}")
            }
            .onSuccess {
                logDebug(OfflineModeSyncTag, "File saved to temp cache: ${cachedFile.metadata.url}")
            }
    }

}
