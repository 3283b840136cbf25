package ch.beekeeper.features.chat.xmpp.dto

import com.google.gson.JsonObject

/**
 * A state a bot or integration puts a chat in, e.g. "disable_input" or "progress" with its data.
 */
data class ChatStateAddon(
    val type: String,
    val data: JsonObject = JsonObject(),
)
