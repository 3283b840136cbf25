/*
 * Contract for storing one offline manifest as a suspending call that yields Unit on success or
 * the failing Throwable.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineManifest
import com.github.kittinunf.result.Result

internal interface StoreManifestUseCaseType {
    suspend operator fun invoke(manifest: OfflineManifest): Result<Unit, Throwable>
}
