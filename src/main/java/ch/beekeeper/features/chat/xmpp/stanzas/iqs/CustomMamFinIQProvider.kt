/*
 * Parses a MAM fin element into a CustomMamFinIQ. The attributes are read first, while the parser
 * still sits on the fin start tag. The loop then walks the children, keeping an RSM set and chat
 * state addons, and builds the result when fin closes.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import ch.beekeeper.features.chat.xmpp.stanzas.extensions.ChatStateAddons
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.ChatStateAddonsProvider
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smackx.rsm.packet.RSMSet
import org.jivesoftware.smackx.rsm.provider.RSMSetProvider

object CustomMamFinIQProvider : IQProvider<CustomMamFinIQ>() {

    private const val ATTR_QUERYID = "queryid"
    private const val ATTR_COMPLETE = "complete"
    private const val ATTR_STABLE = "stable"

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): CustomMamFinIQ {
        val queryId = parser.getAttributeValue(ATTR_QUERYID)
        // A missing complete attribute counts as false and a missing stable attribute as true; any
        // text other than true, in any letter case, becomes false.
        val complete = parser.getAttributeValue(ATTR_COMPLETE)?.toBoolean() ?: false
        val stable = parser.getAttributeValue(ATTR_STABLE)?.toBoolean() ?: true

        var rsmSet: RSMSet? = null
        var chatStateAddons: ChatStateAddons? = null

        while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> {
                    when (parser.name) {
                        // A repeated child replaces the earlier value, so the last set or
                        // chat-state-addons element wins; children with other names are passed
                        // over.
                        RSMSet.ELEMENT -> rsmSet = RSMSetProvider.INSTANCE.parse(parser)
                        "chat-state-addons" -> chatStateAddons = ChatStateAddonsProvider.parse(parser)
                    }
                }

                // Only the end tag at initialDepth, the fin element itself, finishes parsing; end
                // tags of nested children are deeper and fall through.
                XmlPullParser.Event.END_ELEMENT -> if (parser.depth == initialDepth) return CustomMamFinIQ(
                    queryId,
                    rsmSet,
                    complete,
                    stable,
                    chatStateAddons
                )

                else -> {
                    // Safe to ignore.
                }
            }
        }
    }
}
