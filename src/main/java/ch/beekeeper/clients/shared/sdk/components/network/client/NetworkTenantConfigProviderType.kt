/*
 * Lets implementers expose a tenant network config, which may be null.
 */
package ch.beekeeper.clients.shared.sdk.components.network.client

import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkTenantConfig

interface NetworkTenantConfigProviderType {

    val tenantConfig: NetworkTenantConfig?
}
