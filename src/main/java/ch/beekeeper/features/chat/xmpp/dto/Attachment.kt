package ch.beekeeper.features.chat.xmpp.dto

import com.google.gson.JsonElement

/**
 * The file attachment payload of an outgoing message.
 */
data class Attachment(val payload: JsonElement)
