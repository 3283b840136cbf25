/*
 * Builds a LastCurrentUserMention from the timestamp attribute only. It leaves the parser on the
 * start tag, and InboxItemResultProvider's loop continues from there.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.features.chat.utils.DateUtils
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

object LastCurrentUserMentionProvider : ExtensionElementProvider<LastCurrentUserMention>() {

    private const val ATTR_TIMESTAMP = "timestamp"

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): LastCurrentUserMention {
        // The raw attribute, which may be null, goes straight to parseXMPPDateSafely.
        val timestamp = DateUtils.parseXMPPDateSafely(parser.getAttributeValue(ATTR_TIMESTAMP))
        return LastCurrentUserMention(
            timestamp = timestamp
        )
    }
}
