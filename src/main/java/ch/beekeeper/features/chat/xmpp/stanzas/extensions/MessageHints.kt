/*
 * Holds the hide-receipts flag of a message-hints element, which is read back from a stanza by
 * element name and namespace.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza

internal class MessageHints(val hideReceipts: Boolean) : BaseExtensionElement(
    element = ELEMENT,
    namespace = NAMESPACE,
) {

    companion object {

        const val ELEMENT = "message-hints"
        const val NAMESPACE = "bkpr:xmpp:message-hints:0"

        /**
         * Null when the stanza carries no such element.
         */
        fun from(stanza: Stanza) = stanza.getExtensionElement(ELEMENT, NAMESPACE) as? MessageHints
    }
}
