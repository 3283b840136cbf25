/*
 * Gathers SDK, device and tenant details into private fields whose JSON keys come from their
 * SerializedName or field names. Every value is read once, while the object is built, so later
 * changes to the device, clock or config are not reflected.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import android.os.Build
import ch.beekeeper.sdk.core.domains.config.models.TenantConfig
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.DeviceInfo
import com.google.gson.annotations.SerializedName

class AppDetails(
    private val username: String,
    config: TenantConfig,
    clock: Clock
) {

    @SerializedName("beekeeper_sdk")
    private val beekeeperSDK: String = "11.1.0b13"

    private val os: String = DeviceInfo.systemVersion

    @SerializedName("os_family")
    private val osFamily = "Android"

    @SerializedName("android_sdk")
    private val androidSdk = Build.VERSION.SDK_INT

    private val hardware: String = DeviceInfo.name

    private val language: String = DeviceInfo.language

    /**
     * Taken from the clock at construction, so it marks when the object was built.
     */
    private val timestamp: Long = clock.time()

    private val tenant: String = config.general.url

    private val name = config.general.name
}
