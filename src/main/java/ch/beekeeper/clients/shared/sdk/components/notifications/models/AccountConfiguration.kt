/*
 * Pairs a user ID with the tenant network configuration for that user's account.
 */
package ch.beekeeper.clients.shared.sdk.components.notifications.models

import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkTenantConfig

data class AccountConfiguration(val userID: String, val networkTenantConfig: NetworkTenantConfig)
