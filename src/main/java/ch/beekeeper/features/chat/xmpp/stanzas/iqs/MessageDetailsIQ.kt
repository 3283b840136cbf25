/*
 * Builds a set request addressed to the given jid in the bkpr markers namespace. It submits a form
 * that names one message by its stanza id, with the request field set to all.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smackx.xdata.FormField
import org.jivesoftware.smackx.xdata.packet.DataForm
import org.jxmpp.jid.Jid

class MessageDetailsIQ(jid: Jid, private val messageStanzaId: String) : IQ(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "query"
        const val NAMESPACE = "bkpr:xmpp:markers:0"

        private const val ATTR_STANZA_ID = "stanza-id"
        private const val ATTR_REQUEST = "request"
        private const val ATTR_REQUEST_VALUE = "all"
    }

    init {
        type = Type.set
        // The jid is used only as the stanza recipient and is not written into the query.
        to = jid
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.rightAngleBracket()
        // Though named as attributes, stanza-id and request go in as fields of a submit-type form,
        // not as attributes of the query element.
        xml.append(
            DataForm.builder(DataForm.Type.submit)
                .addField(
                    FormField.textSingleBuilder(ATTR_STANZA_ID)
                        .setValue(messageStanzaId).build()
                )
                .addField(
                    FormField.textSingleBuilder(ATTR_REQUEST)
                        .setValue(ATTR_REQUEST_VALUE).build()
                )
                .build()
        )

        return xml
    }
}
