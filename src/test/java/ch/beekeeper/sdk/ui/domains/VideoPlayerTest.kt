package ch.beekeeper.sdk.ui.domains

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import ch.beekeeper.sdk.ui.onScreen
import ch.beekeeper.sdk.ui.screenshot
import ch.beekeeper.sdk.ui.tapToolbarAction
import ch.beekeeper.sdk.ui.textsOnScreen
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.io.File
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.robolectric.Shadows.shadowOf

/** The video player on a post's video (a 20 s clip): it plays the backend's file, starts again where it was left, and shares and saves it from its bar. */
// The download runs in the process's first test: one started in a later test is never seen to finish (the app's graph,
// with its download monitor, lives for the process).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class VideoPlayerTest : SignedInMedia() {

    @Test
    fun `the video player plays a post's video and resumes it five seconds before where it was left`() {
        val clip = File(javaClass.getResource("/video/clip.mp4")!!.toURI())
        // As a tap on the post's video opens it.
        val intent = VideoActivity.IntentBuilder(postWith(Uri.fromFile(clip), FileUsageType.ATTACHMENT_VIDEO, "Kneading")).build(app)
        val player = { screen: VideoActivity -> screen.findViewById<StyledPlayerView>(R.id.video_view).player!! }

        val first = player(start<VideoActivity>(intent))
        settle({ first.playbackState == Player.STATE_READY && first.currentPosition >= 8_000 })
        assertEquals(20_000L, first.duration)
        // Left: playback stops with the screen, which has stored its position each second.
        screens.last().pause().stop()
        val left = first.currentPosition
        screens.last().destroy()

        val second = player(start<VideoActivity>(intent))
        settle({ second.playbackState == Player.STATE_READY && second.currentPosition >= 1_000 })
        assertTrue("left at $left, resumed at ${second.currentPosition}", second.currentPosition in left - 6_000..left - 4_500)
    }

    @Test
    fun `a post's video is shared and saved to the downloads from the video player's bar`() {
        val clip = File(javaClass.getResource("/video/clip.mp4")!!.toURI())
        // As a tap on the post's video opens it.
        val video = start<VideoActivity>(VideoActivity.IntentBuilder(postWith(Uri.fromFile(clip), FileUsageType.ATTACHMENT_VIDEO, "Kneading")).build(app))
        val view = video.findViewById<StyledPlayerView>(R.id.video_view)
        settle({ view.player!!.playbackState == Player.STATE_READY })
        // The bar shows with the player's controls, as a tap on the video brings them.
        val bar = video.findViewById<View>(R.id.app_bar)
        settle({ !view.isControllerFullyVisible })
        view.performClick()
        settle({ bar.onScreen() })
        video.window.decorView.screenshot("video-player")

        video.tapToolbarAction("Share")
        settle({ downloads.requestCount == 1 })
        DeviceDownloadManager.completeDownloads(downloads)
        var chooser: Intent? = null
        // Screens that the app started before may come first.
        settle({ generateSequence { shadowOf(video).nextStartedActivity ?: shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null })
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The post's video, as the backend serves it.
        val shared = app.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes() }
        assertTrue(shared.contentEquals(clip.readBytes()))

        if (!bar.onScreen()) view.performClick()
        settle({ bar.onScreen() })
        video.tapToolbarAction("Save to Downloads")
        settle({ downloads.requestCount == 2 })
        DeviceDownloadManager.completeDownloads(downloads)
        settle({ "The video was saved to Downloads." in video.window.decorView.textsOnScreen() })
        assertTrue("The video was saved to Downloads." in video.window.decorView.textsOnScreen())
        val saved = File(URI(shadowOf(downloads.getRequest(1)).destination.toString()))
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved.parentFile)
        assertTrue(saved.readBytes().contentEquals(clip.readBytes()))
    }
}
