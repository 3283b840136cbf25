/*
 * Builds MessageHints from the hide-receipts attribute of a parsed element.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal object MessageHintsProvider : ExtensionElementProvider<MessageHints>() {

    /**
     * A missing or unparseable attribute means false.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?) =
        MessageHints(hideReceipts = parser.getBooleanAttribute(ATTR_HIDE_RECEIPTS) ?: false)

    /**
     * Strict parsing accepts only an exact lowercase "true" or "false". A value such as "TRUE" or
     * "1" yields null, which parse then turns into false.
     */
    private fun XmlPullParser.getBooleanAttribute(attributeName: String) = getAttributeValue(attributeName)?.toBooleanStrictOrNull()

    private const val ATTR_HIDE_RECEIPTS = "hide-receipts"
}
