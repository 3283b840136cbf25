/*
 * Carries the read flag of a marked element in the bkpr:xmpp:markers:0 namespace. The receipt and
 * mark elements share that namespace and are told apart by element name.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza

internal data class MessageMarkedAsRead(val isMarkedAsRead: Boolean) : BaseExtensionElement(
    element = ELEMENT,
    namespace = NAMESPACE,
) {

    companion object {

        const val ELEMENT = "marked"
        const val NAMESPACE = "bkpr:xmpp:markers:0"

        fun from(stanza: Stanza) = stanza.getExtensionElement(ELEMENT, NAMESPACE) as? MessageMarkedAsRead
    }
}
