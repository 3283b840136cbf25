/*
 * Reads the status attribute of a marked element as its read flag.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal object MessageMarkedAsReadProvider : ExtensionElementProvider<MessageMarkedAsRead>() {

    /**
     * Only a case-insensitive "true" gives true, so "True" counts. A missing attribute or any
     * other value gives false.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?) =
        MessageMarkedAsRead(isMarkedAsRead = parser.getAttributeValue(ATTR_STATUS).toBoolean())

    private const val ATTR_STATUS = "status"
}
