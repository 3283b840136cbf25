/*
 * Contract for checking whether a user's manifest at an endpoint is outdated, yielding a Boolean
 * or the failure cause.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import com.github.kittinunf.result.Result

interface IsManifestOutdatedUseCaseType {
    suspend operator fun invoke(
        manifestEndpoint: String,
        userId: String,
    ): Result<Boolean, Throwable>
}
