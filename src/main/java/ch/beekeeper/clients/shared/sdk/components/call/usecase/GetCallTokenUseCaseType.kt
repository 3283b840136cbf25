/*
 * Contract for fetching a call token for a user ID, wrapped in a Result.
 */
package ch.beekeeper.clients.shared.sdk.components.call.usecase

import com.github.kittinunf.result.Result

interface GetCallTokenUseCaseType {
    suspend operator fun invoke(userId: String): Result<String, Throwable>
}
