/*
 * Fetches the public tenant configuration from the config repository and returns it as a Result
 * built by suspendRunCatching. The awaited Rx value is what the Result holds.
 */
package ch.beekeeper.sdk.core.domains.config.usecases

import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.config.models.TenantConfig
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class FetchPublicTenantConfigUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    dispatcher: CoroutineDispatcher
) : SuspendParamsUseCase<FetchPublicTenantConfigUseCase.Params, Result<TenantConfig>>(dispatcher) {

    /**
     * A null customApiCredentials, the default, is passed to the repository unchanged.
     */
    data class Params(
        val customApiCredentials: ApiCredentials? = null
    )

    override suspend fun buildUseCase(params: Params): Result<TenantConfig> =
        suspendRunCatching {
            /**
             * The log sits in also, so it runs only after await returns a value, and the config
             * itself is still what the block returns.
             */
            configRepository.fetchPublicTenantConfig(params.customApiCredentials)
                .await()
                .also { logInfo("Public config fetched successfully!") }
        }
}
