/*
 * Sends a text from Anna's chat, then opens its message info screen from the message menu three or
 * four times. The first visit comes right after Ben receives the text, and Ben must show under the
 * unread tab. Ben then marks the text read from his own client. On each of the next three visits
 * he must show under the read tab. The private helper opens the info screen, checks its texts and
 * toolbar, and leaves by the up arrow, so every visit starts again from the chat.
 */
package ch.beekeeper.features.chat

import android.app.Activity
import android.content.Intent
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity
import ch.beekeeper.sdk.ui.shownToolbar
import ch.beekeeper.sdk.ui.tapToolbarAction
import ch.beekeeper.sdk.ui.textsOnScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The info of Anna's own message, from the message menu (see [ChatWithBen]). */
class ChatMessageInfoTest : ChatWithBen() {

    @Test
    fun `the info of Anna's message shows Ben as delivered to, then each time as a reader once he read it`() {
        // Recording starts before anything is sent, so Ben's copy of Anna's text cannot arrive
        // before the list is listening.
        val incoming = ben.incomingMessages.recorded()
        val asked = benSays("Lunch at noon?")
        val chat = openChatWithBen()
        await("Ben's question") { asked in chat.messageTexts() }
        chat.type("Are you coming?")
        chat.tap(chat.findViewById(R.id.send_button))
        incoming.next { it.sender == annaJID }
        await("her text in her bubble") { chat.sentTexts() == listOf("Are you coming?") }
        chat.infoShowsBenUnder(R.string.title_message_info_unread)

        // The read marker needs the id the chat server gave the text, so Ben reads his last ten
        // archived messages back and takes the last one with her text.
        val stanzaId = ben.fetchMessages(annaJID, false, 10).last { it.body == "Are you coming?" }.stanzaId!!
        ben.markMessagesAsRead(annaJID, false, mapOf(stanzaId to annaJID), stanzaId)
        // Two seconds of device time for Anna's client to take in the read marker before the info
        // screen is opened again.
        pass(2_000)
        // Each visit loads the screen afresh, so the reader must stay listed on every load and not
        // only on the first.
        repeat(3) { chat.infoShowsBenUnder(R.string.title_message_info_read) }
    }

    /** Opens the message's info from its menu, waits for Ben under [tab] with no load error, and leaves by the up arrow. */
    private fun Activity.infoShowsBenUnder(tab: Int) {
        pickInMenu("Are you coming?", R.string.btn_show_message_info)
        var next: Intent? = null
        await("the message info screen starts") {
            // Drains the chat's and then the application's started-activity queues until the
            // message info intent turns up; other intents are taken off the queues and dropped.
            next = generateSequence { shadowOf(this).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == MessageInfoActivity::class.java.name }
            next != null
        }
        val screen = start(next!!)
        val error = listOf(getString(R.string.error_title_cannot_retrieve_data), getString(R.string.btn_reload))
        await("Ben under ${getString(tab)} and no error") {
            val shown = screen.window.decorView.texts()
            // Done only when the tab title and Ben's name show and neither the load-failure title
            // nor the reload button does, so a failed load that still shows the tab does not pass.
            getString(tab) in shown && "Ben Meier" in shown && error.none { it in shown }
        }
        // Its one toolbar shows its title and the up arrow, which leaves it.
        assertTrue(getString(R.string.btn_show_message_info) in screen.shownToolbar().textsOnScreen())
        shot(screen, "chat-message-info")
        screen.tapToolbarAction(getString(R.string.accessibility_id_back_button))
        // Checked right after the tap with no wait, so the up arrow must finish the screen within
        // that tap.
        assertTrue(screen.isFinishing)
    }
}
