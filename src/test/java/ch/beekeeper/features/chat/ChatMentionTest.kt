package ch.beekeeper.features.chat

import android.view.View
import ch.beekeeper.features.chat.xmpp.dto.JID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Anna mentions Ben in the seed's group chat "Lunch crew" (see [ChatWithBen]). */
class ChatMentionTest : ChatWithBen() {

    @Test
    fun `typing @ offers the group's members, and the one picked is mentioned in the message sent`() {
        val chat = openChat("Lunch crew")
        await("the group's messages") { "Pizza at noon?" in chat.messageTexts() }

        chat.type("Lunch today @")
        chat.input().setSelection(chat.input().length())
        val suggestions = chat.findViewById<View>(R.id.mention_list_view)
        await("Ben offered") { "Ben Meier" in suggestions.texts() }
        shot(chat, "chat-mention-suggestions")
        suggestions.clickText("Ben Meier")
        await("the mention in the bar") { "Ben Meier" in chat.input().text.toString() }
        chat.tap(chat.findViewById(R.id.send_button))

        val group = JID("g-1@muclight.localhost")
        var sent: ch.beekeeper.features.chat.xmpp.dto.MessageDTO? = null
        await("the message on the chat server") {
            sent = ben.fetchMessages(group, true, 10).lastOrNull { it.body.orEmpty().startsWith("Lunch today") }
            sent != null
        }
        assertEquals(setOf("1002"), sent!!.mentions?.users?.map { it.id }?.toSet())
        assertTrue(sent!!.body!!, "Ben Meier" in sent!!.body!!)
    }
}
