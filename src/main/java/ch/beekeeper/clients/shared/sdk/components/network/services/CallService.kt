/*
 * Contract for requesting a call token for a user id, with failures returned inside the Result.
 */
package ch.beekeeper.clients.shared.sdk.components.network.services

import ch.beekeeper.clients.shared.sdk.components.network.models.call.TokenResponseDTO
import com.github.kittinunf.result.Result

internal interface CallService {
    suspend fun generateToken(userId: String): Result<TokenResponseDTO, Throwable>
}
