package ch.beekeeper.features.chat.xmpp.dto

/**
 * A message to send; [queryId] becomes its stanza id, so a retry sends the same id again.
 */
data class OutgoingMessage(
    val queryId: String?,
    val body: String? = null,
    val reply: ReplyDTO? = null,
    val attachment: Attachment? = null,
    val chatStateAddons: List<ChatStateAddon>? = null,
    val messageAddons: List<MessageAddon>? = null,
    val mentions: MentionsDTO? = null,
) {
    /**
     * A message without text or file is only stored by the server when asked to.
     */
    val needsStoreHint: Boolean
        get() = body.isNullOrEmpty() && attachment == null && messageAddons != null

    /**
     * A stored message is acknowledged by the server with its stanza id; others are just sent.
     */
    val shouldBeStored: Boolean
        get() = !body.isNullOrEmpty() || attachment != null || needsStoreHint
}
