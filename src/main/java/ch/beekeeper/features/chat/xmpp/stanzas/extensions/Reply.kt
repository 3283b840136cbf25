/*
 * Models a reply reference that names the replied-to JID and message id. It is written as an empty
 * element and read back from a stanza by name and namespace.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jxmpp.jid.Jid

internal data class Reply(val to: Jid, val id: String) : BaseExtensionElement(
    element = ELEMENT,
    namespace = NAMESPACE,
) {

    override fun toXML(enclosingNamespace: XmlEnvironment?) = with(XmlStringBuilder(this)) {
        // The attribute names come from ReplyProvider, so writing and parsing use the same names.
        attribute(ReplyProvider.ATTR_TO, to.toString())
        attribute(ReplyProvider.ATTR_ID, id)
        closeEmptyElement()
    }

    companion object {

        const val ELEMENT = "reply"
        const val NAMESPACE = "urn:xmpp:reply:0"

        fun from(stanza: Stanza) = stanza.getExtensionElement(ELEMENT, NAMESPACE) as? Reply
    }
}
