/*
 * Parses the server's unread-count push into an UnreadCount, and lets callers read it off a
 * received stanza. The provider never fails on a bad count; it falls back to zero instead.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * Pushed by the server when the number of unread messages (the red dot) changes.
 */
internal class UnreadCount(val count: Long) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "unread-count"
        const val NAMESPACE = "urn:bkpr:red-dot"
        const val ATTR_COUNT = "count"

        /**
         * Null when the stanza carries no unread-count element or it was parsed as another type.
         */
        fun from(stanza: Stanza) = stanza.getExtensionElement(ELEMENT, NAMESPACE) as? UnreadCount
    }
}

internal object UnreadCountProvider : ExtensionElementProvider<UnreadCount>() {
    /**
     * A missing or non-integer count becomes 0: "7" gives 7, while "abc" or "12.5" fail
     * toLongOrNull and give 0.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?) =
        UnreadCount(parser.getAttributeValue(UnreadCount.ATTR_COUNT)?.toLongOrNull() ?: 0)
}
