/*
 * Base for parsed IQ results: init marks every instance as a result, and the child element builder
 * returns the opening tag with nothing added.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ

abstract class BaseIQResult(elementName: String, namespace: String) : IQ(elementName, namespace) {

    init {
        type = Type.result
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder = xml
}
