package ch.beekeeper.sdk.ui.domains

import android.net.Uri
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The video player on a post's video (a 20 s clip): it plays the backend's file and starts again where it was left. */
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
}
