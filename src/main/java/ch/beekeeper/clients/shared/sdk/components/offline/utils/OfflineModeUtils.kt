/*
 * Builds an offline-mode request URL, throwing when the tenant configuration is missing or
 * invalid.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.utils

import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkTenantConfig
import ch.beekeeper.clients.shared.sdk.utils.urls.appendUrlPath
import ch.beekeeper.clients.shared.sdk.utils.urls.isAbsoluteUrl
import io.ktor.http.Url

internal object OfflineModeUtils {

    @Throws(IllegalStateException::class)
    fun constructUrl(tenantConfig: NetworkTenantConfig?, endpoint: String): Url =
        when {
            // A null config fails here too, because null?.isValid is null rather than true; this
            // lets later branches use tenantConfig as non-null.
            tenantConfig?.isValid != true -> {
                throw IllegalStateException("Invalid network configuration")
            }
            // Absolute endpoints ignore the tenant URL but still need a valid config.
            endpoint.isAbsoluteUrl() -> Url(
                urlString = endpoint
            )
            else -> Url(
                urlString = tenantConfig.tenantUrl.appendUrlPath(endpoint)
            )
        }
}
