package ch.beekeeper.features.chat

import android.net.Uri
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Anna reports one of Ben's messages and makes a task of it, each from its menu (see [ChatWithBen]). */
class ChatMessageMenuTest : ChatWithBen() {

    @Test
    fun `reporting Ben's message opens Help and Support, and a task made of it opens the new task page with its text`() {
        val offer = benSays("Can you take over the Friday shift?")
        val chat = openChatWithBen()
        await("Ben's message") { offer in chat.messageTexts() }

        chat.pickInMenu(offer, R.string.btn_report_chat_message)
        val help = shadowOf(chat).nextStartedActivity
        assertEquals(HelpAndSupportActivity::class.java.name, help.component!!.className)

        chat.pickInMenu(offer, R.string.btn_create_task_from_message)
        val task = shadowOf(chat).nextStartedActivity
        assertEquals(InternalBrowserActivity::class.java.name, task.component!!.className)
        val page = task.extras!!.keySet().mapNotNull { task.extras!!.get(it) as? Uri }.single()
        assertEquals("/tasks/~new", page.path)
        assertEquals(offer, page.getQueryParameter("title"))
    }
}
