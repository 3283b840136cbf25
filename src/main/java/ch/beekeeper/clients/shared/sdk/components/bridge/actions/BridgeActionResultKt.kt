/*
 * Adds side-effect hooks for action results. Each hook runs its lambda only on the matching branch
 * and returns the same receiver, so calls can be chained.
 */
@file:JvmName("BridgeActionResultKt")

package ch.beekeeper.clients.shared.sdk.components.bridge.actions

internal inline fun <V : Any, E : Any> BridgeActionResult<V, E>.onSuccess(
    function: (value: V) -> Unit,
): BridgeActionResult<V, E> {
    when (this) {
        is BridgeActionResult.Success -> function(value)
        is BridgeActionResult.Failure -> Unit
    }
    return this
}

internal inline fun <V : Any, E : Any> BridgeActionResult<V, E>.onFailure(
    function: (error: E) -> Unit,
): BridgeActionResult<V, E> {
    when (this) {
        is BridgeActionResult.Success -> Unit
        is BridgeActionResult.Failure -> function(error)
    }
    return this
}
