package ch.beekeeper.features.chat.data.models

import ch.beekeeper.sdk.core.utils.gson.GsonUtil

/**
 * The message a message replies to.
 */
data class Reply(
    val stanzaId: String,
    val senderUserId: String,
) {

    fun serialize(): String = GsonUtil.gson.toJson(this)

    companion object {
        fun deserialize(serialized: String?): Reply? =
            serialized?.let { GsonUtil.gson.fromJson(it, Reply::class.java) }
    }
}
