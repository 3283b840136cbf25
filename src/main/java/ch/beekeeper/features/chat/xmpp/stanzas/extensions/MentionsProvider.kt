/*
 * Turns a mentions element into a Mentions value. It walks parser events until the element closes
 * and adds a user for each nested user element that carries an id.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jxmpp.jid.impl.JidCreate

internal object MentionsProvider : ExtensionElementProvider<Mentions>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): Mentions {
        // A linked set keeps mentions in document order and drops any entry equal to one already
        // added.
        val users = linkedSetOf<Mentions.User>()
        while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> {
                    if (parser.name == "user") {
                        val userId = parser.getAttributeValue("id")
                        // A missing or malformed jid becomes null instead of failing the whole
                        // parse, so the user is still kept with only its id.
                        val userJid = runCatching { JidCreate.entityBareFrom(parser.getAttributeValue("jid")) }.getOrNull()
                        // Entries whose id is missing or rejected by takeUnlessEmpty are skipped.
                        if (userId != null && userId.takeUnlessEmpty() != null) {
                            users += Mentions.User(userId, userJid)
                        }
                    }
                }

                XmlPullParser.Event.END_ELEMENT -> {
                    // The loop ends only when the parser is back at the depth where the element
                    // opened, so closing tags of nested children don't stop it early.
                    if (parser.depth <= initialDepth) {
                        break
                    }
                }

                XmlPullParser.Event.END_DOCUMENT -> break
                else -> {}
            }
        }
        return Mentions(users)
    }
}
