/*
 * Wraps a user@domain string that is checked against JID_REGEX at construction; toString returns
 * it unchanged.
 */
package ch.beekeeper.features.chat.xmpp.dto

data class JID(val jidString: String) {
    companion object {
        // Regex to match a JID
        val JID_REGEX = Regex("^[^@/<>'\\\"]+@[^@/]+$")
    }

    /**
     * This also runs for the two-part constructor, so "a@b/c" or "a@b@c" throws.
     */
    init {
        if (!JID_REGEX.matches(jidString)) {
            throw IllegalArgumentException("Invalid JID: $jidString")
        }
    }

    constructor(xmppUsername: String, xmppDomain: String) : this("$xmppUsername@$xmppDomain")

    override fun toString(): String {
        return jidString
    }
}
