/*
 * Follows text shared from another app through the app's share entry and its chat picker into the
 * picked chat, until the chat server holds it. The class extends SignedInChatTest, which supplies
 * the starting, waiting and chat-server helpers used here.
 */
package ch.beekeeper.features.chat

import android.view.View
import ch.beekeeper.sdk.ui.touch
import android.content.Intent
import android.widget.EditText
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.ui.sharing.SharingActivity
import org.junit.Test

/** Text shared from another app into a chat, as anna, through the app's share entry and its chat picker. */
class ChatSharingTest : SignedInChatTest() {

    @Test
    fun `text shared from another app goes through the chat picker into the chat picked and is sent`() {
        // setClassName aims the ACTION_SEND intent straight at the share entry, without the system
        // choosing a target.
        val home = shareFromOtherApp(Intent(Intent.ACTION_SEND).setClassName(app, "ch.beekeeper.app.MainActivity.SendToChat")
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Fresh bread at five"))
        val picker = start(home.awaitStarted(SharingActivity::class.java))
        await("the chats to pick from") { picker.window.decorView.rowWith("Lunch crew") != null }

        picker.window.decorView.rowWith("Lunch crew")!!.performClick()
        // Picking the row starts the chat screen, which must then hold the shared text in its
        // message bar.
        val chat = start(picker.awaitStarted(ChatActivity::class.java))
        await("the shared text in the message bar") { chat.findViewById<EditText>(R.id.message_input).text.toString() == "Fresh bread at five" }
        chat.findViewById<View>(R.id.send_button).touch()
        // Only containment is required, so a body that carries more than the shared words still
        // passes.
        awaitOnChatServer("the text sent into the chat", "g-1") { sent -> sent.any { it.body.orEmpty().contains("Fresh bread at five") } }
        // Requires both the emptied bar and the text in the chat, so a send that leaves the text
        // in the bar does not pass.
        await("the bar emptied, the text in the chat") { chat.findViewById<EditText>(R.id.message_input).text.isEmpty() && "Fresh bread at five" in chat.texts() }
    }
}
