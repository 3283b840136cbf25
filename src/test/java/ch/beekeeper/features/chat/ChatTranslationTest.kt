/*
 * Asks for a translation of Ben's message from its menu and accepts the consent dialog. It then
 * waits for the translated text, the original with an [en] prefix, in his bubble.
 */
package ch.beekeeper.features.chat

import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** A translation of Ben's message from the message menu (see [ChatWithBen]). */
class ChatTranslationTest : ChatWithBen() {

    @Test
    fun `a translation asks for consent first, then shows the backend's translation of Ben's message`() {
        val asked = benSays("Wie geht es dir?")
        val chat = openChatWithBen()
        await("Ben's message") { asked in chat.messageTexts() }

        chat.pickInMenu(asked, R.string.btn_translate_message)
        val consent = chat.getString(R.string.dialog_title_translation_consent)
        await("the consent dialog") { ShadowDialog.getShownDialogs().any { it.isShowing && consent in it.window!!.decorView.texts() } }
        // Clicks OK in the last showing dialog with the consent title, the same dialog the wait
        // above looked for.
        ShadowDialog.getShownDialogs().last { it.isShowing && consent in it.window!!.decorView.texts() }.window!!.decorView.clickText(chat.getString(R.string.btn_ok))

        await("the translation in his bubble") { "[en] $asked" in chat.messageTexts() }
        shot(chat, "chat-translated")
    }
}
