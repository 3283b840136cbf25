package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import javax.xml.namespace.QName
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * The rich text (HTML) body of a chat message.
 */
internal class RtfBody(val text: String) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence = XmlStringBuilder(this).apply {
        rightAngleBracket()
        escape(text)
        closeElement(ELEMENT)
    }

    companion object {
        const val ELEMENT = "body"
        const val NAMESPACE = "urn:xmpp:forward:0"
        val QNAME = QName(NAMESPACE, ELEMENT)
    }
}

/**
 * The rich text body (as parsed from the wire, or as added to a message sent from here), or the plain body when the
 * message has none.
 */
internal val Message.rtfBody: String?
    get() = when (val rtf = getExtension(RtfBody.QNAME)) {
        is RtfBody -> rtf.text
        is StandardExtensionElement -> rtf.text
        else -> body
    }
