/*
 * Takes the chat server away while Anna writes, then checks that her queued text reaches Ben once
 * her session is back. The connection monitor's state separates the phases: it must be down before
 * she types and connected again before Ben's archive is polled. The last assertion requires
 * exactly one archived copy.
 */
package ch.beekeeper.features.chat

import ch.beekeeper.features.chat.dagger.components.ChatComponentProvider
import ch.beekeeper.features.chat.xmpp.XMPPSessionTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** What Anna writes while the chat server is away waits in the outgoing queue (MessageSendingWorker) until her session is back (see [ChatWithBen]). */
class ChatOutgoingQueueTest : ChatWithBen() {

    /**
     * Lazy, so the chat graph is read from its provider only after the signed-in setup has run.
     */
    private val session by lazy { ChatComponentProvider[app].xmppConnectionMonitor() }

    @Test
    fun `a message written while the chat server is away reaches Ben once Anna's session is back`() {
        val hello = benSays("Hi Anna")
        val chat = openChatWithBen()
        await("Ben's greeting") { hello in chat.messageTexts() }
        XMPPSessionTest.chatServerAway {
            await("Anna's session down") { !session.currentXmppState.isConnected() }
            chat.type("On my way")
            chat.tap(chat.findViewById(R.id.send_button))
            await("her waiting text in her bubble") { "On my way" in chat.sentTexts() }
        }

        // Reconnecting and then sending the queue may take longer than the default 30-second wait,
        // so both waits allow 60 seconds.
        await("Anna's session back", 60_000) { session.currentXmppState.isConnected() }
        await("her text in Ben's archive", 60_000) { "On my way" in benArchive() }
        pass(2_000)
        await("her text in her bubble") { "On my way" in chat.sentTexts() }
        // A single entry shows the queued text went out once and was not sent again after the
        // reconnection.
        assertEquals(listOf("On my way"), benArchive())
    }
}
