/*
 * Parses a reply element's to and id attributes into a Reply, and owns the attribute names that
 * Reply uses when writing.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jxmpp.jid.impl.JidCreate

internal object ReplyProvider : ExtensionElementProvider<Reply>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?) = Reply(
        to = JidCreate.entityBareFrom(parser.getAttributeValue(ATTR_TO)),
        id = parser.getAttributeValue(ATTR_ID),
    )

    const val ATTR_TO = "to"
    const val ATTR_ID = "id"
}
