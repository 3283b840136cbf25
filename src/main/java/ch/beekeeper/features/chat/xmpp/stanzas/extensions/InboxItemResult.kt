/*
 * Carries one inbox query result: the query id, the unread count, a snippet of the latest message,
 * the chat's JIDs, timestamps and unread and mention markers; from finds it on a stanza.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.features.chat.xmpp.dto.SimpleUnreadMarkerDTO

import java.util.Date

import org.jivesoftware.smack.packet.Stanza
import org.jxmpp.jid.Jid

data class InboxItemResult(
    val queryId: String,
    val unreadMessageCount: Int,
    val snippetBody: String?,
    val snippetAttachment: FileAttachment?,
    val snippetIsDeleted: Boolean,
    val snippetEventMessage: EventMessage?,
    val snippetStanzaId: String?,
    val lastMessageStanzaId: String?,
    val isGroupChat: Boolean,
    val fromJid: Jid?,
    val toJid: Jid?,
    val stamp: Date?,
    val mutedUntil: Date?,
    val simpleUnreadMarker: SimpleUnreadMarkerDTO?,
    val snippetMentions: Mentions?,
    val lastCurrentUserMention: LastCurrentUserMention?
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "result"
        /**
         * Matches the conversation-update namespace except for its #conversation suffix, so the
         * two elements are also told apart by namespace.
         */
        const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0"

        fun from(stanza: Stanza): InboxItemResult? {
            return stanza.getExtensionElement(ELEMENT, NAMESPACE) as? InboxItemResult
        }
    }
}
