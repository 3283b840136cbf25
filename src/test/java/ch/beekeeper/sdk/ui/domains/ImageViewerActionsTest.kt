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
import org.robolectric.shadows.ShadowEnvironment

/** The image viewer's own actions on a post's image, in its bar: share it to another app, save it to the downloads. */
class ImageViewerActionsTest : SignedInMedia() {

    @Test
    fun `the image viewer saves a post's image to the downloads and shares the saved image`() {
        // As on a device, the public Downloads folder lies in the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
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

        images.tapToolbarAction("Save image to downloads")
        settle({ downloads.requestCount == 1 })
        DeviceDownloadManager.completeDownloads(downloads)
        settle({ images.window.decorView.shows("Image saved to Downloads") })
        assertTrue(images.window.decorView.shows("Image saved to Downloads"))
        val saved = File(URI(shadowOf(downloads.getRequest(0)).destination.toString()))
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved.parentFile)

        // Share hands on the saved download, which stays.
        images.tapToolbarAction("Share image")
        var chooser: Intent? = null
        settle({ (shadowOf(images).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { chooser = it } != null })
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.type!!.startsWith("image/"))
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The post's image, as the backend serves it.
        val shared = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        assertTrue(ImageIO.read(shared.inputStream()) != null)
        assertTrue(saved.readBytes().contentEquals(shared))
        assertTrue(downloads.getRequest(0) != null && downloads.requestCount == 1)
    }

    private fun View.shows(text: String): Boolean = (this is TextView && this.text.toString() == text && isShown) ||
        (this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) })
}
