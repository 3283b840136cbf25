package ch.beekeeper.sdk.ui.domains

import ch.beekeeper.sdk.ui.screenshot
import ch.beekeeper.sdk.ui.tapToolbarAction
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.StreamActivity
import ch.beekeeper.sdk.ui.customviews.MediumCardView
import ch.beekeeper.sdk.ui.customviews.PostView
import ch.beekeeper.sdk.ui.customviews.SignedInBackend
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorFragment
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import ch.beekeeper.sdk.ui.unlockWithPin
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity

/** The post editor's images: picked in the gallery or shared from another app, shown as thumbnails and sent with the post. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PostEditorImagesTest : DomainsTest() {

    @get:Rule(order = -2)
    val device = SignedInBackend.device

    private val core by lazy { CoreComponentProvider[app] }
    private var screen: ActivityController<PostEditorActivity>? = null

    @Before
    fun signInAsAnna() {
        Robolectric.setupContentProvider(OtherAppImages::class.java, OtherAppImages.AUTHORITY)
        signIn()
    }

    @After
    fun closeEditor() {
        screen?.takeIf { !it.get().isDestroyed }?.pause()?.stop()?.destroy()
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(PostEditorActivity::class.java, intent).also { screen = it }.setup().get()

    private fun PostEditorActivity.viewModel() = supportFragmentManager.fragments.filterIsInstance<PostEditorFragment>().single().viewModel

    private fun draft() = runCatching { core.postDraftDAO().getPostDraftByIds(1, 0).blockingGet() }.getOrNull()

    /** Types [text] into the field that asks for the post's text; the draft keeps it. */
    private fun PostEditorActivity.type(text: String) {
        settle({ draft() != null })
        window.decorView.fieldWithHint("Write your post").setText(text)
        settle({ draft()?.text == text })
    }

    /** Taps the gallery button; the device's photo picker answers with the picked file's address in another app's provider. */
    private fun PostEditorActivity.pickFromGallery(file: Uri) {
        window.decorView.tapDescribed("Gallery")
        var pick: ShadowActivity.IntentForResult? = null
        settle({ shadowOf(this).nextStartedActivityForResult?.also { pick = it } != null })
        shadowOf(this).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(file))
    }

    /** Waits for the image's upload, then the shown thumbnail, taps the bar's Save, and gives the post as the backend lists it. */
    private fun PostEditorActivity.sendWithUploadedImage(image: Uri, text: String, shot: String): List<String?> {
        settle({ viewModel().currentViewState.media.data.any { it.fileUpload?.originalUri == image && it.state == MediumWrapperRealmModel.State.READY_IMAGE } }, 30_000)
        val thumbnails = findViewById<RecyclerView>(R.id.beekeeper_stream_addpost_thumbnails)
        val thumbnail = { thumbnails.findViewById<View>(R.id.thumbnail)?.findViewById<ImageView>(R.id.image_view) }
        settle({ thumbnail()?.drawable != null })
        assertEquals(View.VISIBLE, thumbnails.visibility)
        assertTrue(thumbnail()!!.drawable != null)
        window.decorView.screenshot(shot)

        tapToolbarAction("Save")
        settle({ isFinishing }, 20_000)
        assertTrue(isFinishing)
        val post = core.postServiceProvider().getAllPosts(1, "").blockingGet().single { it.text == text }
        return post.media.map { it.name }
    }

    private fun Activity.post(text: String) = window.decorView.allViews.filterIsInstance<PostView>().firstOrNull { post -> post.allViews.any { it is TextView && it.text.toString() == text } }

    /** The card of the post with [text] on this screen, once the card shows the orange picture; the picture fills the square card. */
    private fun Activity.pictureCard(text: String): View {
        val card = { post(text)?.allViews?.firstOrNull { it is MediumCardView } }
        val centre = { c: View -> Bitmap.createBitmap(c.width, c.height, Bitmap.Config.ARGB_8888).also { c.draw(Canvas(it)) }.getPixel(c.width / 2, c.height / 2) }
        settle({ card()?.takeIf { it.width > 0 }?.let(centre) == Color.rgb(255, 200, 0) })
        val picture = card()!!.findViewById<View>(R.id.image)
        assertEquals(listOf(card()!!.width, card()!!.width, Color.rgb(255, 200, 0)), listOf(picture.width, picture.height, centre(card()!!)))
        return card()!!
    }

    @Test
    fun `a PNG picked with the gallery button is uploaded and sent with the post`() {
        val png = OtherAppImages.png("rye.png", 40, 30)
        val editor = open(PostEditorActivity.IntentBuilder(1).build(app))
        editor.type("Rye loaves, fresh")

        editor.pickFromGallery(png)

        assertEquals(1, editor.sendWithUploadedImage(png, "Rye loaves, fresh", "post-editor-picked-image").size)

        // The picture fills its card in the General feed, and on the post screen that a tap on the post opens.
        ui.unlockWithPin()
        val feed = Robolectric.buildActivity(StreamActivity::class.java, StreamActivity.IntentBuilder(1).build(app)).setup()
        feed.get().pictureCard("Rye loaves, fresh")
        feed.get().window.decorView.screenshot("stream-feed-picture")
        feed.get().post("Rye loaves, fresh")!!.performClick()
        var intent: Intent? = null
        settle({ shadowOf(app).nextStartedActivity?.also { intent = it } != null })
        val post = Robolectric.buildActivity(StreamPostActivity::class.java, intent).setup()
        post.get().pictureCard("Rye loaves, fresh")
        post.get().window.decorView.screenshot("post-picture")
        post.pause().stop().destroy()
        feed.pause().stop().destroy()
    }

    @Test
    fun `a video picked with the gallery button is uploaded, sent with the post and plays from the feed`() {
        val clip = OtherAppImages.video("kneading.mp4")
        val editor = open(PostEditorActivity.IntentBuilder(1).build(app))
        editor.type("Kneading, step by step")
        editor.pickFromGallery(clip)

        // A 20 s clip is far under the 50 MiB that the app compresses: it is uploaded as it is.
        settle({ editor.viewModel().currentViewState.media.data.any { it.fileUpload?.originalUri == clip && it.state == MediumWrapperRealmModel.State.READY_VIDEO } }, 40_000)
        editor.tapToolbarAction("Save")
        settle({ editor.isFinishing }, 20_000)
        val post = core.postServiceProvider().getAllPosts(1, "").blockingGet().single { it.text == "Kneading, step by step" }
        assertEquals("video/mp4", post.media.single().mediaType)

        // In the General feed, a tap on the post's video opens the video player on the uploaded clip.
        ui.unlockWithPin()
        val feed = Robolectric.buildActivity(StreamActivity::class.java, StreamActivity.IntentBuilder(1).build(app)).setup()
        // The pending post of the seed stands first: the video is in the post whose photos hold one.
        val video = { feed.get().window.decorView.allViews.filter { it.id == R.id.beekeeper_stream_post_photos }.firstNotNullOfOrNull { ((it as ViewGroup).getChildAt(0) as? ViewGroup)?.getChildAt(0) } }
        settle({ video()?.findViewById<View>(R.id.play_button)?.isShown == true && video()!!.height > 0 })
        // The play button lies over the picture, which fills the card.
        val (play, picture) = listOf(R.id.play_button, R.id.image).map { video()!!.findViewById<View>(it) }
        assertTrue(picture.height == video()!!.height && play.left >= picture.left && play.right <= picture.right && play.top >= picture.top && play.bottom <= picture.bottom)
        video()!!.screenshot("stream-feed-video")
        video()!!.performClick()
        var intent: Intent? = null
        settle({ shadowOf(app).nextStartedActivity?.also { intent = it } != null })
        assertEquals(VideoActivity::class.java.name, intent!!.component!!.className)
        val player = Robolectric.buildActivity(VideoActivity::class.java, intent).setup()
        val playing = player.get().findViewById<StyledPlayerView>(R.id.video_view).player!!
        settle({ playing.playbackState == Player.STATE_READY })
        assertEquals(20_000L, playing.duration)
        player.pause().stop().destroy()
        feed.pause().stop().destroy()
    }

    @Test
    fun `an image shared from another app shows its thumbnail and is sent with the post`() {
        val png = OtherAppImages.png("oven.png", 30, 40)
        // As the app hands a share to its post editor once a stream is picked.
        val editor = open(PostEditorActivity.IntentBuilder(1).files(listOf(png)).build(app))
        editor.type("The new oven")

        assertEquals(1, editor.sendWithUploadedImage(png, "The new oven", "post-editor-shared-image").size)
        // The sent post's draft is gone: the next post in the stream starts empty.
        settle(millis = 1_000)
        assertEquals(null, draft())
    }
}
