/*
 * Builds a set request for one page of inbox changes in a single box since a start date. The
 * request is a form with box, start and delta-sync set to true, followed by an RSM set. Passing
 * the after cursor from the previous page asks for the next page.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import java.util.Date
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smackx.rsm.packet.RSMSet
import org.jivesoftware.smackx.xdata.FormField
import org.jivesoftware.smackx.xdata.packet.DataForm

class InboxDeltaIQ(private val box: BoxType, private val start: Date, private val after: String? = null) :
    IQ(ELEMENT, NAMESPACE) {

    companion object {
        private const val ELEMENT = "inbox"
        private const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0"
        /**
         * Each request asks for at most 50 items.
         */
        const val PAGE_SIZE = 50
    }

    init {
        type = Type.set
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        // Closes the opening inbox tag so the form and RSM set are written as its children.
        xml.rightAngleBracket()
        xml.append(
            DataForm.builder(DataForm.Type.form)
                .addField(
                    FormField.listSingleBuilder("box")
                        .setValue(box.id)
                        .build()
                )
                .addField(FormField.textSingleBuilder("start").setValue(start).build())
                .addField(FormField.booleanBuilder("delta-sync").setValue(true).build())
                .build()
        )
        // Without a cursor only the page size is sent; with one, the page begins after that id.
        xml.append(if (after == null) RSMSet(PAGE_SIZE) else RSMSet(PAGE_SIZE, after, RSMSet.PageDirection.after))
        return xml
    }
}
