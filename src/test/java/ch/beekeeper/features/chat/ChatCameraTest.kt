package ch.beekeeper.features.chat

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import ch.beekeeper.features.chat.ui.sendconfirmation.media.SendGalleryMediaConfirmationActivity
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Anna sends Ben a photo taken with the device's camera through the send confirmation (see [ChatWithAttachments]). */
class ChatCameraTest : ChatWithAttachments() {

    @Test
    fun `a photo taken with the camera is confirmed, uploaded and reaches Ben`() {
        // The device has a camera, which Anna lets the app use.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val incoming = ben.incomingMessages.recorded()
        val chat = openChatWith(benSays("Show me the oven"))
        val photo = ByteArrayOutputStream().also { out ->
            val image = BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = Color.ORANGE; fillRect(0, 0, 320, 240) } }
            ImageIO.write(image, "jpg", out)
        }.toByteArray()

        val confirm = chat.pickAttachment(R.string.btn_file_attachment_option_camera) { chooser ->
            // Anna picks the camera app in the device's chooser; it writes the photo where the app asked and gives no data.
            val capture = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.map { it as Intent }.single { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
            app.contentResolver.openOutputStream(capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(photo) }
            null
        }
        assertEquals(SendGalleryMediaConfirmationActivity::class.java.name, confirm.component!!.className)
        val screen = start(confirm)
        await("the photo uploaded and shown") {
            screen.findViewById<View>(R.id.send_button).isEnabled &&
                screen.window.decorView.find { it.id == R.id.media_preview && it.isShown }?.find { it is ImageView && it.drawable != null } != null
        }
        shot(screen, "chat-camera-1-confirmation")
        chat.returnFrom(screen, confirm)

        val file = incoming.next { it.sender == annaJID && it.fileAttachment != null }.file()
        assertEquals("attachment_image", file["usage_type"].asString)
        assertEquals("image/jpeg", file["media_type"].asString)
        // The size is the uploaded picture's: the photo is fitted to the chat's image size limit.
        val limit = app.resources.getInteger(R.integer.message_max_image_size_in_pixels)
        assertEquals(limit to limit * 240 / 320, file["width"].asInt to file["height"].asInt)
        chat.awaitSentPicture()
        shot(chat, "chat-camera-2-sent")
    }
}
