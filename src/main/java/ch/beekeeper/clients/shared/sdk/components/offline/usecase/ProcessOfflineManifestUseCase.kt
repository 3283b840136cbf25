/*
 * Processes an offline manifest recursively, handling its nested manifests before its own files.
 * Each nested manifest is fetched and processed depth-first. Then this manifest's data files and
 * assets are fetched and stored. The result lists this manifest first, followed by every nested
 * manifest. A failure while fetching a nested manifest, processing it or storing a file is thrown
 * inside suspendRunCatching and returned as a failure Result.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.logging.logInfo
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineManifest
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching
import ch.beekeeper.clients.shared.sdk.utils.result.assertSuccessOrThrow
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.onFailure

internal class ProcessOfflineManifestUseCase(
    private val fetchManifest: FetchOfflineManifestUseCaseType,
    private val fetchAndStoreManifestFiles: FetchAndStoreManifestFilesUseCaseType,
) : ProcessOfflineManifestUseCaseType {

    override suspend operator fun invoke(
        manifest: OfflineManifest,
    ): Result<List<OfflineManifest>, Throwable> = suspendRunCatching {
        logInfo(
            OfflineModeSyncTag,
            "Processing manifest with ${manifest.data.size} data files, " +
                "${manifest.assets.size} assets and ${manifest.manifests.size} nested manifests...",
        )

        // Nested manifests are handled first, so a nested failure stops the call before any of
        // this manifest's own files are fetched.
        val nestedProcessedManifests = processNestedManifests(manifest)

        val downloadAndStoreResult = fetchAndStoreManifestFiles(manifest)
        // Every per-file result must be a success. The first failure throws, and the whole
        // manifest fails.
        downloadAndStoreResult.forEach { it.assertSuccessOrThrow() }

        logInfo(
            OfflineModeSyncTag,
            "Successfully processed manifest with ${manifest.data.size} data files, " +
                "${manifest.assets.size} assets and ${manifest.manifests.size} nested manifests",
        )

        // Example: manifest A nests B, and B nests C. The call yields [A, B, C].
        listOf(manifest) + nestedProcessedManifests
    }

    /**
     * Nested manifests are handled one after another in list order, each for the same userId. Each
     * call to get() rethrows its failure after logging it, and the enclosing suspendRunCatching
     * turns that into a failure Result.
     */
    private suspend fun processNestedManifests(manifest: OfflineManifest): List<OfflineManifest> =
        manifest.manifests.map { manifestPath ->
            val fetched = fetchManifest(manifestPath, manifest.userId)
                .onFailure { logError(OfflineModeSyncTag, "Failed to fetch nested manifest: ${it.message}") }
                .get()

            val nested = invoke(fetched)
                .onFailure { logError(OfflineModeSyncTag, "Failed to process nested manifest: ${it.message}") }
                .get()

            // invoke already lists fetched first, followed by its own nested manifests.
            nested
        }.flatten()
}
