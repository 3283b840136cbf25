/*
 * Holds a set of operation names that HATEOASOperationsDeserializer fills from a JSON object's
 * keys; the set is empty by default.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models

import ch.beekeeper.clients.shared.sdk.components.network.client.serializers.HATEOASOperationsDeserializer

import kotlinx.serialization.Serializable

@Serializable(with = HATEOASOperationsDeserializer::class)
data class HATEOASOperations(
    val operations: Set<String> = setOf(),
)
