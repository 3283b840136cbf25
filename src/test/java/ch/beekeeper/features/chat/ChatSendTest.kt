package ch.beekeeper.features.chat

import org.jivesoftware.smackx.chatstates.ChatState
import org.junit.Assert.assertEquals
import org.junit.Test

/** Anna writes to Ben in the chat she opens from the Chats tab (see [ChatWithBen]). */
class ChatSendTest : ChatWithBen() {

    @Test
    fun `Anna's text reaches Ben, who sees her typing, and a blank one is not sent`() {
        val incoming = ben.incomingMessages.recorded()
        val typing = ben.typingNotifications.recorded()
        val asked = benSays("Are you in today?")
        val chat = openChatWithBen()
        await("Ben's question") { asked in chat.messageTexts() }

        chat.type("   ")
        chat.tap(chat.findViewById(R.id.send_button))
        chat.type("Hello Ben, from Anna")
        assertEquals(ChatState.composing, typing.next { n -> n.typingNotifications.any { it.user.toString().startsWith("1001@") } }
            .typingNotifications.first { it.user.toString().startsWith("1001@") }.chatState)
        chat.tap(chat.findViewById(R.id.send_button))

        assertEquals("Hello Ben, from Anna", incoming.next { it.sender == annaJID }.body)
        assertEquals("", chat.input().text.toString())
        // The chat server's copy of her message, with its id, takes the place of the one that waited to be sent.
        pass(2_000)
        await("Anna's text in her bubble") { chat.sentTexts() == listOf("Hello Ben, from Anna") }
        assertEquals(listOf("Hello Ben, from Anna"), incoming.filter { it.sender == annaJID }.map { it.body })
        shot(chat, "chat-2-sent")
    }
}
