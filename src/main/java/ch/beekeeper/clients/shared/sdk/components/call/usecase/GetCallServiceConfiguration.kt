/*
 * Builds the call service configuration from three lookups: the current user, a call token fetched
 * for that user's ID, and an optional public avatar URL. A missing user or token fails
 * checkNotNull inside suspendRunCatching, whose Result is returned to the caller.
 */
package ch.beekeeper.clients.shared.sdk.components.call.usecase

import ch.beekeeper.clients.shared.sdk.components.call.model.CallServiceConfiguration
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching

import com.github.kittinunf.result.Result
import com.github.kittinunf.result.getOrNull

internal class GetCallServiceConfiguration(
    private val getCallTokenUseCase: GetCallTokenUseCaseType,
    private val getCurrentUserUseCase: GetCurrentUserUseCaseType,
    private val getPublicImageUrlUseCase: GetPublicImageUrlUseCaseType,
) : GetCallServiceConfigurationType {

    override suspend fun invoke(): Result<CallServiceConfiguration, Throwable> {
        return suspendRunCatching {
            val currentUser = checkNotNull(getCurrentUserUseCase().getOrNull()) {
                "User not found"
            }

            // The token result is only checked when the configuration is built, so the avatar
            // lookup still runs after a failed token request.
            val tokenResult = getCallTokenUseCase(currentUser.userId)
            // With no image URL, or a failed lookup, the avatar stays null and becomes an empty
            // string below; it never fails the configuration.
            val publicImageUrl = currentUser.imageUrl?.let {
                getPublicImageUrlUseCase(it).getOrNull()
            }

            CallServiceConfiguration(
                userId = currentUser.userId,
                displayName = currentUser.displayName,
                userAvatar = publicImageUrl.orEmpty(),
                token = checkNotNull(tokenResult.getOrNull()) { "Token not found" },
                key = KEY,
            )
        }
    }

    private companion object {
        const val KEY = "YOUR_CALL_SERVICE_KEY"
    }
}
