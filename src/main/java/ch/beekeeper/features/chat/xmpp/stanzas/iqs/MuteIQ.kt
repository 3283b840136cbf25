package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jxmpp.jid.Jid

/**
 * Mutes the chat for [seconds]; 0 unmutes it.
 */
class MuteIQ(seconds: Long, jid: Jid) : MutateInboxIQ(ELEMENT, seconds, jid) {

    companion object {
        private const val ELEMENT = "mute"
    }
}
