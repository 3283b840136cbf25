package ch.beekeeper.features.chat

import android.app.Activity
import android.content.Intent
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity
import ch.beekeeper.sdk.ui.shownToolbar
import ch.beekeeper.sdk.ui.tapToolbarAction
import ch.beekeeper.sdk.ui.textsOnScreen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The info of Anna's own message, from the message menu (see [ChatWithBen]). */
class ChatMessageInfoTest : ChatWithBen() {

    private var info: ActivityController<MessageInfoActivity>? = null

    @After
    fun closeInfo() {
        info?.let { runCatching { it.pause().stop().destroy() } }
    }

    @Test
    fun `the info of Anna's message shows that Ben read it`() {
        val incoming = ben.incomingMessages.recorded()
        val asked = benSays("Lunch at noon?")
        val chat = openChatWithBen()
        await("Ben's question") { asked in chat.messageTexts() }
        chat.type("Are you coming?")
        chat.tap(chat.findViewById(R.id.send_button))
        incoming.next { it.sender == annaJID }
        val stanzaId = ben.fetchMessages(annaJID, false, 10).last { it.body == "Are you coming?" }.stanzaId!!
        ben.markMessagesAsRead(annaJID, false, mapOf(stanzaId to annaJID), stanzaId)
        pass(2_000)
        await("her text in her bubble") { chat.sentTexts() == listOf("Are you coming?") }

        chat.pickInMenu("Are you coming?", R.string.btn_show_message_info)
        var next: Intent? = null
        await("the message info screen starts") {
            next = generateSequence { shadowOf(chat).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == MessageInfoActivity::class.java.name }
            next != null
        }
        val screen: Activity = Robolectric.buildActivity(MessageInfoActivity::class.java, next).also { info = it }.setup().get()
        await("Ben among the readers") {
            val shown = screen.window.decorView.texts()
            chat.getString(R.string.title_message_info_read) in shown && "Ben Meier" in shown
        }
        // Its one toolbar shows its title and the up arrow, which leaves it.
        assertTrue(chat.getString(R.string.btn_show_message_info) in screen.shownToolbar().textsOnScreen())
        shot(screen, "chat-message-info")
        screen.tapToolbarAction(chat.getString(R.string.accessibility_id_back_button))
        assertTrue(screen.isFinishing)
    }
}
