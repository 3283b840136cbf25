/*
 * Parses the server's stanza-ack element into a StanzaAck that holds the echoed client id, and
 * lets callers pick that ack off a received stanza. StanzaAckProvider and from() share ELEMENT and
 * NAMESPACE, so both sides match the same element.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * The server's acknowledgement of a stored message; [id] is the id the client gave the message.
 */
internal class StanzaAck(val id: String?) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "stanza-ack"
        const val NAMESPACE = "urn:bkpr:xmpp:stanza-ack:0"
        const val ATTR_ID = "id"

        /**
         * Safe cast, so this gives null both when the element is absent and when it was parsed as
         * some other extension type.
         */
        fun from(stanza: Stanza) = stanza.getExtensionElement(ELEMENT, NAMESPACE) as? StanzaAck
    }
}

internal object StanzaAckProvider : ExtensionElementProvider<StanzaAck>() {
    /**
     * Only the start tag's attribute is read; a missing id attribute gives an ack whose id is
     * null.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?) =
        StanzaAck(parser.getAttributeValue(StanzaAck.ATTR_ID))
}
