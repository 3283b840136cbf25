/*
 * Contract for removing one user's offline manifest data, reporting success or failure.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import com.github.kittinunf.result.Result

interface PurgeOfflineManifestsDataUseCaseType {
    suspend operator fun invoke(userId: String): Result<Unit, Throwable>
}
