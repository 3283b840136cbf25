/*
 * Flags a message as retracted through an empty retracted element in the
 * urn:esl:message-retract-by-stanza-id:0 namespace.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Message

internal class Retracted : BaseExtensionElement(
    element = ELEMENT,
    namespace = NAMESPACE,
) {

    companion object {

        const val ELEMENT = "retracted"
        const val NAMESPACE = "urn:esl:message-retract-by-stanza-id:0"

        fun isRetracted(message: Message): Boolean {
            // True only when the element exists and was parsed as a Retracted instance.
            return message.getExtensionElement(ELEMENT, NAMESPACE) is Retracted
        }
    }
}
