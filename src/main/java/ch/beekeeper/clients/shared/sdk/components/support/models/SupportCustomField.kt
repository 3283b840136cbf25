/*
 * Pairs a numeric field identifier with the string value sent for it.
 */
package ch.beekeeper.clients.shared.sdk.components.support.models

data class SupportCustomField(
    val identifier: Long,
    val value: String,
)
