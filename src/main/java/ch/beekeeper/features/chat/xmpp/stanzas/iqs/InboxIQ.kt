/*
 * Builds a set request for the inbox listing. It sends a form with the archive flag and, when
 * given, an end date, followed by an RSM set that limits results to max items.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import java.util.Date
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smackx.rsm.packet.RSMSet
import org.jivesoftware.smackx.xdata.FormField
import org.jivesoftware.smackx.xdata.packet.DataForm

class InboxIQ(private val archive: Boolean, private val max: Int, private val end: Date? = null) :
    IQ(ELEMENT, NAMESPACE) {

    companion object {
        private const val ELEMENT = "inbox"
        private const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0"
    }

    init {
        type = Type.set
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        // Ends the opening tag so the form and RSM set nest inside it.
        xml.rightAngleBracket()

        val dataFormBuilder = DataForm.builder(DataForm.Type.form)
            .addField(
                FormField.booleanBuilder("archive")
                    .setValue(archive)
                    .build()
            )

        // The end field is added only when a date was supplied, so a null end sends a form holding
        // just the archive field.
        end?.let {
            dataFormBuilder.addField(
                FormField.textSingleBuilder("end")
                    .setValue(it)
                    .build()
            )
        }

        xml.append(dataFormBuilder.build())

        // Only the page size is sent; unlike InboxDeltaIQ, there is no after cursor here.
        xml.append(RSMSet(max))
        return xml
    }
}
