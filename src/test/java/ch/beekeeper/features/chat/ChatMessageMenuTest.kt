/*
 * Covers two message-menu paths in Anna's chat with Ben. The first deletes her own text and
 * follows it from the send button to Ben's incoming stream, then through the confirmation dialog
 * to a MessageDeleted event on Ben's side that names the same stanza id. The second reports one of
 * Ben's messages and makes a task of it; it only waits for the intents the chat starts and reads
 * the task page address from them.
 */
package ch.beekeeper.features.chat

import android.net.Uri
import ch.beekeeper.features.chat.xmpp.ChatManager
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Anna deletes her own message, reports one of Ben's and makes a task of another, each from its menu (see [ChatWithBen]). */
class ChatMessageMenuTest : ChatWithBen() {

    @Test
    fun `Anna deletes her message and Ben is told of its retraction`() {
        // Both streams are recorded before anything is sent, so neither Anna's text nor the
        // deletion event can slip past unseen.
        val incoming = ben.incomingMessages.recorded()
        val events = ben.events.recorded()
        val hello = benSays("Hi Anna")
        val chat = openChatWithBen()
        await("Ben's greeting") { hello in chat.messageTexts() }
        chat.type("Wrong chat, sorry")
        chat.tap(chat.findViewById(R.id.send_button))
        // Ben's copy is kept for its stanza id, which the deletion event must repeat.
        val sent = incoming.next { it.sender == annaJID && it.body == "Wrong chat, sorry" }
        pass(2_000)
        await("her text in her bubble") { chat.sentTexts() == listOf("Wrong chat, sorry") }

        chat.pickInMenu("Wrong chat, sorry", R.string.btn_message_delete)
        var confirm: android.view.View? = null
        await("the question whether to delete it") {
            // Takes the last showing dialog that carries the delete warning, so a dismissed or
            // older dialog is never clicked.
            confirm = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
                .lastOrNull { chat.getString(R.string.warning_delete_chat_message) in it.texts() }
            confirm != null
        }
        confirm!!.clickText(chat.getString(R.string.btn_message_delete))

        // The cast always holds, since the predicate admits only MessageDeleted events.
        val deleted = events.next { it is ChatManager.Event.MessageDeleted } as ChatManager.Event.MessageDeleted
        assertEquals(sent.stanzaId, deleted.stanzaId)
        assertEquals(annaJID, deleted.sender)
        // After the deletion her bubble holds the app's placeholder text in place of her words,
        // and nothing else.
        await("the bubble says it was deleted") { chat.sentTexts() == listOf(chat.getString(R.string.chat_message_deleted)) }
        shot(chat, "chat-4-deleted")
    }

    @Test
    fun `reporting Ben's message opens Help and Support, and a task made of it opens the new task page with its text`() {
        val offer = benSays("Can you take over the Friday shift?")
        val chat = openChatWithBen()
        await("Ben's message") { offer in chat.messageTexts() }

        chat.pickInMenu(offer, R.string.btn_report_chat_message)
        // Only the intent is checked and no screen is started from it, so the chat stays in front
        // for the next menu pick.
        chat.awaitStarted("Help and Support") { it.component?.className == HelpAndSupportActivity::class.java.name }

        chat.pickInMenu(offer, R.string.btn_create_task_from_message)
        val task = chat.awaitStarted("the task page") { it.component?.className == InternalBrowserActivity::class.java.name }
        // Exactly one of the intent's extras must be a Uri, the page to open; single() fails on
        // none or several.
        val page = task.extras!!.keySet().mapNotNull { task.extras!!.get(it) as? Uri }.single()
        assertEquals("/tasks/~new", page.path)
        // The title query parameter carries Ben's text unchanged.
        assertEquals(offer, page.getQueryParameter("title"))
    }
}
