/*
 * Carries only the app id, serialized as app_id.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

data class UnregisterPushDTO(
    @SerializedName("app_id")
    val appId: String
)
