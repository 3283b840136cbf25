/*
 * Creates a LastMessageForInboxItem from the stanza-id attribute and does not advance the parser.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

object LastMessageForInboxItemProvider : ExtensionElementProvider<LastMessageForInboxItem>() {

    private const val ATTR_STANZA_ID = "stanza-id"

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): LastMessageForInboxItem {
        // stanzaId is null when the attribute is missing.
        return LastMessageForInboxItem(
            stanzaId = parser.getAttributeValue(ATTR_STANZA_ID)
        )
    }
}
