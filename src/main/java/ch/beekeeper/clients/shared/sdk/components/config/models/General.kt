/*
 * Holds an optional support email address that has no default.
 */
package ch.beekeeper.clients.shared.sdk.components.config.models

data class General(
    val supportEmail: String?,
)
