/*
 * Base for set-type IQs that change one property of a chat's inbox entry: the subclass supplies
 * the child element name and its value, and the chat goes in the jid attribute of the query.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.Jid

/**
 * Sets one property (archive, read, mute) of the inbox entry of the chat [jid].
 */
abstract class MutateInboxIQ(private val element: String, private val value: Any, private val jid: Jid) :
    IQ(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "query"
        const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0#conversation"
        private const val ATTR_JID = "jid"
    }

    init {
        type = Type.set
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        // Must be written before rightAngleBracket, while the query start tag is still open.
        xml.attribute(ATTR_JID, jid)
        xml.rightAngleBracket()
        // value is written through toString, so MuteIQ(3600, jid) gives <mute>3600</mute> inside
        // the query.
        xml.element(element, value.toString())
        return xml
    }
}
