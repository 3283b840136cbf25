/*
 * Carries a channel name and its Base64-encoded key as read from JSON.
 */
package ch.beekeeper.sdk.core.domains.config.dto

import android.util.Base64
import com.google.gson.annotations.SerializedName

data class ChannelCredentialsDTO(

    @SerializedName(value = "channel")
    val channelName: String = "",

    @SerializedName(value = "key")
    val encodedKey: String = ""
) {
    /**
     * Decodes encodedKey again on every access and returns a new array each time.
     */
    val key: ByteArray
        get() = Base64.decode(encodedKey, Base64.DEFAULT)
}
