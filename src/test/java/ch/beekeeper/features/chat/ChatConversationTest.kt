package ch.beekeeper.features.chat

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import ch.beekeeper.app.endChatService
import ch.beekeeper.features.chat.extensions.toJid
import ch.beekeeper.features.chat.xmpp.XMPPSessionService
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Anna opens her chat with Ben from the Chats tab (see [ChatWithBen]). */
class ChatConversationTest : ChatWithBen() {

    @Test
    fun `ben's chat opens from the Chats tab with his messages under the unread marker, he is told they were read, and the chat is read after leaving`() {
        val receipts = ben.messageReceiptStateUpdates.recorded()
        val texts = listOf(benSays("Lunch at noon?"), benSays("At the usual place"))
        val home = chatsTab()
        val unreadCount = { home.chatRow("Ben Meier")?.find { it.id == R.id.inbox_item_unread_count && it.isShown } }
        await("Ben's unread messages counted in the Chats tab") { unreadCount() != null }

        val chat = home.openChat("Ben Meier")
        await("Ben's messages") { chat.messageTexts().containsAll(texts) }
        // The toolbar shows the chat's name, whole and within the bar.
        val title = { chat.findViewById<View>(R.id.toolbar).find { it is TextView && it.text.toString() == "Ben Meier" } as TextView? }
        await("Ben's name in the toolbar") { title()?.let { it.isShown && it.layout?.getEllipsisCount(0) == 0 && Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height } } == true }
        shot(chat, "chat-1-opened")

        val marker = chat.getString(R.string.chat_unread_marker)
        assertEquals(listOf(marker) + texts, chat.messageTexts().filter { it in texts || it == marker })
        val last = ben.fetchMessages(annaJID, false, 10).last { it.body == texts[1] }.stanzaId
        assertEquals(MessageReceiptStateDTO.FULLY_READ, receipts.next { it.stanzaId == last }.state)
        (chat as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        await("Ben's chat read in the Chats tab") { home.chatRow("Ben Meier") != null && unreadCount() == null }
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

    @Test
    fun `ben's earlier messages stay in the chat after he wrote 40 more while the app was in the background`() {
        val receipts = ben.messageReceiptStateUpdates.recorded()
        val earlier = (1..12).map { benSays("Ben's note $it") }
        val notes = ben.fetchMessages(annaJID, false, 12).map { it.stanzaId }
        val first = openChatWithBen()
        // Anna reads them all, from the first down to the newest, and Ben is told: the chat server keeps them read, so a
        // later look back at them leaves the chat read.
        await("Ben's first note") { first.list().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }; earlier[0] in first.messageTexts() }
        receipts.next { it.stanzaId == notes.first() }
        await("Ben's notes") { first.list().scrollToPosition(0); earlier.last() in first.messageTexts() }
        receipts.next { it.stanzaId == notes.last() }
        (first as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // In the background: Android ends the chat service (at once, as the chat's frames may hold the main thread's
        // queue); Ben writes on, and the chat server keeps it all.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true)
        app.endChatService()
        // The sync pages back 10, 20 and 20 messages: to Ben's note 3, so the stored newest (12) is on its last page
        // while older ones are left on the server.
        val later = (13..52).map { benSays("Ben's note $it") }
        // Answered once the chat server has kept all that Ben sent before.
        ben.fetchMessages(annaJID, false, 1)
        // Back in the foreground: Android creates the chat service anew, which connects and syncs the chats.
        val intent = Intent(app, XMPPSessionService::class.java)
        val service = Robolectric.buildService(XMPPSessionService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))

        val chat = openChatWithBen()
        await("Ben's newest note, synced") { chat.list().scrollToPosition(0); later.last() in chat.messageTexts() }
        await("Ben's first note at the top of the chat") { chat.list().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }; earlier[0] in chat.messageTexts() }
        shot(chat, "chat-8-history-after-sync")
    }
}
