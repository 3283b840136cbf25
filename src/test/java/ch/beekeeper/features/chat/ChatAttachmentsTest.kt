package ch.beekeeper.features.chat

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import ch.beekeeper.features.chat.ui.sendconfirmation.media.SendGalleryMediaConfirmationActivity
import ch.beekeeper.features.chat.xmpp.dto.MessageDTO
import ch.beekeeper.sdk.ui.domains.OtherAppImages
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Anna sends Ben a picked image through the send-confirmation screens (see [ChatWithBen]). */
class ChatAttachmentsTest : ChatWithBen() {

    private val confirmations = mutableListOf<ActivityController<*>>()

    @Before
    fun otherApps() {
        Robolectric.setupContentProvider(OtherAppImages::class.java, OtherAppImages.AUTHORITY)
    }

    @After
    fun closeConfirmations() = confirmations.forEach { runCatching { it.pause().stop().destroy() } }

    @Test
    fun `an image picked in the gallery is confirmed with a caption, uploaded and reaches Ben`() {
        val incoming = ben.incomingMessages.recorded()
        val chat = openChatWith(benSays("Send me the loaves?"))
        val png = OtherAppImages.png("loaves.png", 40, 30)

        val confirm = chat.pickAttachment(R.string.btn_file_attachment_option_image, png)
        assertEquals(SendGalleryMediaConfirmationActivity::class.java.name, confirm.component!!.className)
        val screen = start(confirm)
        await("the image uploaded") { screen.findViewById<View>(R.id.send_button).isEnabled }
        shot(screen, "chat-attachment-1-gallery-confirmation")
        screen.type("Fresh rye")
        chat.returnFrom(screen, confirm)

        val message = incoming.next { it.sender == annaJID && it.fileAttachment != null }
        assertEquals("Fresh rye", message.body)
        val file = message.file()
        assertEquals("loaves.png", file["name"].asString)
        assertEquals("attachment_image", file["usage_type"].asString)
        assertTrue(file["size"].asLong > 0)
        await("Anna's caption in her bubble") { "Fresh rye" in chat.sentTexts() }
        shot(chat, "chat-attachment-2-image-sent")
    }

    private fun openChatWith(asked: String) = openChatWithBen().also { chat -> await("Ben's message") { asked in chat.messageTexts() } }

    /** The attachment button, the option, then the device's picker answering with [picked]; gives the confirmation screen's intent. */
    private fun Activity.pickAttachment(option: Int, vararg picked: Uri): Intent {
        findViewById<View>(R.id.attachment_button).performClick()
        step()
        await("the attachment options") { getString(option) in findViewById<View>(R.id.attachment_options).texts() }
        findViewById<View>(R.id.attachment_options).clickText(getString(option))
        val picker = awaitStarted()
        val result = Intent().setData(picked.first())
        if (picked.size > 1) result.clipData = ClipData.newRawUri(null, picked[0]).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(this).receiveResult(picker, Activity.RESULT_OK, result)
        return awaitStarted()
    }

    private fun Activity.awaitStarted(): Intent {
        var next: Intent? = null
        await("a screen started for its result") { shadowOf(this).nextStartedActivityForResult?.also { next = it.intent } != null }
        return next!!
    }

    /** Anna taps send on the confirmation screen, which hands its result back to the chat. */
    private fun Activity.returnFrom(screen: Activity, request: Intent) {
        screen.tap(screen.findViewById(R.id.send_button))
        await("the confirmation screen closes") { screen.isFinishing }
        shadowOf(this).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        step()
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { confirmations += it }.setup().get()
    }

    private fun MessageDTO.file(): JsonObject = fileAttachment!!.payload.asJsonObject
}
