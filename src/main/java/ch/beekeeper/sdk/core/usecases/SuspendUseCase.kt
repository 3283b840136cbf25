/*
 * Use case without parameters for coroutines: invoke runs buildUseCase on the dispatcher given to
 * the constructor.
 */
package ch.beekeeper.sdk.core.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class SuspendUseCase<T>(private val dispatcher: CoroutineDispatcher) {

    suspend operator fun invoke(): T {
        return withContext(dispatcher) { buildUseCase() }
    }

    protected abstract suspend fun buildUseCase(): T
}
