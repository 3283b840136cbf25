/*
 * Contract for preparing one user's web content for offline use, with a flag to force a sync.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import com.github.kittinunf.result.Result

interface PrepareWebContentForOfflineUseCaseType {
    suspend operator fun invoke(userId: String, forceSync: Boolean): Result<Unit, Throwable>
}
