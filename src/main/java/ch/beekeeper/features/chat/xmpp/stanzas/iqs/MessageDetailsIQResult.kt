/*
 * Reads a message-details IQ reply into two lists of receipts, one for readers and one for
 * non-readers. The parse loop walks the child elements in order. A read or unread start tag picks
 * which list the following user tags go to, and each user tag adds one ReceiptDTO. The loop ends
 * at the closing tag of the element the provider was handed, or at the end of the stream.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import ch.beekeeper.features.chat.utils.DateUtils
import ch.beekeeper.features.chat.xmpp.dto.MessageDetailsDTO.ReceiptDTO
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jxmpp.jid.impl.JidCreate

/**
 * The users who read a message and those who have not read it yet.
 */
class MessageDetailsIQResult(
    val readList: List<ReceiptDTO>,
    val unreadList: List<ReceiptDTO>,
) : BaseIQResult(MessageDetailsIQ.ELEMENT, MessageDetailsIQ.NAMESPACE)

object MessageDetailsIQResultProvider : IQProvider<MessageDetailsIQResult>() {

    private const val TAG_READ = "read"
    private const val TAG_UNREAD = "unread"
    private const val TAG_USER = "user"
    private const val ATTR_JID = "jid"
    private const val ATTR_TIMESTAMP = "timestamp"

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): MessageDetailsIQResult {
        val read = mutableListOf<ReceiptDTO>()
        val unread = mutableListOf<ReceiptDTO>()
        // Stays null until a read or unread tag is seen, so user elements outside both groups are
        // silently dropped.
        var current: MutableList<ReceiptDTO>? = null
        while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> when (parser.name) {
                    TAG_READ -> current = read
                    TAG_UNREAD -> current = unread
                    // A missing jid or timestamp attribute leaves that field null, while a
                    // malformed jid makes JidCreate.from throw and aborts the whole parse.
                    TAG_USER -> current?.add(
                        ReceiptDTO(
                            timestamp = parser.getAttributeValue(ATTR_TIMESTAMP)?.let { DateUtils.parseXMPPDateSafely(it) },
                            userJid = parser.getAttributeValue(ATTR_JID)?.let { JidCreate.from(it) },
                        )
                    )
                }
                // For a query opened at depth d, </user> closes at d+2 and </read> at d+1, so
                // those are skipped; </query> at d ends the loop.
                XmlPullParser.Event.END_ELEMENT -> if (parser.depth <= initialDepth) break
                // Without this, a truncated stream would keep returning END_DOCUMENT and the loop
                // would never exit.
                XmlPullParser.Event.END_DOCUMENT -> break
                else -> Unit
            }
        }
        return MessageDetailsIQResult(read, unread)
    }
}
