package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.extensions.toJID
import ch.beekeeper.features.chat.xmpp.dto.JID
import org.jxmpp.jid.Jid

/**
 * Utility object responsible for extracting and resolving JIDs (Jabber IDs)
 * from message stanzas in a group or one-on-one chat context.
 */
internal object JIDUtil {

    /**
     * Returns a recipient only for one-on-one chats with a known "to". Group chats always give
     * null.
     */
    fun getRecipientJID(
        isGroupChat: Boolean,
        to: Jid?,
    ) = if (!isGroupChat && to != null) to.toJID() else null

    /**
     * Extracts the sender JID depending on whether it's a group chat.
     *
     * @param isGroupChat Indicates if the message is part of a group chat.
     * @param from The "from" JID of the stanza.
     * @return A [JID] or null if it can't be extracted.
     */
    fun getSenderJID(
        isGroupChat: Boolean,
        from: Jid?,
    ): JID? {
        return if (isGroupChat) {
            // In a group chat the sender is read from the resource part of "from". A bare "from"
            // gives null.
            from?.resourceOrNull?.let { JID(it.toString()) }
        } else {
            from?.toJID()
        }
    }

    /**
     * Group chats use the "from" JID itself as the chat. One-on-one chats give null.
     */
    fun getGroupChatJID(
        isGroupChat: Boolean,
        from: Jid?,
    ) = if (isGroupChat && from != null) {
        from.toJID()
    } else {
        null
    }

    /**
     * Determines the chat JID based on available sender, recipient, and group info.
     * Resolves priority: groupChat > sender (unless it is the current user) > recipient.
     */
    fun getChatJID(
        sender: JID?,
        recipient: JID?,
        groupChat: JID?,
        currentUserJID: JID?,
    ) = groupChat
        ?: (sender?.let { sender != currentUserJID }.takeIf { it ?: true })?.let { sender }
        ?: recipient
}
