/*
 * Holds a single required boolean flag about contacting support.
 */
package ch.beekeeper.clients.shared.sdk.components.config.models

data class FeatureFlags(
    val contactBeekeeperSupportEnabled: Boolean,
)
