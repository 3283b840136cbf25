/*
 * Reads the archive, mute and read children of an inbox conversation query into an
 * InboxConversationStateIQResult. Parsing starts from defaults of false, null and false, and each
 * value is overwritten as its child appears, so absent children keep the default.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import ch.beekeeper.features.chat.utils.DateUtils
import java.util.Date
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.xml.XmlPullParser

object InboxConversationStateIQResultProvider : IQProvider<InboxConversationStateIQResult>() {

    private const val TAG_ARCHIVE = "archive"
    private const val TAG_MUTE = "mute"
    private const val TAG_READ = "read"

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): InboxConversationStateIQResult {
        var archived = false
        var read = false
        var mutedUntil: Date? = null

        while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> {
                    when (parser.name) {
                        // nextText reads the element's text; true in any letter case means
                        // archived, and anything else means not archived.
                        TAG_ARCHIVE -> archived = parser.nextText()?.trim()?.toBoolean() ?: false
                        // A mute value of 0 stays null; any other trimmed text goes to
                        // DateUtils.parseXMPPDateSafely, and its result is stored as returned.
                        TAG_MUTE -> mutedUntil = parser.nextText()
                            ?.trim()
                            ?.takeIf { it != "0" } // "0" means not muted
                            ?.let { DateUtils.parseXMPPDateSafely(it) }
                        TAG_READ -> read = parser.nextText()?.trim()?.toBoolean() ?: false
                    }
                }

                // Returns at the first end tag at or above initialDepth, which closes the query;
                // end tags of children are deeper.
                XmlPullParser.Event.END_ELEMENT ->
                    if (parser.depth <= initialDepth) {
                        return InboxConversationStateIQResult(archived, mutedUntil, read)
                    }

                // If the input ends before the query closes, the values gathered so far are
                // returned.
                XmlPullParser.Event.END_DOCUMENT ->
                    return InboxConversationStateIQResult(archived, mutedUntil, read)

                else -> {
                    // Safe to ignore.
                }
            }
        }
    }
}
