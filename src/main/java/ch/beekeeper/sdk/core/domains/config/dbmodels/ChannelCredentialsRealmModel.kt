package ch.beekeeper.sdk.core.domains.config.dbmodels

import android.util.Base64

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Contains the credentials for a channel
 */
open class ChannelCredentialsRealmModel(
    @SerializedName("channel")
    var channelName: String = "",
    @SerializedName("key")
    var encodedKey: String = "",
) : RealmObject() {

    // Decoded on every access from the stored Base64 string
    val key: ByteArray
        get() = Base64.decode(encodedKey, Base64.DEFAULT)
}
