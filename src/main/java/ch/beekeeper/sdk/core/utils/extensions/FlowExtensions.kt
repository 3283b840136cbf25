package ch.beekeeper.sdk.core.utils.extensions

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.transform

suspend fun <T : Any> Flow<Result<T>>.collectResult(
    onSuccess: (T) -> Unit,
    onFailure: (Throwable) -> Unit,
) {
    // onSuccess and onFailure run sequentially; a slow handler delays collecting later results.
    collect { result ->
        result
            .onSuccess(onSuccess)
            .onFailure(onFailure)
    }
}

/**
 * Creates flow with [MutableSharedFlow].
 *
 * SharedFlow is a special implementation of Flow states which emit values to multiple consumers.
 * Because it can have multiple collectors, it is more similar to channels.
 * We can access the MutableSharedFlow emit function to call from outside the flow handler.
 */
fun <T> publisherFlow(extraBuffer: Int = 1) = MutableSharedFlow<T>(
    replay = 0,
    extraBufferCapacity = extraBuffer,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
)

fun <T> Flow<T>.afterEach(action: suspend (value: T) -> Unit): Flow<T> = transform { value ->
    emit(value)
    // Runs only after downstream has handled the value, so action sees it after processing.
    action(value)
}
