package ch.beekeeper.features.chat.xmpp.dto

data class MessageReceiptStateUpdate(
    val stanzaId: String,
    val state: MessageReceiptStateDTO,
)
