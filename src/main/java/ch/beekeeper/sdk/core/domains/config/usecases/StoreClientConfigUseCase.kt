/*
 * Persists a client configuration through the config repository and returns a Result<Unit> built
 * by suspendRunCatching around the awaited store call.
 */
package ch.beekeeper.sdk.core.domains.config.usecases

import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.config.models.ClientConfig
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class StoreClientConfigUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    dispatcher: CoroutineDispatcher
) : SuspendParamsUseCase<StoreClientConfigUseCase.Params, Result<Unit>>(dispatcher) {

    data class Params(val config: ClientConfig)

    override suspend fun buildUseCase(params: Params): Result<Unit> =
        suspendRunCatching {
            /**
             * await suspends until the store source completes; if it throws, the next line is
             * skipped, so a failed store is never logged as success.
             */
            configRepository.storeClientConfig(params.config).await()
            logInfo("Client config stored successfully!")
        }
}
