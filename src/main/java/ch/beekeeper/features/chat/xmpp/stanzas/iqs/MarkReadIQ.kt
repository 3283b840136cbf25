/*
 * Passes the read flag and jid to MutateInboxIQ under the element name read.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jxmpp.jid.Jid

class MarkReadIQ(read: Boolean, jid: Jid) : MutateInboxIQ(ELEMENT, read, jid) {

    companion object {
        private const val ELEMENT = "read"
    }
}
