/*
 * Describes a device registration from the given app id, token and device id, plus a fixed system
 * name and versions.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import android.os.Build
import com.google.gson.annotations.SerializedName

class DeviceDTO(
    @SerializedName("app_id")
    private val appId: String,
    private val token: String,
    @SerializedName("id")
    private val deviceId:String
) {

    private val system: String = "Android"

    /**
     * API level as text, e.g. 34 becomes "34".
     */
    private val version: String = Build.VERSION.SDK_INT.toString()

    @SerializedName("app_version")
    private val appVersion: String = "11.1.0b13"
}
