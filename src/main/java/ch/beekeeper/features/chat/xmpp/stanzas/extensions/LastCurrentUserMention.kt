/*
 * Records when the current user was last mentioned, as a mention element in the same namespace as
 * Mentions. `from` gives null when the stanza lacks it.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import java.util.Date
import org.jivesoftware.smack.packet.Stanza

data class LastCurrentUserMention(
    val timestamp: Date?
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "mention"
        const val NAMESPACE = "urn:bkpr:xmpp:mentions:0"

        fun from(stanza: Stanza): LastCurrentUserMention? {
            return stanza.getExtensionElement(ELEMENT, NAMESPACE) as? LastCurrentUserMention
        }
    }
}
