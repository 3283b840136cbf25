/*
 * Holds a parsed event message: its required type, its payload as a list of tree nodes and an
 * invisible flag. from finds it on a stanza by element name and namespace.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.sdk.core.utils.extensions.TreeNode

import org.jivesoftware.smack.packet.Stanza

class EventMessage(
    val type: String,
    val payload: List<TreeNode> = emptyList(),
    val invisible: Boolean = false,
) : BaseExtensionElement(ELEMENT, NAMESPACE) {
    companion object {
        const val ELEMENT = "event-message"
        const val NAMESPACE = "urn:bkpr:xmpp:event:0"

        fun from(stanza: Stanza): EventMessage? {
            return stanza.getExtensionElement(ELEMENT, NAMESPACE) as? EventMessage
        }
    }
}
