/*
 * Contract that takes a manifest and returns a list of Results, so callers inspect each outcome
 * separately instead of one combined success or failure.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineManifest

import com.github.kittinunf.result.Result

interface FetchAndStoreManifestFilesUseCaseType {
    suspend operator fun invoke(manifest: OfflineManifest): List<Result<Unit, Throwable>>
}
