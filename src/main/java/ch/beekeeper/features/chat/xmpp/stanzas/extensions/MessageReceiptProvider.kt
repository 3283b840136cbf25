package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal object MessageReceiptProvider : ExtensionElementProvider<MessageReceipt>() {

    /**
     * Status is passed through unchecked; a missing attribute is read as an empty string.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?) =
        MessageReceipt(status = parser.getAttributeValue(ATTR_STATUS).orEmpty())

    private const val ATTR_STATUS = "status"
}
