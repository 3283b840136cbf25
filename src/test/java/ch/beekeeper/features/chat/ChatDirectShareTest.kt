/*
 * Checks the direct-share path: an ACTION_SEND intent carrying text and a shortcut id goes to the
 * app's SendToChat entry. That entry must open the chat named by the shortcut, with the text
 * already in the input. Sending must then reach the chat server and empty the bar.
 */
package ch.beekeeper.features.chat

import android.view.View
import ch.beekeeper.sdk.ui.touch
import android.content.Intent
import android.widget.EditText
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.sdk.ui.pushnotifications.DynamicShortcutsHandler
import org.junit.Test

/** Text shared from another app straight into a chat through the chat's direct-share shortcut, as anna. */
class ChatDirectShareTest : SignedInChatTest() {

    @Test
    fun `text shared through a chat's shortcut opens that chat with the text, which is sent`() {
        // The shortcut id pairs anna's user id with the chat's URL on the test tenant. It is then
        // converted to the form the system hands back with a share.
        val shortcut = DynamicShortcutsHandler.ShortcutId("1001", "https://$TENANT/chats/g-1").toSystemShortcutId()
        val home = shareFromOtherApp(Intent(Intent.ACTION_SEND).setClassName(app, "ch.beekeeper.app.MainActivity.SendToChat")
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Table for three").putExtra(Intent.EXTRA_SHORTCUT_ID, shortcut))

        val chat = start(home.awaitStarted(ChatActivity::class.java))
        await("the chat and the shared text") { "Lunch crew" in chat.texts() && chat.findViewById<EditText>(R.id.message_input).text.toString() == "Table for three" }
        chat.findViewById<View>(R.id.send_button).touch()
        awaitOnChatServer("the text sent into the chat", "g-1") { sent -> sent.any { it.body.orEmpty().contains("Table for three") } }
        await("the bar emptied, the text in the chat") { chat.findViewById<EditText>(R.id.message_input).text.isEmpty() && "Table for three" in chat.texts() }
    }
}
