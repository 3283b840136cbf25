/*
 * Contract for moving one user's offline files from temporary storage to target storage.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import com.github.kittinunf.result.Result

interface MoveTempToTargetDirectoryUseCaseType{
    suspend operator fun invoke(userId: String): Result<Unit, Throwable>
}
