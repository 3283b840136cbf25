/*
 * Writes a list of message addons as JSON text inside a message-addons element in the
 * bkpr:xmpp:addons:0 namespace.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.features.chat.xmpp.dto.MessageAddon
import ch.beekeeper.sdk.core.utils.extensions.toJson
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class MessageAddons(val addons: List<MessageAddon>) : BaseExtensionElement(
    element = ELEMENT,
    namespace = NAMESPACE,
) {

    override fun toXML(enclosingNamespace: XmlEnvironment?) = with(XmlStringBuilder(this)) {
        // Closes the opening tag so the JSON becomes element text, giving for example
        // <message-addons xmlns="bkpr:xmpp:addons:0">[...]</message-addons>.
        rightAngleBracket()
        text(addons.toJson())
        closeElement(ELEMENT)
    }

    companion object {

        const val ELEMENT = "message-addons"
        const val NAMESPACE = "bkpr:xmpp:addons:0"
    }
}
