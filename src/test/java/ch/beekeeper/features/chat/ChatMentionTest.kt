/*
 * Checks mentions in the seed's group chat. Typing @ at the end of the input opens the suggestion
 * list. Ben's row is checked for layout, then picked and sent. The message is then read back from
 * the chat server through Ben's session to confirm its mentions hold only Ben's user id.
 */
package ch.beekeeper.features.chat

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
        // Puts the cursor right after the @ at the end of the text.
        chat.input().setSelection(chat.input().length())
        val suggestions = chat.findViewById<View>(R.id.mention_list_view)
        await("Ben offered") { "Ben Meier" in suggestions.texts() }
        shot(chat, "chat-mention-suggestions")
        // Each suggestion is one row: the member's avatar at its start, the name beside it.
        val name = suggestions.find { it is TextView && it.isShown && it.text.toString() == "Ben Meier" }!!
        // Walks up from the name view to the ancestor whose parent is the RecyclerView, which is
        // the suggestion row.
        val row = generateSequence(name) { it.parent as? View }.first { it.parent is RecyclerView }
        val (avatar, text) = listOf(row.findViewById<View>(R.id.user_avatar), name).map { view ->
            IntArray(2).also(view::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        }
        // The avatar must have a width, end before the name begins, and overlap the name
        // vertically.
        assertTrue("avatar $avatar, name $text", avatar.width() > 0 && avatar.right <= text.left && avatar.top < text.bottom && text.top < avatar.bottom)
        suggestions.clickText("Ben Meier")
        await("the mention in the bar") { "Ben Meier" in chat.input().text.toString() }
        chat.tap(chat.findViewById(R.id.send_button))

        val group = JID("g-1@muclight.localhost")
        var sent: ch.beekeeper.features.chat.xmpp.dto.MessageDTO? = null
        await("the message on the chat server") {
            // Ben's session reads the group's messages; the latest whose body starts with the
            // typed text is taken.
            sent = ben.fetchMessages(group, true, 10).lastOrNull { it.body.orEmpty().startsWith("Lunch today") }
            sent != null
        }
        // Only user 1002, Ben, may be mentioned; null mentions give null and fail the comparison.
        assertEquals(setOf("1002"), sent!!.mentions?.users?.map { it.id }?.toSet())
        assertTrue(sent!!.body!!, "Ben Meier" in sent!!.body!!)
    }
}
