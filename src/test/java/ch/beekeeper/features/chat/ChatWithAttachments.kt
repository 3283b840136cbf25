package ch.beekeeper.features.chat

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import ch.beekeeper.features.chat.xmpp.dto.MessageDTO
import ch.beekeeper.sdk.ui.domains.OtherAppImages
import com.google.gson.JsonObject
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Anna's chat with Ben (see [ChatWithBen]) with other apps' images and documents to pick as attachments, and the
 * send-confirmation screens that the picks start.
 */
abstract class ChatWithAttachments : ChatWithBen() {

    @Before
    fun otherApps() {
        Robolectric.setupContentProvider(OtherAppImages::class.java, OtherAppImages.AUTHORITY)
        Robolectric.setupContentProvider(OtherAppFiles::class.java, OtherAppFiles.AUTHORITY)
    }

    protected fun openChatWith(asked: String) = openChatWithBen().also { chat -> await("Ben's message") { asked in chat.messageTexts() } }

    /** The attachment button, the option, then the device's picker (or camera) answering with [answer]; gives the confirmation screen's intent. */
    protected fun Activity.pickAttachment(option: Int, answer: (picker: Intent) -> Intent?): Intent {
        findViewById<View>(R.id.attachment_button).performClick()
        step()
        await("the attachment options") { getString(option) in findViewById<View>(R.id.attachment_options).texts() }
        findViewById<View>(R.id.attachment_options).clickText(getString(option))
        val picker = awaitStarted("the device's picker", forResult = true) { it.component == null }
        shadowOf(this).receiveResult(picker, Activity.RESULT_OK, answer(picker))
        return awaitStarted("the send confirmation", forResult = true) { ".sendconfirmation." in "${it.component?.className}" }
    }

    /** The device's picker answering with [picked]. */
    protected fun Activity.pickAttachment(option: Int, vararg picked: Uri) = pickAttachment(option) {
        Intent().setData(picked.first()).apply {
            if (picked.size > 1) clipData = ClipData.newRawUri(null, picked[0]).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
    }

    /** Anna taps send on the confirmation screen, which hands its result back to the chat. */
    protected fun Activity.returnFrom(screen: Activity, request: Intent) {
        screen.tap(screen.findViewById(R.id.send_button))
        await("the confirmation screen closes") { screen.isFinishing }
        shadowOf(this).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        step()
    }

    /** Waits until the picture fills the photo in Anna's bubble. */
    protected fun Activity.awaitSentPicture() {
        val photo = { window.decorView.find { it.id == R.id.message_photo && it.isShown } }
        await("the picture filling the photo in Anna's bubble") { photo()?.find { it is ImageView && it.height == photo()!!.height && ((it.drawable as? TransitionDrawable)?.run { getDrawable(numberOfLayers - 1) } ?: it.drawable) is BitmapDrawable } != null }
    }

    protected fun MessageDTO.file(): JsonObject = fileAttachment!!.payload.asJsonObject
}
