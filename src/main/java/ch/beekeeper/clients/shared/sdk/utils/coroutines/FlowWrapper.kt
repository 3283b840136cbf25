/*
 * Runs a flow once in the given scope, passing each item to a callback and then the failure cause,
 * or null on normal completion.
 */
package ch.beekeeper.clients.shared.sdk.utils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class FlowWrapper<T>(
    private val scope: CoroutineScope,
    private val flow: Flow<T>
) {
    private var job: Job? = null

    @Throws(IllegalStateException::class)
    fun collect(onEach: (T) -> Unit, onCompletion: (Throwable?) -> Unit) {
        // A second collect before cancel throws, but after cancel the wrapper can be started
        // again.
        if (job != null) throw IllegalStateException("FlowWrapper already started")

        job = scope.launch {
            flow.onCompletion { onCompletion(it) }
                .collect(onEach)
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
