/*
 * Builds a get query in the inbox conversation namespace about a single conversation, named by the
 * jid attribute on the query element.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.Jid

class InboxConversationStateIQ(private val jid: Jid) : IQ(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "query"
        const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0#conversation"

        private const val ATTR_JID = "jid"
    }

    init {
        type = Type.get
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        // The jid is an attribute, so it must be written before rightAngleBracket closes the
        // opening tag.
        xml.attribute(ATTR_JID, jid)
        xml.rightAngleBracket()

        return xml
    }
}
