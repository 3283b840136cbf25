package ch.beekeeper.features.chat

import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Text Anna leaves unsent in her chat with Ben is kept as the chat's draft (see [ChatWithBen]). */
class ChatDraftTest : ChatWithBen() {

    @Test
    fun `unsent text comes back in the message bar when the chat opens again, and is sent from there`() {
        val incoming = ben.incomingMessages.recorded()
        val asked = benSays("Are you at the stand-up?")
        val first = openChatWithBen()
        await("Ben's question") { asked in first.messageTexts() }
        first.type("On my way, Ben")
        // The chat stores its draft 300 ms after the last keystroke, on its background threads; nothing on the screen shows it.
        pass(3_000)
        (first as ComponentActivity).onBackPressedDispatcher.onBackPressed()

        val chat = openChatWithBen()
        await("the draft in the message bar") { chat.input().text.toString() == "On my way, Ben" }
        shot(chat, "chat-draft")
        chat.tap(chat.findViewById(R.id.send_button))

        assertEquals("On my way, Ben", incoming.next { it.sender == annaJID }.body)
        assertEquals("", chat.input().text.toString())
    }
}
