/*
 * Pairs tenant feature flags with general settings; both are required.
 */
package ch.beekeeper.clients.shared.sdk.components.config.models

data class TenantConfig(
    val featureFlags: FeatureFlags,
    val general: General,
)
