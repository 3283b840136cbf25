/*
 * Reads the client configuration held by the config repository, suspending on its Rx source until
 * it yields.
 */
package ch.beekeeper.sdk.core.domains.config.usecases

import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.config.models.ClientConfig
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

@Suppress("Unused")
class GetClientConfigFromCacheUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<ClientConfig>(dispatcher) {

    /**
     * No Result wrapping is applied here, so an error from await propagates out of buildUseCase.
     */
    override suspend fun buildUseCase(): ClientConfig = configRepository.getClientConfig().await()
}
