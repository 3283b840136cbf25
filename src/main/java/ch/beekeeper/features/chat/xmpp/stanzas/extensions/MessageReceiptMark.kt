/*
 * Represents a mark element that points at a stanza id, with an optional sender and status. A
 * stanza may carry several marks, and from returns them as a list.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jxmpp.jid.Jid

internal class MessageReceiptMark(
    val stanzaId: String,
    val from: Jid? = null,
    val status: String? = null,
) : BaseExtensionElement(
    element = ELEMENT,
    namespace = NAMESPACE,
) {

    /**
     * Produces an empty element such as <mark xmlns="bkpr:xmpp:markers:0" stanza-id="..."/>. The
     * from attribute is added only when set, and status is not written.
     */
    override fun toXML(enclosingNamespace: XmlEnvironment?) = with(XmlStringBuilder(this)) {
        attribute(ATTR_STANZA_ID, stanzaId)
        from?.let { attribute(ATTR_FROM, it) }
        closeEmptyElement()
    }

    companion object {

        const val ELEMENT = "mark"
        const val NAMESPACE = "bkpr:xmpp:markers:0"

        const val ATTR_FROM = "from"
        const val ATTR_STANZA_ID = "stanza-id"
        const val ATTR_STATUS = "status"

        /**
         * Gives an empty list when the stanza has no mark elements.
         */
        fun from(stanza: Stanza): List<MessageReceiptMark> =
            stanza.getExtensions(ELEMENT, NAMESPACE).filterIsInstance<MessageReceiptMark>()
    }
}
