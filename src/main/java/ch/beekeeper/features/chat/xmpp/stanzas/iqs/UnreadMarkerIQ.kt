/*
 * Asks the smart-markers service where the user's read position stands in one chat, and parses the
 * reply. UnreadMarkerIQ sends a get with the chat in the peer attribute. The result provider scans
 * the reply for marker elements and takes each marker's id and timestamp. When no marker arrives,
 * both values stay null.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import ch.beekeeper.features.chat.utils.DateUtils
import java.util.Date
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jxmpp.jid.Jid

/**
 * Asks for the last message the user marked as displayed in the chat [toJid].
 */
class UnreadMarkerIQ(private val toJid: Jid) : IQ(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "query"
        const val NAMESPACE = "esl:xmpp:smart-markers:0"
        private const val ATTR_PEER = "peer"
    }

    init {
        type = Type.get
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        // The chat is named in the peer attribute rather than in the stanza's to address, which
        // this class leaves unset.
        xml.attribute(ATTR_PEER, toJid)
        xml.setEmptyElement()
        return xml
    }
}

/**
 * Both values are null when the user has not read any message of the chat yet.
 */
class UnreadMarkerIQResult(
    val lastReadMessageStanzaId: String?,
    val lastReadMessageTimestamp: Date?,
) : BaseIQResult(UnreadMarkerIQ.ELEMENT, UnreadMarkerIQ.NAMESPACE)

object UnreadMarkerIQResultProvider : IQProvider<UnreadMarkerIQResult>() {

    private const val TAG_MARKER = "marker"
    private const val ATTR_ID = "id"
    private const val ATTR_TIMESTAMP = "timestamp"

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): UnreadMarkerIQResult {
        var stanzaId: String? = null
        var timestamp: Date? = null
        while (true) {
            when (parser.next()) {
                // Each marker start tag overwrites both values, so with several markers the last
                // one wins; other elements are ignored.
                XmlPullParser.Event.START_ELEMENT -> if (parser.name == TAG_MARKER) {
                    stanzaId = parser.getAttributeValue(ATTR_ID)
                    // A missing timestamp attribute gives null without calling the date parser;
                    // otherwise the value is whatever parseXMPPDateSafely returns.
                    timestamp = parser.getAttributeValue(ATTR_TIMESTAMP)?.let { DateUtils.parseXMPPDateSafely(it) }
                }
                // Ends at the closing tag of the element handed to the provider; closing tags of
                // nested elements sit deeper and are skipped.
                XmlPullParser.Event.END_ELEMENT -> if (parser.depth <= initialDepth) break
                XmlPullParser.Event.END_DOCUMENT -> break
                else -> Unit
            }
        }
        // Both values are still null here when the reply held no marker element.
        return UnreadMarkerIQResult(stanzaId, timestamp)
    }
}
