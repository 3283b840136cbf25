/*
 * Makes one word bold through the Format option in the attachment sheet and checks the bold end to
 * end. It checks the span in the message input, the HTML body Ben receives and the span in Anna's
 * sent bubble. It also checks that the message bar is still fully on screen afterwards. The
 * composer's formatting tags are children of its recycler view, so the test waits for them before
 * it selects text and taps the first one.
 */
package ch.beekeeper.features.chat

import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test

/** Anna formats her text with the message bar's rich-text composer (see [ChatWithBen]). */
class ChatRichTextTest : ChatWithBen() {

    @Test
    fun `a word Anna makes bold in the composer reaches Ben as HTML and shows bold in her bubble`() {
        val incoming = ben.incomingMessages.recorded()
        val asked = benSays("What's the plan?")
        val chat = openChatWithBen()
        await("Ben's question") { asked in chat.messageTexts() }

        chat.tap(chat.findViewById(R.id.attachment_button))
        val options = chat.findViewById<View>(R.id.attachment_options)
        val format = chat.getString(R.string.btn_file_attachment_option_format)
        await("the Format option") { format in options.texts() }
        options.clickText(format)
        val composer = chat.findViewById<ViewGroup>(R.id.rtf_composer_view)
        val tags = composer.findViewById<RecyclerView>(R.id.recycler_view)
        // The tags exist only once the composer is shown and its list has laid out; getChildAt(0)
        // needs at least one child.
        await("the formatting bar's tags") { composer.isShown && tags.childCount > 0 }

        // Typed as the keyboard does, then the first word selected and the composer's first tag (bold) tapped.
        chat.input().requestFocus()
        // Committing through an input connection follows the keyboard's path; the 1 puts the
        // cursor after the committed text.
        chat.input().onCreateInputConnection(EditorInfo())!!.commitText("Lunch at noon", 1)
        // Characters 0 to 5 are the word Lunch, which the bold tag then applies to.
        chat.input().setSelection(0, 5)
        chat.tap(tags.getChildAt(0))
        await("the word bold in the bar") { chat.input().text.getSpans(0, 5, StyleSpan::class.java).any { it.style == Typeface.BOLD } }
        shot(chat, "chat-rich-text-1-composer")
        chat.tap(chat.findViewById(R.id.send_button))

        // The bold word goes out wrapped in b tags and the rest of the text stays plain.
        assertEquals("<b>Lunch</b> at noon", incoming.next { it.sender == annaJID }.body)
        pass(2_000)
        await("her text in her bubble") { chat.sentTexts() == listOf("Lunch at noon") }
        // Reads the first shown message text view in the list; the cast requires its text to carry
        // spans.
        val shown = (chat.list().find { it.id == R.id.message_text_content && it.isShown } as TextView).text as Spanned
        val bold = shown.getSpans(0, shown.length, StyleSpan::class.java).filter { it.style == Typeface.BOLD }
        // Exactly one bold span, over the range of Lunch, 0 until 5, and no wider.
        assertEquals(listOf(0 until 5), bold.map { shown.getSpanStart(it) until shown.getSpanEnd(it) })
        // The attachment sheet that offered Format has gone without taking the bar down with it.
        val bar = chat.findViewById<View>(R.id.message_bar)
        // The visible rect is as tall as the bar only when no part of the bar is clipped off the
        // screen.
        await("the whole message bar on the screen") { Rect().let { bar.getGlobalVisibleRect(it) && it.height() == bar.height } }
        shot(chat, "chat-rich-text-2-sent")
    }
}
