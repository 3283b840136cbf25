/*
 * Holds the client configuration from JSON. Every part may be null and defaults to null, so
 * missing keys stay null. tenant and userTrackingPropertiesFromAPI are kept as raw JSON.
 */
package ch.beekeeper.sdk.core.domains.config.dto

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ClientConfigDTO(
    val user: UserDTO? = null,

    @SerializedName(value = "enc_channel")
    val channelCredentials: ChannelCredentialsDTO? = null,

    @SerializedName(value = "xmpp")
    val xmppConfig: XMPPConfigDTO? = null,

    val tenant: JsonElement? = null,

    @SerializedName(value = "user_tracking_properties")
    val userTrackingPropertiesFromAPI: JsonArray? = null
)
