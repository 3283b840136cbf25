/*
 * Reports whether a model's optional operations list is non-empty or contains a given name,
 * treating a missing list as false.
 */
package ch.beekeeper.sdk.core.client.v2.dto

@Deprecated("Use WithHATEOASOperations and DTOs instead")
interface WithRealmHATEOASOperations {

    val operations: HATEOASOperationsRealmModel?

    val hasAnyOperation: Boolean
        get() = operations?.operations?.isNotEmpty() ?: false

    fun hasOperation(operationName: String) = operations?.operations?.contains(operationName)
            ?: false
}
