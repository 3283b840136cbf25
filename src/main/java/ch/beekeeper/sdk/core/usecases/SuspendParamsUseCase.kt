/*
 * Use case with parameters for coroutines: invoke runs buildUseCase on the dispatcher given to the
 * constructor through withContext and returns its result.
 */
package ch.beekeeper.sdk.core.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class SuspendParamsUseCase<in Params, T>(private val dispatcher: CoroutineDispatcher) {

    suspend operator fun invoke(params: Params): T {
        return withContext(dispatcher) { buildUseCase(params) }
    }

    protected abstract suspend fun buildUseCase(params: Params): T
}
