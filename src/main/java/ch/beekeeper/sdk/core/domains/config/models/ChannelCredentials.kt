/*
 * Holds a channel name with a Base64 key that is decoded to bytes again on every read of key.
 */
package ch.beekeeper.sdk.core.domains.config.models

import android.util.Base64

data class ChannelCredentials(
    val channelName: String = "",
    val encodedKey: String = "",
) {
    val key get() = Base64.decode(encodedKey, Base64.DEFAULT)
}
