/*
 * An inbox-snippet element carrying four flags about how a stanza should affect the inbox. `from`
 * returns it only when the stanza holds this parsed type.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza

internal class InboxSnippet(
    val unarchive: Boolean,
    val updateTimestamp: Boolean,
    val incrementUnreadCount: Boolean,
    val updateContent: Boolean
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "inbox-snippet"
        const val NAMESPACE = "urn:bkpr:hints"

        fun from(stanza: Stanza): InboxSnippet? {
            return stanza.getExtensionElement(ELEMENT, NAMESPACE) as? InboxSnippet
        }
    }
}
