/*
 * Builds a MessageReceiptMark from a mark element's attributes and leaves from unset.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal object MessageReceiptMarkProvider : ExtensionElementProvider<MessageReceiptMark>() {

    /**
     * A missing stanza-id becomes an empty string, so the non-null field always has a value. A
     * missing status stays null.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?) =
        MessageReceiptMark(
            stanzaId = parser.getAttributeValue(MessageReceiptMark.ATTR_STANZA_ID).orEmpty(),
            status = parser.getAttributeValue(MessageReceiptMark.ATTR_STATUS),
        )
}
