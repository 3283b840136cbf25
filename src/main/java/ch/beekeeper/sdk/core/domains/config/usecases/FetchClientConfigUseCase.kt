package ch.beekeeper.sdk.core.domains.config.usecases

import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.config.UserRepository
import ch.beekeeper.sdk.core.domains.config.models.ClientConfig
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

/**
 * Fetches the client configuration from the backend API.
 *
 * Custom ApiCredentials can be passed through [Params].
 */
class FetchClientConfigUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    private val userRepository: UserRepository,
    dispatcher: CoroutineDispatcher
) : SuspendParamsUseCase<FetchClientConfigUseCase.Params, Result<ClientConfig>>(dispatcher) {

    /**
     * Auth errors act on the stored session only when no custom credentials are given. Custom
     * credentials apply to this request alone.
     */
    override suspend fun buildUseCase(params: Params): Result<ClientConfig> = suspendRunCatching {
        configRepository.fetchClientConfig(
            handleAuthErrors = params.customApiCredentials == null,
            customApiCredentials = params.customApiCredentials,
        ).await()
            .updateUserIfNeeded()
            .also { logInfo("Client config fetched successfully!") }
    }

    /**
     * Ensures the returned config carries a user. When one is present, the config is returned
     * unchanged without a second request.
     */
    private suspend fun ClientConfig.updateUserIfNeeded(): ClientConfig {
        if (this.user != null) {
            return this
        }

        // Safety fallback: If for some reason the backend
        // returned client config without the user object,
        // we're going to fetch the user in separate call!
        logException(IllegalArgumentException("Fetched client config without user! Please check the backend configuration!"))
        // If this fetch fails, its exception propagates, and the whole use case fails even though
        // the config itself arrived.
        val user = userRepository.fetchCurrentUser().await()
        logWarn("Config had missing user. It was fetched successfully!")
        // The copy keeps every other field of the fetched config.
        return this.copy(user = user)
    }

    /**
     * Client config fetching request parameters.
     *
     * @property customApiCredentials The API credentials used for this request, or null.
     */
    data class Params(
        val customApiCredentials: ApiCredentials? = null
    )

}
