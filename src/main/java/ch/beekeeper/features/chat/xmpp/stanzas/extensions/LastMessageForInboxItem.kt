/*
 * Holds the stanza id of an inbox item's last message in a hidden namespace. `from` returns null
 * when the stanza has no such element.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza

data class LastMessageForInboxItem(
    val stanzaId: String?
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "last"
        const val NAMESPACE = "urn:bkpr:xmpp:hidden"

        fun from(stanza: Stanza): LastMessageForInboxItem? {
            return stanza.getExtensionElement(ELEMENT, NAMESPACE) as? LastMessageForInboxItem
        }
    }
}
