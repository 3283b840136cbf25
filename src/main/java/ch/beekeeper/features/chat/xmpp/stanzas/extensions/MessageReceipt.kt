/*
 * Holds the status string of a receipt element, found on a stanza by element name and namespace.
 * from returns null when nothing matches.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza

internal data class MessageReceipt(val status: String) : BaseExtensionElement(
    element = ELEMENT,
    namespace = NAMESPACE,
) {

    companion object {

        const val ELEMENT = "receipt"
        const val NAMESPACE = "bkpr:xmpp:markers:0"

        fun from(stanza: Stanza) = stanza.getExtensionElement(ELEMENT, NAMESPACE) as? MessageReceipt
    }
}
