/*
 * Wraps a list of chat state addons as an XMPP extension whose body is the list serialized as JSON
 * text inside the element.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.sdk.core.utils.extensions.toJson

import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

class ChatStateAddons(
    val addons: List<ChatStateAddon>,
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        return XmlStringBuilder(this).apply {
            rightAngleBracket()
            text(addons.toJson())
            closeElement(ELEMENT)
        }
    }

    companion object {
        const val ELEMENT = "chat-state-addons"
        const val NAMESPACE = "bkpr:xmpp:addons:0"

        /**
         * Returns the first extension with this name and namespace that is a ChatStateAddons, or
         * null when none is attached.
         */
        fun from(stanza: Stanza): ChatStateAddons? {
            return stanza.getExtensions(ELEMENT, NAMESPACE).filterIsInstance<ChatStateAddons>().firstOrNull()
        }
    }
}
