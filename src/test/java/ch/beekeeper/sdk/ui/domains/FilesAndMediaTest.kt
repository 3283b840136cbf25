/*
 * Tests of attachments and images against the stub backend, with Anna signed in and her PIN set.
 * Screens are built through start, so they can be destroyed after the test in reverse order. Files
 * come from OtherAppImages, a content provider serving PNGs and mp4s from a temporary folder.
 * Downloads go through DeviceDownloadManager: requests stay pending until completeDownloads
 * fetches them over HTTP, writes them to their destination and stores the served content type by
 * id. A test therefore waits for the request, completes it, then waits for the screen's reaction.
 */
package ch.beekeeper.sdk.ui.domains

import ch.beekeeper.sdk.ui.screenshot
import android.app.Activity
import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.ImageView
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.mappers.toDBModel
import ch.beekeeper.sdk.core.domains.streams.posts.dto.CreatePostDTO
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.AttachmentActivity
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.unlockWithPin
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDownloadManager

/** Anna signed in with her PIN made; the screens that a test starts are closed after it, as Android does. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceDownloadManager::class])
abstract class SignedInMedia : DomainsTest() {

    /**
     * Every screen built through start, in order, so closeScreens can end them.
     */
    protected val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun signInAsAnna() {
        // The device names the app's process, by which WorkManager runs the download monitor.
        app.applicationInfo.processName = app.packageName
        Robolectric.setupContentProvider(OtherAppImages::class.java, OtherAppImages.AUTHORITY)
        signIn()
        ui.unlockWithPin()
    }

    /**
     * Ends screens last-started first, skipping any that are already destroyed.
     */
    @After
    fun closeScreens() = screens.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }

    /**
     * Inline and reified, so the activity class comes from the type argument.
     */
    protected inline fun <reified T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).also { screens += it }.setup().get()

    /**
     * A getter: each use fetches the download manager's shadow anew.
     */
    protected val downloads get() = shadowOf(app.getSystemService(DownloadManager::class.java))

    /** Anna's post in stream 1 with the given file, as the backend lists it. */
    protected fun postWith(file: Uri, type: FileUsageType, text: String): MediumRealmModel {
        // Uploads the file first; the upload's medium is attached to the post as a database model.
        val upload = ui.fileUploadUseCase()(FileUploadUseCase.Params(file, type)).blockingGet()
        // Creates the post in stream 1 and returns its single medium; the call fails if the post
        // has no medium or more than one.
        return CoreComponentProvider[app].postServiceProvider()
            .createPost(1, CreatePostDTO("", text, emptyList(), listOf(upload.media!!.toDBModel()), null, 1)).blockingGet().media.single()
    }
}

class FilesAndMediaTest : SignedInMedia() {

    @Test
    fun `an uploaded image's file link downloads it and opens it in the image viewer`() {
        val upload = ui.fileUploadUseCase()(FileUploadUseCase.Params(OtherAppImages.png("bread.png", 40, 30), FileUsageType.ATTACHMENT_IMAGE)).blockingGet()

        val attachment = start<AttachmentActivity>(AttachmentActivity.IntentBuilder(Uri.parse(upload.media!!.url!!)).build(app))
        // The attachment screen enqueues one download for the file.
        settle({ downloads.requestCount == 1 })
        DeviceDownloadManager.completeDownloads(downloads)
        var viewer: Intent? = null
        // The screen hands the downloaded file on to the viewer with an activity start.
        settle({ shadowOf(attachment).nextStartedActivity?.also { viewer = it } != null })
        assertTrue(attachment.isFinishing)
        assertEquals(ImagesActivity::class.java.name, viewer!!.component!!.className)

        val images = start<ImagesActivity>(viewer!!)
        val image = { images.findViewById<ImageView>(R.id.image) }
        // The 40 x 30 image, scaled to the screen.
        settle({ image()?.drawable != null })
        // A 40 x 30 image keeps its 4:3 ratio under any uniform scale: 4 × 30 = 3 × 40 = 120, and
        // likewise for the scaled size.
        image()!!.drawable.run { assertEquals(4 * intrinsicHeight, 3 * intrinsicWidth) }
        images.window.decorView.screenshot("images-viewer")
    }
}

/** Another app's images and videos, as the device hands them over: content:// addresses of PNG and mp4 files. */
class OtherAppImages : ContentProvider() {
    override fun onCreate() = true
    /**
     * The type follows only the name's extension: ".mp4" gives video/mp4, anything else image/png.
     */
    override fun getType(uri: Uri) = if (uri.lastPathSegment!!.endsWith(".mp4")) "video/mp4" else "image/png"
    /**
     * Opens the file named by the URI's last segment, read-only.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        (projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).let { columns ->
            MatrixCursor(columns).apply { addRow(columns.map { if (it == OpenableColumns.SIZE) file(uri).length() else uri.lastPathSegment }) }
        }
    /**
     * Writes are ignored: insert returns null, delete and update change no row.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "com.example.gallery"
        /**
         * One temporary folder, created on first use and shared by all URIs in the process.
         */
        private val folder by lazy { kotlin.io.path.createTempDirectory("gallery").toFile() }
        /**
         * Only the last segment names the file, so images/x and videos/x share one file.
         */
        private fun file(uri: Uri) = File(folder, uri.lastPathSegment!!)

        fun png(name: String, width: Int, height: Int): Uri {
            // Orange, so that the image stands out on the screens' black and white.
            val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = java.awt.Color.ORANGE; fillRect(0, 0, width, height) } }
            // Overwrites any earlier file of the same name.
            ImageIO.write(image, "png", File(folder, name))
            return Uri.parse("content://$AUTHORITY/images/$name")
        }

        /** The test clip (a 20 s mp4) as a video of the gallery. */
        fun video(name: String): Uri {
            // Copies the clip from the test resources, replacing any earlier copy.
            File(OtherAppImages::class.java.getResource("/video/clip.mp4")!!.toURI()).copyTo(File(folder, name), overwrite = true)
            return Uri.parse("content://$AUTHORITY/videos/$name")
        }
    }
}

/** The device's download manager as far as Robolectric's leaves it out: a new request waits (pending) until it is fetched, and a finished file has the type its server sent. */
@Implements(DownloadManager::class)
class DeviceDownloadManager : ShadowDownloadManager() {
    @Implementation
    override fun enqueue(request: DownloadManager.Request): Long =
        super.enqueue(request).also { shadowOf(request).status = DownloadManager.STATUS_PENDING }

    @Implementation
    override fun query(query: DownloadManager.Query): Cursor {
        // Null ids means the query asks for every download.
        val ids = shadowOf(query).ids
        val columns = arrayOf(DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR,
            DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_URI, DownloadManager.COLUMN_REASON, DownloadManager.COLUMN_LOCAL_URI,
            DownloadManager.COLUMN_MEDIA_TYPE, DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP)
        // Download ids are taken as 0 until requestCount; an id with no request is skipped.
        return MatrixCursor(columns).apply {
            (0L until requestCount).filter { ids == null || it in ids }.forEach { id ->
                val request = shadowOf(getRequest(id) ?: return@forEach)
                // The local URI is given only once the download has succeeded; before that the
                // column is null.
                val done = request.status == DownloadManager.STATUS_SUCCESSFUL
                // The reason column is always 0; the media type is null until completeDownloads
                // has stored one for the id.
                addRow(arrayOf(id, request.status, request.bytesSoFar, request.totalSize, "${request.uri}", 0,
                    if (done) "${request.destination}" else null, types[id], 0L))
            }
        }
    }

    @Implementation
    fun getMimeTypeForDownloadedFile(id: Long): String? = types[id]

    companion object {
        /**
         * Download id to the content type its server sent, filled by completeDownloads.
         */
        val types = mutableMapOf<Long, String>()

        /** The device's download manager: fetches each waiting request, with its headers, into its destination. */
        fun completeDownloads(downloadManager: ShadowDownloadManager) = (0L until downloadManager.requestCount).map { shadowOf(downloadManager.getRequest(it)) }
            .filter { it.status != DownloadManager.STATUS_SUCCESSFUL }
            .forEach { request ->
                val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
                // Sends the headers the app set on its request, e.g. its authorization.
                request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
                val bytes = connection.inputStream.use { it.readBytes() }
                // The destination is a file URI; missing parent folders are created first.
                File(URI(request.destination.toString())).apply { parentFile!!.mkdirs() }.writeBytes(bytes)
                // Total and downloaded sizes are both the fetched length, so the download reads as
                // complete.
                request.totalSize = bytes.size.toLong()
                request.bytesSoFar = bytes.size.toLong()
                request.status = DownloadManager.STATUS_SUCCESSFUL
                types[request.id] = connection.contentType
            }
    }
}
