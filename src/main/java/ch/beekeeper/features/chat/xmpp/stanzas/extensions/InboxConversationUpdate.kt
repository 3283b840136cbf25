/*
 * Holds one inbox conversation update for a bare JID (archived flag, mute end date or null when
 * not muted, read flag); from finds it on a stanza by element name and namespace.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import java.util.Date

import org.jivesoftware.smack.packet.Stanza
import org.jxmpp.jid.Jid

class InboxConversationUpdate (
    val jid : Jid,
    val archive: Boolean,
    val mute: Date?,
    val read: Boolean
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "x"
        const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0#conversation"

        fun from(stanza: Stanza): InboxConversationUpdate? {
            // Returns null when the stanza has no such element or it was parsed into another type.
            return stanza.getExtensionElement(ELEMENT, NAMESPACE) as? InboxConversationUpdate
        }
    }

}
