/*
 * Models an outcome as either a value or an error. Both are covariant, so with Nothing filling the
 * other side, Success and Failure fit any result type.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge.actions

sealed class BridgeActionResult<out V, out E> {

    data class Success<out V>(val value: V) : BridgeActionResult<V, Nothing>()

    data class Failure<out E>(val error: E) : BridgeActionResult<Nothing, E>()

    /**
     * Exactly one lambda runs, collapsing either branch into one X.
     */
    inline fun <X> fold(
        success: (value: V) -> X,
        failure: (error: E) -> X,
    ): X = when (this) {
        is Success -> success(value)
        is Failure -> failure(error)
    }

}
