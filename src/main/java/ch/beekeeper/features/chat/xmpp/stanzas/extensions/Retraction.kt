package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * Payload of the apply-to element that asks the server to retract the referenced message.
 */
internal class Retraction : BaseExtensionElement(ELEMENT, Retracted.NAMESPACE) {

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence = XmlStringBuilder(this).closeEmptyElement()

    companion object {
        const val ELEMENT = "retract"
    }
}
