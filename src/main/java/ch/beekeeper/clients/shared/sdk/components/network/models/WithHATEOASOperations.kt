/*
 * Default checks over nullable operations; a null holder or null list means no operations, so both
 * checks give false.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models

interface WithHATEOASOperations {

    val operations: HATEOASOperations?

    val hasAnyOperation: Boolean
        get() = operations?.operations?.isNotEmpty() ?: false

    fun hasOperation(operationName: String): Boolean = operations?.operations?.contains(operationName) ?: false
}
