package ch.beekeeper.sdk.ui.domains

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.onScreen
import ch.beekeeper.sdk.ui.screenshot
import ch.beekeeper.sdk.ui.shownToolbar
import ch.beekeeper.sdk.ui.tapToolbarAction
import ch.beekeeper.sdk.ui.textsOnScreen
import java.io.File
import java.net.URI
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The image viewer's own actions on a post's image, in its bar: share it to another app, save it to the downloads. */
class ImageViewerActionsTest : SignedInMedia() {

    @Test
    fun `the image viewer shares a post's image and saves it to the downloads`() {
        val image = postWith(OtherAppImages.png("rolls.png", 30, 20), FileUsageType.ATTACHMENT_IMAGE, "Crusty rolls")
        // As a tap on the post's image opens it.
        val images = start<ImagesActivity>(ImagesActivity.IntentBuilder().images(listOf(image), 400).mediaTitles(listOf(image)).selected(image).bottomTitles("", "Anna Keller").build(app))
        val shown = { images.findViewById<ImageView>(R.id.image)?.takeIf { it.onScreen() && it.drawable != null } }
        settle({ shown() != null })
        // The post's orange image, loaded and shown on the screen.
        val bitmap = (shown()!!.drawable as BitmapDrawable).bitmap
        assertEquals(android.graphics.Color.rgb(255, 200, 0), bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
        assertEquals("1 of 1", images.shownToolbar().title.toString())
        // The post's author below the image.
        assertTrue("Anna Keller" in images.window.decorView.textsOnScreen())
        images.window.decorView.screenshot("image-viewer")

        images.tapToolbarAction("Share image")
        settle({ downloads.requestCount == 1 })
        DeviceDownloadManager.completeDownloads(downloads)
        var chooser: Intent? = null
        settle({ (shadowOf(images).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { chooser = it } != null })
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.type!!.startsWith("image/"))
        // The post's image, as the backend serves it.
        val shared = app.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes() }
        assertTrue(ImageIO.read(shared.inputStream()) != null)

        images.tapToolbarAction("Save image to downloads")
        settle({ downloads.requestCount == 2 })
        DeviceDownloadManager.completeDownloads(downloads)
        settle({ images.window.decorView.shows("Image saved to Downloads") })
        assertTrue(images.window.decorView.shows("Image saved to Downloads"))
        val saved = File(URI(shadowOf(downloads.getRequest(1)).destination.toString()))
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved.parentFile)
        assertTrue(saved.readBytes().contentEquals(shared))
    }

    private fun View.shows(text: String): Boolean = (this is TextView && this.text.toString() == text && isShown) ||
        (this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) })
}
