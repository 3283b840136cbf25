/*
 * Builds an InboxSnippet from four attributes without moving the parser past the start tag.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal object InboxSnippetProvider : ExtensionElementProvider<InboxSnippet>() {

    private const val ATTR_UNARCHIVE = "unarchive"
    private const val ATTR_UPDATE_TIMESTAMP = "update_timestamp"
    private const val ATTR_INCR_UNREAD_COUNT = "incr_unread_count"
    private const val ATTR_UPDATE_CONTENT = "update_content"

    /**
     * Each flag defaults to true. A flag is false only when its attribute is exactly "false". For
     * example, incr_unread_count="FALSE" or a missing attribute both give true.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?) = InboxSnippet(
        unarchive = parser.getBooleanAttribute(ATTR_UNARCHIVE) ?: true,
        updateTimestamp = parser.getBooleanAttribute(ATTR_UPDATE_TIMESTAMP) ?: true,
        incrementUnreadCount = parser.getBooleanAttribute(ATTR_INCR_UNREAD_COUNT) ?: true,
        updateContent = parser.getBooleanAttribute(ATTR_UPDATE_CONTENT) ?: true
    )

    /**
     * The strict, case-sensitive conversion returns null for anything other than "true" or
     * "false".
     */
    private fun XmlPullParser.getBooleanAttribute(attributeName: String): Boolean? {
        return getAttributeValue(attributeName)?.toBooleanStrictOrNull()
    }
}
