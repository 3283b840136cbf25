package ch.beekeeper.sdk.core.utils

import android.content.Context
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkDeviceConfig
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkTenantConfig
import ch.beekeeper.sdk.core.authentication.model.ApiCredentials

object NetworkHelper {

    /**
     * The language is passed as a lambda, so it is read each time it is needed rather than fixed
     * when the config is built.
     */
    fun buildDeviceConfig(context: Context): NetworkDeviceConfig {
        return NetworkDeviceConfig(
            userAgent = SystemUtils.getUserAgent(),
            deviceName = SystemUtils.getDeviceName(),
            deviceLanguage = { DeviceInfo.language },
            apiClientId = context.packageName,
            apiSdkName = SystemUtils.getSdkPlatform(),
            apiSdkVersion = "11.1.0b13"
        )
    }

    /**
     * A null URL from BeekeeperUrls becomes an empty string instead of failing here.
     */
    fun buildTenantConfig(apiCredentials: ApiCredentials): NetworkTenantConfig {
        return NetworkTenantConfig(
            tenantUrl = BeekeeperUrls.makeTenantUrl(
                tenantName = apiCredentials.domainName,
                isSecural = apiCredentials.https
            ).orEmpty(),
            apiUrl = BeekeeperUrls.makeApiUrl(
                tenantName = apiCredentials.domainName,
                isSecural = apiCredentials.https
            ).orEmpty(),
            apiToken = apiCredentials.token
        )
    }
}
