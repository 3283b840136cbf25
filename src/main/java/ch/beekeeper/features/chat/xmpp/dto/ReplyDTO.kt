package ch.beekeeper.features.chat.xmpp.dto

data class ReplyDTO(
    val stanzaId: String,
    val sender: JID,
)
