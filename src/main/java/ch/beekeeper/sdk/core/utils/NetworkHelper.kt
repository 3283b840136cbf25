/*
 * Builds the device-level and tenant-level settings for the network client, from system
 * information and from stored API credentials.
 */
package ch.beekeeper.sdk.core.utils

import android.content.Context
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkDeviceConfig
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkTenantConfig
import ch.beekeeper.sdk.core.authentication.model.ApiCredentials

object NetworkHelper {

    fun buildDeviceConfig(context: Context): NetworkDeviceConfig {
        // The language is read through a lambda, so each call sees the current device language
        // rather than the one at build time.
        return NetworkDeviceConfig(
            userAgent = SystemUtils.userAgent,
            deviceName = SystemUtils.deviceName,
            languageProvider = { DeviceInfo.language },
            sdkBundleId = context.packageName,
            sdkPlatform = SystemUtils.sdkPlatform,
            sdkVersion = "11.1.0b13"
        )
    }

    fun buildTenantConfig(apiCredentials: ApiCredentials): NetworkTenantConfig {
        // Both the tenant URL and the API URL are built from the same domain name and https flag,
        // and a null from either builder becomes an empty string.
        return NetworkTenantConfig(
            tenantUrl = BeekeeperUrls.makeTenantUrl(
                domainName = apiCredentials.domainName,
                enforceHttps = apiCredentials.https
            ).orEmpty(),
            baseApiUrl = BeekeeperUrls.makeApiUrl(
                domainName = apiCredentials.domainName,
                enforceHttps = apiCredentials.https
            ).orEmpty(),
            authToken = apiCredentials.token
        )
    }
}
