package ch.beekeeper.features.chat

import android.view.View
import ch.beekeeper.features.chat.extensions.toJid
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateDTO
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.EventMessage
import com.google.gson.JsonParser
import java.util.UUID
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Anna opens her chat with Ben from the Chats tab (see [ChatWithBen]). */
class ChatConversationTest : ChatWithBen() {

    @Test
    fun `ben's chat opens from the Chats tab with his messages, and he is told they were read`() {
        val receipts = ben.messageReceiptStateUpdates.recorded()
        val texts = listOf(benSays("Lunch at noon?"), benSays("At the usual place"))

        val chat = openChatWithBen()
        await("Ben's messages") { chat.messageTexts().containsAll(texts) }
        shot(chat, "chat-1-opened")

        val shown = chat.messageTexts()
        assertTrue(shown.indexOf(texts[0]) < shown.indexOf(texts[1]))
        val last = ben.fetchMessages(annaJID, false, 10).last { it.body == texts[1] }.stanzaId
        assertEquals(MessageReceiptStateDTO.FULLY_READ, receipts.next { it.stanzaId == last }.state)
    }

    @Test
    fun `a bot's keyboard replaces the bar and the option picked reaches it, and its event shows in the list`() {
        val incoming = ben.incomingMessages.recorded()
        val options = JsonParser.parseString(
            """{"prompt": "Which day?", "options": [
                {"prompt": "Monday", "actions": [{"action_type": "send_message", "data": {"body": "Monday"}}]},
                {"prompt": "Tuesday", "actions": [{"action_type": "send_message", "data": {"body": "Tuesday"}}]}]}""",
        ).asJsonObject
        ben.sendMessage(annaJID, false, OutgoingMessage(queryId = UUID.randomUUID().toString(), body = "When shall we meet?", chatStateAddons = listOf(ChatStateAddon("input_options", options))))
        benSession.connection.sendStanza(
            benSession.connection.stanzaFactory.buildMessageStanza().ofType(Message.Type.chat).to(annaJID.toJid())
                .addExtension(StandardExtensionElement.builder(EventMessage.ELEMENT, EventMessage.NAMESPACE).addAttribute("type", "generic")
                    .addElement("body", "Ben set up the weekly lunch").build()).build(),
        )
        val chat = openChatWithBen()

        await("the bot keyboard") { chat.findViewById<View>(R.id.custom_keyboard).isShown && "Tuesday" in chat.findViewById<View>(R.id.custom_keyboard).texts() }
        await("the event in the list") { "Ben set up the weekly lunch" in chat.messageTexts() }
        assertTrue(!chat.input().isShown)
        shot(chat, "chat-7-bot-keyboard")
        chat.findViewById<View>(R.id.custom_keyboard).clickText("Tuesday")

        assertEquals("Tuesday", incoming.next { it.sender == annaJID }.body)
    }
}
