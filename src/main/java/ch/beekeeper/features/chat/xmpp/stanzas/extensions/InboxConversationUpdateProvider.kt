/*
 * Builds an InboxConversationUpdate from the element the parser stands on. It reads the jid
 * attribute first, then walks the child elements until the element closes, picking up archive,
 * mute and read. Children that are absent keep their defaults: false, not muted and false.
 * Children with other names are passed over.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.features.chat.utils.DateUtils

import java.util.Date

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate

object InboxConversationUpdateProvider : ExtensionElementProvider<InboxConversationUpdate>() {

    private const val ATTR_JID = "jid"

    private const val TAG_ARCHIVE = "archive"
    private const val TAG_MUTE = "mute"
    private const val TAG_READ = "read"

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): InboxConversationUpdate {
        // Must run before parser.next() moves off the start tag; a value that is not a bare entity
        // JID makes entityBareFrom throw, so the whole element fails to parse.
        val jid : Jid = JidCreate.entityBareFrom(parser.getAttributeValue(ATTR_JID))

        var archive = false
        var mute: Date? = null
        var read = false
        loop@ while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> {
                    when (parser.name ?: continue@loop) {
                        TAG_ARCHIVE -> {
                            // toBoolean is true only for "true" in any letter case, so "1" or any
                            // other text reads as false.
                            archive = parser.nextText().trim().toBoolean()
                        }
                        TAG_MUTE -> {
                            // A value of "0" means the conversation is not muted
                            val muteValue = parser.nextText().trim().takeIf { it != "0" }
                            mute = if (muteValue != null) {
                                DateUtils.parseXMPPDateSafely(muteValue)
                            } else {
                                null
                            }
                        }
                        TAG_READ -> {
                            read = parser.nextText().trim().toBoolean()
                        }
                    }
                }
                XmlPullParser.Event.END_ELEMENT -> {
                    // Only the closing tag of this element itself ends the loop, because closing
                    // tags of children sit deeper than initialDepth.
                    if (parser.depth <= initialDepth) {
                        break@loop
                    }
                }
                // Ends the loop on truncated input instead of reading past the end.
                XmlPullParser.Event.END_DOCUMENT -> break@loop
                else -> continue@loop
            }
        }

        return InboxConversationUpdate(
            jid,
            archive,
            mute,
            read
        )
    }

}
