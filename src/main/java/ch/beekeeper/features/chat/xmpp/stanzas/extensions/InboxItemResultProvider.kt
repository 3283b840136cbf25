/*
 * Turns an inbox result element into an InboxItemResult by reading two attributes from its start
 * tag, then pulling events until the element's own end tag. Recognised child elements (forwarded,
 * last, marker, mute, mention) each fill a local variable, and the result is assembled from those
 * variables once the loop ends. The forwarded subtree is handed to Smack's ForwardedProvider, and
 * the preview fields are taken from the message inside it. The last and mention children are read
 * by providers that only look at attributes, so the loop resumes from the same start tag.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.features.chat.extensions.getRetractedStanzaId
import ch.beekeeper.features.chat.utils.DateUtils
import ch.beekeeper.features.chat.xmpp.dto.SimpleUnreadMarkerDTO
import java.io.IOException
import java.util.Date
import javax.xml.namespace.QName
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.parsing.SmackParsingException
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParserException
import org.jivesoftware.smackx.forward.provider.ForwardedProvider
import org.jivesoftware.smackx.sid.element.StanzaIdElement
import org.jxmpp.jid.Jid

internal object InboxItemResultProvider : ExtensionElementProvider<InboxItemResult>() {

    private const val ATTR_ID = "id"
    private const val ATTR_MESSAGE_TIMESTAMP = "message-timestamp"
    private const val ATTR_QUERY_ID = "queryid"
    private const val ATTR_UNREAD = "unread"

    private const val TAG_FORWARDED = "forwarded"
    private const val TAG_LAST = "last"
    private const val TAG_MARKER = "marker"
    private const val TAG_MENTION = "mention"
    private const val TAG_MUTE = "mute"

    private val QNAME_FORWARDED_MESSAGE_BODY = QName("urn:xmpp:forward:0", "body")

    @Throws(XmlPullParserException::class, IOException::class, SmackParsingException::class)
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): InboxItemResult {
        // Read while the parser still sits on the start tag. A missing queryid makes the non-null
        // assertion at the end throw.
        val queryId = parser.getAttributeValue(ATTR_QUERY_ID)

        // A missing or non-numeric unread attribute counts as zero: "5" gives 5, while "abc" or an
        // absent attribute gives 0.
        @Suppress("SwallowedException")
        val unreadCount = parser.getAttributeValue(ATTR_UNREAD)?.toIntOrNull() ?: 0

        // Each value stays null or false when its child element is absent; if a child repeats, the
        // later occurrence overwrites the earlier one.
        var forwarderStanzaTimestamp: Date? = null
        var isGroupChat = false
        var fromJid: Jid? = null
        var toJid: Jid? = null
        var message: String? = null
        var attachment: FileAttachment? = null
        var eventMessage: EventMessage? = null
        var forwardedMessageId: String? = null
        var isRetracted = false
        var mentions: Mentions? = null
        var lastMessage: LastMessageForInboxItem? = null
        var lastCurrentUserMention: LastCurrentUserMention? = null
        var mutedUntil: Date? = null
        var marker: SimpleUnreadMarkerDTO? = null

        while (true) {
            val eventType = parser.next()
            when {
                (eventType === XmlPullParser.Event.START_ELEMENT) -> {
                    when (parser.name) {
                        TAG_FORWARDED -> {
                            // The call consumes the whole forwarded subtree, so the message's own
                            // children never reach the when branches below. The current depth is
                            // passed as that parse's starting depth.
                            val forwarded = ForwardedProvider.parseForwardedMessage(
                                parser, parser.depth, xmlEnvironment
                            )
                            // The stamp comes from the delay information carried inside the
                            // forwarded element, not from the inbox element itself.
                            forwarderStanzaTimestamp = forwarded.delayInformation.stamp
                            val forwardedMessage = forwarded.forwardedStanza
                            // Any message type other than groupchat, including chat, normal or
                            // none, leaves isGroupChat false.
                            isGroupChat = forwardedMessage.type === Message.Type.groupchat
                            fromJid = forwardedMessage.from
                            toJid = forwardedMessage.to

                            // Prefer the body in the forward namespace, fall back to the regular message body
                            message = (forwardedMessage.getExtension(QNAME_FORWARDED_MESSAGE_BODY) as? StandardExtensionElement)?.text

                            if (message == null) {
                                message = forwardedMessage.getExtensions(Message.Body::class.java)
                                    .firstOrNull()?.message
                            }

                            attachment = FileAttachment.from(forwardedMessage)
                            eventMessage = EventMessage.from(forwardedMessage)
                            // This reads the id from the forwarded message's stanza-id element; it
                            // is null when that element is missing.
                            forwardedMessageId = StanzaIdElement.getStanzaId(forwardedMessage)?.id
                            // A message counts as deleted when a retracted stanza id can be found
                            // on it.
                            isRetracted = forwardedMessage.getRetractedStanzaId() != null
                            mentions = Mentions.from(forwardedMessage)
                        }

                        TAG_LAST -> {
                            // Only the stanza-id attribute is read, so the parser is not advanced.
                            lastMessage = LastMessageForInboxItemProvider.parse(
                                parser, initialDepth, xmlEnvironment
                            )
                        }

                        TAG_MARKER -> {
                            // The marker's message-timestamp is parsed only when the attribute is
                            // present; otherwise it stays null.
                            val markerId = parser.getAttributeValue(ATTR_ID)
                            val messageTimestamp = parser.getAttributeValue(ATTR_MESSAGE_TIMESTAMP)
                                ?.let { DateUtils.parseXMPPDateSafely(it) }

                            marker = SimpleUnreadMarkerDTO(
                                messageId = markerId,
                                messageTimestamp = messageTimestamp,
                            )
                        }

                        // nextText moves the parser to this element's end tag. A body of " 0 " is
                        // trimmed to "0" and gives a null mutedUntil; any other text is parsed as
                        // an XMPP date.
                        TAG_MUTE -> {
                            // "0" means the chat is not muted
                            mutedUntil = parser.nextText().trim().takeIf { it != "0" }
                                ?.let { DateUtils.parseXMPPDateSafely(it) }
                        }

                        TAG_MENTION -> {
                            // Reads a single attribute and leaves the parser on the mention start
                            // tag.
                            lastCurrentUserMention = LastCurrentUserMentionProvider.parse(
                                parser, initialDepth, xmlEnvironment
                            )
                        }
                    }
                }

                eventType === XmlPullParser.Event.END_ELEMENT -> {
                    // Child end tags sit deeper than initialDepth, so only the inbox element's own
                    // end tag stops the loop.
                    if (parser.depth <= initialDepth) {
                        break
                    }
                }

                // Stops the loop on truncated input that never reaches the closing tag.
                eventType === XmlPullParser.Event.END_DOCUMENT -> break
                else -> continue
            }
        }

        // Whitespace-only bodies become an empty string rather than null.
        val trimmedMessage = message?.trim()

        // Of the last element, only its stanza id is kept.
        return InboxItemResult(
            queryId = queryId!!,
            unreadMessageCount = unreadCount,
            stamp = forwarderStanzaTimestamp,
            isGroupChat = isGroupChat,
            fromJid = fromJid,
            toJid = toJid,
            snippetBody = trimmedMessage,
            snippetAttachment = attachment,
            snippetEventMessage = eventMessage,
            snippetStanzaId = forwardedMessageId,
            snippetIsDeleted = isRetracted,
            snippetMentions = mentions,
            lastMessageStanzaId = lastMessage?.stanzaId,
            lastCurrentUserMention = lastCurrentUserMention,
            mutedUntil = mutedUntil,
            simpleUnreadMarker = marker,
        )
    }
}
