/*
 * Internal contract for loading an offline manifest from an endpoint string and a user id,
 * returning the manifest or the failure cause.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineManifest

import com.github.kittinunf.result.Result

internal interface FetchOfflineManifestUseCaseType {
    suspend operator fun invoke(
        manifestEndpoint: String,
        userId: String,
    ): Result<OfflineManifest, Throwable>
}
