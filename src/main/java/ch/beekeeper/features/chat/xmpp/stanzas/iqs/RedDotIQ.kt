/*
 * Builds the get request for the user's unread count and parses the reply. RedDotIQ is addressed
 * to jid and carries an empty query. The result provider reads the count attribute from the
 * reply's query element into RedDotIQResult. The same namespace is used by the pushed UnreadCount
 * extension.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import java.io.IOException
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParserException
import org.jxmpp.jid.Jid

/**
 * Asks the server for the number of unread messages of the user [jid].
 */
class RedDotIQ(jid: Jid) : IQ(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "query"
        const val NAMESPACE = "urn:bkpr:red-dot"
        const val ATTR_COUNT = "count"
    }

    init {
        type = Type.get
        to = jid
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        // The query has neither attributes nor children, so it closes as an empty element.
        xml.setEmptyElement()
        return xml
    }
}

class RedDotIQResult(val unreadCount: Long) : BaseIQResult(RedDotIQ.ELEMENT, RedDotIQ.NAMESPACE)

object RedDotIQResultProvider : IQProvider<RedDotIQResult>() {
    @Throws(XmlPullParserException::class, IOException::class)
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?) =
        RedDotIQResult(parser.getAttributeValue(RedDotIQ.ATTR_COUNT)?.toLongOrNull() ?: 0)
}
