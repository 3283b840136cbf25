package ch.beekeeper.sdk.ui.domains

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import java.io.File
import java.net.URI
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu

/** The image viewer's own actions on a post's image: share it to another app, save it to the downloads. */
class ImageViewerActionsTest : SignedInMedia() {

    @Test
    fun `the image viewer shares a post's image and saves it to the downloads`() {
        val image = postWith(OtherAppImages.png("rolls.png", 30, 20), FileUsageType.ATTACHMENT_IMAGE, "Crusty rolls")
        // As a tap on the post's image opens it.
        val images = start<ImagesActivity>(ImagesActivity.IntentBuilder().images(listOf(image), 400).mediaTitles(listOf(image)).selected(image).build(app))
        settle({ images.findViewById<ImageView>(R.id.image)?.drawable != null })
        assertEquals("1 of 1", images.title.toString())
        val menu = RoboMenu(images).also { images.onCreateOptionsMenu(it) }

        val share = menu.findItem(R.id.menubtn_share_image)
        assertTrue(share.isVisible)
        images.onOptionsItemSelected(share)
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

        val save = menu.findItem(R.id.menubtn_save_image_to_downloads)
        assertTrue(save.isVisible)
        images.onOptionsItemSelected(save)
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
