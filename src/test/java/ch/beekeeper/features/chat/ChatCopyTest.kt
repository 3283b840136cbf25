/*
 * Checks copying from the chat screen: a message from Ben is posted, the chat is opened, the
 * message's menu copy action is picked, and the first item of the system clipboard's clip must
 * equal that text.
 */
package ch.beekeeper.features.chat

import android.content.ClipboardManager
import org.junit.Assert.assertEquals
import org.junit.Test

/** Anna copies one of Ben's messages from its menu (see [ChatWithBen]). */
class ChatCopyTest : ChatWithBen() {

    @Test
    fun `the message menu copies Ben's text`() {
        val news = benSays("The oven is fixed")
        val chat = openChatWithBen()
        await("Ben's news") { news in chat.messageTexts() }

        chat.pickInMenu(news, R.string.btn_copy_message)

        assertEquals(news, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }
}
