/*
 * Checks replies picked in the message menu in two ways. A text reply must reach Ben with a reply
 * reference to the stanza id of his archived question. A file sent while the quote is in the bar
 * must clear the quote, and the next text must go out with no reply reference. Both tests record
 * Ben's incoming stream first and wait for the quote to show in the bar before acting.
 */
package ch.beekeeper.features.chat

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Anna answers one of Ben's messages from its menu (see [ChatWithBen], [ChatWithAttachments]). */
class ChatReplyTest : ChatWithAttachments() {

    @Test
    fun `a reply picked in the message menu reaches Ben with his message quoted`() {
        val incoming = ben.incomingMessages.recorded()
        val asked = benSays("Shall I bring bread?")
        val chat = openChatWithBen()
        await("Ben's question") { asked in chat.messageTexts() }

        chat.pickInMenu(asked, R.string.btn_message_reply)
        // The quote counts only when the reply body view is shown and holds Ben's exact text.
        await("the quote in the bar") { chat.window.decorView.find { it.id == R.id.reply_body && it.isShown && (it as TextView).text.toString() == asked } != null }
        chat.type("Yes please")
        chat.tap(chat.findViewById(R.id.send_button))

        val reply = incoming.next { it.sender == annaJID }
        assertEquals("Yes please", reply.body)
        // The reply's reference must match the stanza id the chat server gave Ben's question, read
        // back from his archive.
        assertEquals(ben.fetchMessages(annaJID, false, 10).last { it.body == asked }.stanzaId, reply.reply?.stanzaId)
        pass(2_000)
        await("her reply in her bubble") { chat.sentTexts() == listOf("Yes please") }
        shot(chat, "chat-3-reply")
    }

    @Test
    fun `a file sent as a reply takes the quote out of the bar and the next text goes without it`() {
        val incoming = ben.incomingMessages.recorded()
        val asked = benSays("Got the menu?")
        val chat = openChatWith(asked)
        // Searches only under the replying view, so the same text in Ben's bubble is not taken for
        // the quote.
        val quote = { chat.findViewById<View>(R.id.replying_view).find { it.id == R.id.reply_body && it.isShown && (it as TextView).text.toString() == asked } }

        chat.pickInMenu(asked, R.string.btn_message_reply)
        await("the quote in the bar") { quote() != null }
        // The file option's picker answers with OtherAppFiles' menu.pdf; what comes back is the
        // intent of the send confirmation screen.
        val confirm = chat.pickAttachment(R.string.btn_file_attachment_option_file, OtherAppFiles.file("menu.pdf", 2_000))
        val screen = start(confirm)
        // The confirmation's send button serves as the sign that the upload has finished.
        await("the file uploaded") { screen.findViewById<View>(R.id.send_button).isEnabled }
        // Taps send on the confirmation screen and hands its result back to the chat, which then
        // sends the file to Ben.
        chat.returnFrom(screen, confirm)
        incoming.next { it.sender == annaJID && it.fileAttachment != null }
        await("the quote gone from the bar") { quote() == null }

        chat.type("Here it is")
        chat.tap(chat.findViewById(R.id.send_button))
        // A null reply shows the quote went with the file and was not carried over to the next
        // text.
        assertNull(incoming.next { it.sender == annaJID && it.body == "Here it is" }.reply)
    }
}
