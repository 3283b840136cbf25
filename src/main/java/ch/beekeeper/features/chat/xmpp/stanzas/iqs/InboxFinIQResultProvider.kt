/*
 * Parses the inbox fin element into an InboxFinIQResult, keeping only its RSM set child and
 * skipping every other event.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smackx.rsm.packet.RSMSet
import org.jivesoftware.smackx.rsm.provider.RSMSetProvider

object InboxFinIQResultProvider : IQProvider<InboxFinIQResult>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): InboxFinIQResult {
        var rsmSet: RSMSet? = null

        while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> {
                    when (parser.name) {
                        // The RSM provider is given the current depth, so it reads only the set
                        // element and leaves the outer loop to find the end of fin.
                        RSMSet.ELEMENT -> rsmSet = RSMSetProvider.INSTANCE.parse(parser, parser.depth, xmlEnvironment)
                    }
                }

                // An end tag at or above initialDepth closes fin; if no set was seen, rsmSet stays
                // null.
                XmlPullParser.Event.END_ELEMENT ->
                    if (parser.depth <= initialDepth) {
                        return InboxFinIQResult(rsmSet)
                    }

                // Input that ends early still yields a result with whatever set was read.
                XmlPullParser.Event.END_DOCUMENT ->
                    return InboxFinIQResult(rsmSet)

                else -> { }
            }
        }
    }
}
