/*
 * Contract for processing a manifest tree, returning every processed manifest or the failure.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineManifest
import com.github.kittinunf.result.Result

internal interface ProcessOfflineManifestUseCaseType {

    suspend operator fun invoke(manifest: OfflineManifest): Result<List<OfflineManifest>, Throwable>
}
