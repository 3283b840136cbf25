package ch.beekeeper.features.chat

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test

/** Anna answers one of Ben's messages from its menu (see [ChatWithBen]). */
class ChatReplyTest : ChatWithBen() {

    @Test
    fun `a reply picked in the message menu reaches Ben with his message quoted`() {
        val incoming = ben.incomingMessages.recorded()
        val asked = benSays("Shall I bring bread?")
        val chat = openChatWithBen()
        await("Ben's question") { asked in chat.messageTexts() }

        chat.pickInMenu(asked, R.string.btn_message_reply)
        await("the quote in the bar") { chat.window.decorView.find { it.id == R.id.reply_body && it.isShown && (it as TextView).text.toString() == asked } != null }
        chat.type("Yes please")
        chat.tap(chat.findViewById(R.id.send_button))

        val reply = incoming.next { it.sender == annaJID }
        assertEquals("Yes please", reply.body)
        assertEquals(ben.fetchMessages(annaJID, false, 10).last { it.body == asked }.stanzaId, reply.reply?.stanzaId)
        pass(2_000)
        await("her reply in her bubble") { chat.sentTexts() == listOf("Yes please") }
        shot(chat, "chat-3-reply")
    }
}
