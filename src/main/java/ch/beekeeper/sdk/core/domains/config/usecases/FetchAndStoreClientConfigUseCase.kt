/*
 * Refreshes the client config in one suspending call: unless forced, it asks the update check,
 * then fetches the config and stores it. A failure in any step is wrapped by suspendRunCatching
 * into the returned Result.
 */
package ch.beekeeper.sdk.core.domains.config.usecases

import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

/**
 * Fetches and stores the client configuration when forced or when an update is needed.
 */
class FetchAndStoreClientConfigUseCase @Inject constructor(
    private val fetchClientConfigUseCase: FetchClientConfigUseCase,
    private val storeClientConfigUseCase: StoreClientConfigUseCase,
    private val checkIfClientConfigUpdateNeededUseCase: CheckIfClientConfigUpdateNeededUseCase,
    dispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<FetchAndStoreClientConfigUseCase.Params, Result<Unit>>(dispatcher) {

    override suspend fun buildUseCase(params: Params): Result<Unit> = suspendRunCatching {
        // When force is true, the || short-circuits, so the update check is never called.
        val shouldUpdate = params.force || checkIfClientConfigUpdateNeededUseCase().await()
        if (shouldUpdate) fetchAndStoreClientConfig()
    }

    private suspend fun fetchAndStoreClientConfig() {
        // Default Params carry no custom credentials; getOrThrow rethrows a failed fetch or store
        // so the outer Result records it.
        fetchClientConfigUseCase(FetchClientConfigUseCase.Params())
            .map { StoreClientConfigUseCase.Params(it) }
            .mapCatching { storeClientConfigUseCase(it).getOrThrow() }
            .getOrThrow()
    }

    data class Params(val force: Boolean = false)

}
