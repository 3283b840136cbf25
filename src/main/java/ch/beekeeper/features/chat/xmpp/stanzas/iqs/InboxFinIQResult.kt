/*
 * Parsed inbox fin element, carrying the RSM set for paging, or null when the response had none.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smackx.rsm.packet.RSMSet

class InboxFinIQResult(val rsmSet: RSMSet?) : BaseIQResult(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "fin"
        const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0"
    }
}
