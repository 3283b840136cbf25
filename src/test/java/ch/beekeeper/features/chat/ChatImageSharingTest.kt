/*
 * Follows an image shared from another app. The app's SendToChat entry opens the chat picker. The
 * row picked opens the chat, and the chat starts the media confirmation, which uploads the image.
 * Each started activity is launched by the test, and the confirmation's result is passed back to
 * the chat, which then sends the attachment to g-1.
 */
package ch.beekeeper.features.chat

import ch.beekeeper.sdk.ui.touch
import android.content.Intent
import android.view.View
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.media.SendGalleryMediaConfirmationActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.media.SendGalleryMediaConfirmationFragment
import ch.beekeeper.features.chat.ui.sendconfirmation.media.viewmodels.SendGalleryMediaConfirmationViewModel
import ch.beekeeper.features.chat.ui.sharing.SharingActivity
import ch.beekeeper.sdk.ui.domains.OtherAppImages
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An image shared from another app into a chat, as anna, through the chat picker and the send confirmation. */
class ChatImageSharingTest : SignedInChatTest() {

    @Test
    fun `an image shared from another app is confirmed, uploaded and sent into the chat picked`() {
        // Counted first because g-1 may already hold attachments; the final check wants exactly
        // one more.
        val sentBefore = chatServerMessages("g-1").count { it.fileAttachment != null }
        // Registers the provider that serves the shared image's content URI, so the app can read
        // the stream.
        Robolectric.setupContentProvider(OtherAppImages::class.java, OtherAppImages.AUTHORITY)
        val home = shareFromOtherApp(Intent(Intent.ACTION_SEND).setClassName(app, "ch.beekeeper.app.MainActivity.SendToChat")
            .setType("image/png").putExtra(Intent.EXTRA_STREAM, OtherAppImages.png("bread.png", 40, 30)))
        val picker = start(home.awaitStarted(SharingActivity::class.java))
        await("the chats to pick from") { picker.window.decorView.rowWith("Lunch crew") != null }

        picker.window.decorView.rowWith("Lunch crew")!!.performClick()
        val chat = start(picker.awaitStarted(ChatActivity::class.java))
        val confirming = chat.awaitStarted(SendGalleryMediaConfirmationActivity::class.java)
        val confirmation = start(confirming)
        val previews = { confirmation.fragment<SendGalleryMediaConfirmationFragment>().viewModel<SendGalleryMediaConfirmationViewModel>().currentViewState.mediaPreviews.data }
        // Send is pressed only once there is a single preview, it carries an upload id, and the
        // button is enabled.
        await("the image uploaded") { previews().size == 1 && previews().all { it.fileUploadId != null } && confirmation.findViewById<View>(R.id.send_button).isEnabled }
        confirmation.findViewById<View>(R.id.send_button).touch()
        await("the confirmation closed") { confirmation.isFinishing }

        // Robolectric does not deliver the confirmation's result on its own; the chat acts on it
        // only once it is handed over here.
        shadowOf(chat).receiveResult(confirming, shadowOf(confirmation).resultCode, shadowOf(confirmation).resultIntent)
        awaitOnChatServer("the image sent into the chat", "g-1") { sent -> sent.count { it.fileAttachment != null } == sentBefore + 1 }
    }
}
