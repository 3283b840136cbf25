/*
 * Contract for clearing a user's manifest directory, reporting Unit on success or the thrown
 * cause.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import com.github.kittinunf.result.Result

interface CleanManifestDirectoryUseCaseType {
    suspend operator fun invoke(userId: String): Result<Unit, Throwable>
}
