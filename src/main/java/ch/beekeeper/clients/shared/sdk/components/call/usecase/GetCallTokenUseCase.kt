/*
 * Requests a call token for a user from CallService and keeps only the token field of the
 * response. When the request fails, the full stack trace is logged. The failure is still returned
 * unchanged, so callers decide how to handle it.
 */
package ch.beekeeper.clients.shared.sdk.components.call.usecase

import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.network.services.CallService

import com.github.kittinunf.result.Result
import com.github.kittinunf.result.map
import com.github.kittinunf.result.onFailure

internal class GetCallTokenUseCase(
    private val callService: CallService,
) : GetCallTokenUseCaseType {

    override suspend operator fun invoke(userId: String): Result<String, Throwable> {
        return callService.generateToken(userId)
            .map { it.token }
            .onFailure {
                logError("Failed to generate call token: ${it.stackTraceToString()}")
            }
    }
}
