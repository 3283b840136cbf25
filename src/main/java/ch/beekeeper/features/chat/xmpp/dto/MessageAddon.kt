/*
 * Pairs an addon type string with JSON data, an empty object by default.
 */
package ch.beekeeper.features.chat.xmpp.dto

import com.google.gson.JsonObject

data class MessageAddon(
    val type: String,
    val data: JsonObject = JsonObject(),
)
