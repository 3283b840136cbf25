// Stands in for the Stream Video SDK's models (not served): user, push device and call id.
package io.getstream.video.android.model

data class User(val id: String, val name: String? = null, val image: String? = null)

data class Device(val id: String, val pushProvider: String, val pushProviderName: String? = null)

data class StreamCallId(val type: String, val id: String) {
    val cid: String get() = "$type:$id"

    companion object {
        fun fromCallCid(cid: String): StreamCallId {
            val parts = cid.split(":", limit = 2)
            require(parts.size == 2) { "Invalid call cid: $cid" }
            return StreamCallId(parts[0], parts[1])
        }
    }
}
