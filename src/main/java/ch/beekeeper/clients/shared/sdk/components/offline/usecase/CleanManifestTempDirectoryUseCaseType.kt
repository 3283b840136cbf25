/*
 * Contract for clearing a user's temporary manifest directory, returning Unit on success or the
 * failure cause.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import com.github.kittinunf.result.Result

interface CleanManifestTempDirectoryUseCaseType {
    suspend operator fun invoke(userId: String): Result<Unit, Throwable>
}
