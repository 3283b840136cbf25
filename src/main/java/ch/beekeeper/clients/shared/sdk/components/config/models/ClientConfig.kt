/*
 * Groups the current user's details with the tenant's configuration into one value.
 */
package ch.beekeeper.clients.shared.sdk.components.config.models

data class ClientConfig(
    val currentUser: CurrentUser,
    val tenantConfig: TenantConfig,
)
