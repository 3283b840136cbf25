/*
 * Describes a set of mentioned users and writes them as user child elements. `from` finds a parsed
 * Mentions element on a stanza.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jxmpp.jid.Jid

data class Mentions(
    val users: Set<User>
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    /**
     * As a data class, two users with the same id and jid are equal, so the Set holds them only
     * once.
     */
    data class User(
        val id: String,
        val jid: Jid? = null
    )

    /**
     * Writes, for example, a mentions element containing a user element with id="42". With an
     * empty set, it still writes an opening and a closing tag with nothing between them.
     */
    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        return XmlStringBuilder(this).apply {
            rightAngleBracket()
            for ((id, jid) in users) {
                halfOpenElement(USER_ELEMENT)
                attribute(ATTRIBUTE_ID, id)
                // The jid attribute is written only when the user has a jid.
                if (jid != null) {
                    attribute(ATTRIBUTE_JID, jid)
                }
                closeEmptyElement()
            }
            // The qualified this is needed because inside apply the receiver is the builder.
            closeElement(this@Mentions.elementName)
        }
    }

    companion object {
        const val ATTRIBUTE_ID = "id"
        const val ATTRIBUTE_JID = "jid"
        const val ELEMENT = "mentions"
        const val NAMESPACE = "urn:bkpr:xmpp:mentions:0"
        const val USER_ELEMENT = "user"

        fun from(stanza: Stanza): Mentions? {
            return stanza.getExtensionElement(ELEMENT, NAMESPACE) as? Mentions
        }
    }
}
