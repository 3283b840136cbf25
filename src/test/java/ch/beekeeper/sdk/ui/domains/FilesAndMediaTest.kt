package ch.beekeeper.sdk.ui.domains

import android.app.Activity
import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.AttachmentActivity
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.activities.SplashActivity
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorFragment
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.dto.CreatePostDTO
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceDownloadManager::class])
class FilesAndMediaTest : DomainsTest() {

    private val core by lazy { CoreComponentProvider[app] }

    @Before
    fun signInAsAnna() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        // The device's MIME table, which Robolectric leaves empty.
        shadowOf(MimeTypeMap.getSingleton()).apply {
            addExtensionMimeTypeMapping("png", "image/png")
            addExtensionMimeTypeMapping("mp4", "video/mp4")
        }
        Robolectric.setupContentProvider(OtherAppImages::class.java, OtherAppImages.AUTHORITY)
        signIn()
        // The tenant asks for a PIN lock: anna sets hers and unlocks the app.
        var unlocked = false
        ui.appLockController().run { savePinCode("1234"); pinCodeAuthenticate("1234").subscribe { unlocked = true } }
        settle({ unlocked })
    }

    @Test
    fun `an uploaded image opens from its file link in the image viewer, with download and share`() {
        val upload = ui.fileUploadUseCase()(FileUploadUseCase.Params(OtherAppImages.png("bread.png", 40, 30), FileUsageType.ATTACHMENT_IMAGE)).blockingGet()
        val url = upload.media!!.url!!

        // The file's link in a post opens the attachment screen.
        ch.beekeeper.sdk.ui.utils.LinkHandler.handle(app, Uri.parse(url))
        println("DEBUG-LINK next=${shadowOf(app).nextStartedActivity} url=$url")
        val attachment = start<AttachmentActivity>(AttachmentActivity.IntentBuilder(Uri.parse(url)).build(app))
        settle(millis = 1000)
        println("DEBUG-DL count=${downloadManager.requestCount} statuses=${(1L..3L).map { downloadManager.getRequest(it)?.let { r -> shadowOf(r).status to shadowOf(r).requestHeaders.map { h -> h.first } } }}")
        completeDownloads()
        var viewer: Intent? = null
        settle({ shadowOf(attachment).nextStartedActivity?.also { viewer = it } != null })
        println("DEBUG-DL2 statuses=${(1L..3L).map { downloadManager.getRequest(it)?.let { r -> shadowOf(r).status to shadowOf(r).destination } }} finishing=${attachment.isFinishing} dialog=${org.robolectric.shadows.ShadowDialog.getLatestDialog()} texts=${attachment.window.decorView.texts()}")
        assertEquals(ImagesActivity::class.java.name, viewer!!.component!!.className)
        assertTrue(attachment.isFinishing)

        val images = start<ImagesActivity>(viewer!!)
        val image = { images.window.decorView.find { it is ImageView && it.id == R.id.image } as ImageView? }
        settle({ image()?.drawable?.intrinsicWidth == 40 })
        shot(images.window.decorView, "h7-images")
        assertEquals(40 to 30, image()!!.drawable.let { it.intrinsicWidth to it.intrinsicHeight })
        val menu = shadowOf(images).optionsMenu
        assertTrue(menu.findItem(R.id.menubtn_save_image_to_downloads).isVisible)
        assertTrue(menu.findItem(R.id.menubtn_share_image).isVisible)
    }

    @Test
    fun `a picked image and an image shared from another app show as thumbnails and are sent with the post`() {
        // Another app shares an image: the launcher's CreatePost alias, then the home screen asks for a stream.
        val share = Intent(Intent.ACTION_SEND).setClassName(app, "ch.beekeeper.app.MainActivity.CreatePost")
            .setType("image/png").putExtra(Intent.EXTRA_STREAM, OtherAppImages.png("shared.png", 20, 20))
        val splash = start<SplashActivity>(share)
        var next: Intent? = null
        settle({ shadowOf(splash).nextStartedActivity?.also { next = it } != null })
        val home = startFrom(next!!)
        var selector: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        settle({ shadowOf(home).nextStartedActivityForResult?.also { selector = it } != null })
        shadowOf(home).receiveResult(selector!!.intent, Activity.RESULT_OK,
            Intent().putExtra("ch.beekeeper.sdk.ui.activities.StreamSelectorActivity.streamId", 1))
        val editor = start<PostEditorActivity>(shadowOf(home).nextStartedActivityForResult.intent)
        val fragment = editor.supportFragmentManager.fragments.filterIsInstance<PostEditorFragment>().single()
        val thumbnails = editor.findViewById<RecyclerView>(R.id.beekeeper_stream_addpost_thumbnails)
        settle({ thumbnails.adapter?.itemCount == 1 })

        // The gallery button opens the device's photo picker, which hands back one image.
        fragment.viewModel.onAddPhotoButtonClicked(takePicture = false)
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        settle({ shadowOf(editor).nextStartedActivityForResult?.also { picker = it } != null })
        shadowOf(editor).receiveResult(picker!!.intent, Activity.RESULT_OK,
            Intent().apply { clipData = android.content.ClipData.newRawUri("", OtherAppImages.png("picked.png", 30, 20)) })
        println("DEBUG-UP1 ${core.fileRepository().getFileUploads().blockingGet()}")
        println("DEBUG-ED1 items=${thumbnails.adapter?.itemCount} texts=${editor.window.decorView.texts()}")
        settle({ thumbnails.adapter?.itemCount == 2 && fragment.viewModel.currentViewState.media.data.all { it.isInFinalState } })
        println("DEBUG-UP2 ${core.fileRepository().getFileUploads().blockingGet()}")
        println("DEBUG-ED2 items=${thumbnails.adapter?.itemCount} media=${fragment.viewModel.currentViewState.media.data.map { it.state }} texts=${editor.window.decorView.texts()} picker=${picker!!.intent}")
        assertEquals(2, thumbnails.adapter!!.itemCount)
        settle(millis = 1_000)
        shot(editor.window.decorView, "h7-editor-thumbnails")
        assertEquals(2, thumbnails.childCount)

        fragment.viewModel.onTextChanged(android.text.SpannableString("Two loaves"))
        fragment.viewModel.onSaveButtonClicked()
        settle({ editor.isFinishing })
        val post = core.postServiceProvider().getAllPosts(1, "").blockingGet().single { it.text == "Two loaves" }
        assertEquals(listOf("shared.png", "picked.png"), post.media.map { it.name })
    }

    @Test
    fun `a video post's file opens in the player, which starts again a little before where it was left`() {
        val upload = ui.fileUploadUseCase()(FileUploadUseCase.Params(OtherAppImages.file("clip.mp4", ByteArray(2048)), FileUsageType.ATTACHMENT_VIDEO)).blockingGet()
        val medium = core.postServiceProvider().createPost(1, CreatePostDTO("", "Our new oven", emptyList(),
            listOf(MediumRealmModel().apply { id = upload.media!!.id!! }), null, 1)).blockingGet().media.single()
        fun open() = start<VideoActivity>(VideoActivity.IntentBuilder(medium).build(app))
        fun VideoActivity.player() = findViewById<StyledPlayerView>(R.id.video_view).player!!

        val first = open()
        println("DEBUG-VIDEO0 player=${first.findViewById<StyledPlayerView>(R.id.video_view).player} auth=${first.isAuthenticated} views=${first.window.decorView.let { d -> var n = 0; fun c(v: View) { if (v is StyledPlayerView) n++; (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { c(g.getChildAt(it)) } } }; c(d); n }}")
        settle(millis = 500)
        println("DEBUG-VIDEO finishing=${first.isFinishing} player=${first.findViewById<StyledPlayerView>(R.id.video_view).player} texts=${first.window.decorView.texts()} dialog=${org.robolectric.shadows.ShadowDialog.getLatestDialog()}")
        assertEquals(medium.url, first.player().currentMediaItem!!.localConfiguration!!.uri.toString())
        // The user moves to 0:12 and leaves; the player notes the position each second.
        first.player().seekTo(12_000)
        settle(millis = 2_500)
        first.finish()
        settle(millis = 300)

        // Back on the video, it starts five seconds before that.
        val second = open()
        settle({ second.player().currentPosition == 7_000L }, millis = 3_000)
        assertEquals(7_000L, second.player().currentPosition)
    }

    private inline fun <reified T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    @Suppress("UNCHECKED_CAST")
    private fun startFrom(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private val downloadManager get() = shadowOf(app.getSystemService(DownloadManager::class.java))

    /** The device's download manager: fetches each waiting request, with its headers, into its destination. */
    private fun completeDownloads() {
        (1L..downloadManager.requestCount + 1).mapNotNull { id -> downloadManager.getRequest(id)?.let { shadowOf(it) } }
            .filter { it.status != DownloadManager.STATUS_SUCCESSFUL }
            .forEach { request ->
                val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
                request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
                val bytes = connection.inputStream.use { it.readBytes() }
                File(URI(request.destination.toString())).apply { parentFile!!.mkdirs() }.writeBytes(bytes)
                request.totalSize = bytes.size.toLong()
                request.bytesSoFar = bytes.size.toLong()
                request.status = DownloadManager.STATUS_SUCCESSFUL
                DeviceDownloadManager.types[request.id] = connection.contentType
            }
    }

    private fun shot(view: View, name: String) {
        val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        File("target/screenshots").mkdirs()
        File("target/screenshots/$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun View.texts(): List<String> = (this as? android.widget.TextView)?.let { listOf(it.text.toString()) }
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } }.orEmpty()

    private fun View.find(match: (View) -> Boolean): View? = when {
        match(this) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(match) }
        else -> null
    }
}

/** Another app's files, as the device's photo picker or share sheet hands them over: content:// addresses of PNG and MP4 files. */
class OtherAppImages : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = if (uri.toString().endsWith(".mp4")) "video/mp4" else "image/png"
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        (projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).let { columns ->
            MatrixCursor(columns).apply { addRow(columns.map { if (it == OpenableColumns.SIZE) file(uri).length() else uri.lastPathSegment }) }
        }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "com.example.gallery"
        private val folder by lazy { kotlin.io.path.createTempDirectory("gallery").toFile() }
        private fun file(uri: Uri) = File(folder, uri.lastPathSegment!!)

        fun png(name: String, width: Int, height: Int): Uri {
            ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", File(folder, name))
            return Uri.parse("content://$AUTHORITY/images/$name")
        }

        fun file(name: String, bytes: ByteArray): Uri {
            File(folder, name).writeBytes(bytes)
            return Uri.parse("content://$AUTHORITY/files/$name")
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
    fun getMimeTypeForDownloadedFile(id: Long): String? = types[id]

    companion object {
        val types = mutableMapOf<Long, String>()
    }
}
