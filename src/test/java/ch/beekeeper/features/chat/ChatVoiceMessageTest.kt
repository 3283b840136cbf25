/*
 * Records a voice message by pressing and releasing the microphone, plays it back and sends it to
 * Ben. Robolectric's audio recorder and media player shadows take the device's part. The
 * recorder's source feeds a tone at the pace real audio arrives, and the player is told that every
 * clip lasts 2,000 ms. The test then drives the touch events by hand and waits for the uploaded
 * recording's player before it sends.
 */
package ch.beekeeper.features.chat

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingPlayButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import kotlin.math.PI
import kotlin.math.sin

/** Anna records a voice message by holding the microphone button, listens to it and sends it to Ben (see [ChatWithBen]). */
class ChatVoiceMessageTest : ChatWithBen() {

    @Test
    fun `a voice message held on the microphone is recorded, uploaded, played back and reaches Ben`() {
        // The record permission is granted before the chat opens, so nothing asks for it when the
        // press begins.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The device's microphone hears a tone, as fast as it sounds; its player is told how long the recorded clip lasts.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // The sample index runs on across reads, so each buffer continues the sine where the
            // last one stopped.
            private var sample = 0
            override fun readInShortArray(buffer: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                // Sleeps as long as size samples last at 48,000 per second: a read of 4,800
                // samples waits 100 ms.
                Thread.sleep(size * 1_000L / 48_000)
                // A 440 Hz sine at amplitude 8,000, inside the 16-bit sample range; sample n has
                // phase 2π·440·n/48,000.
                repeat(size) { buffer[offset + it] = (8_000 * sin(2 * PI * 440 * sample++ / 48_000)).toInt().toShort() }
                return size
            }
        })
        // Every data source the player opens reports a 2,000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(2_000, 0) }
        val incoming = ben.incomingMessages.recorded()
        val asked = benSays("Can you tell me by voice?")
        val chat = openChatWithBen()
        await("Ben's question") { asked in chat.messageTexts() }

        val microphone = chat.findViewById<View>(R.id.send_button)
        val down = SystemClock.uptimeMillis()
        // The down and the up share one downTime and so form one gesture; (1, 1) is a point inside
        // the button.
        microphone.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        await("the recording") { chat.findViewById<View>(R.id.recording_label).isShown }
        shot(chat, "chat-voice-1-recording")
        // The press is held 300 ms before the release.
        pass(300)
        microphone.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))

        val player = chat.findViewById<View>(R.id.recording_player)
        val play = player.findViewById<MessageVoiceRecordingPlayButton>(R.id.play_button)
        // Waits until the player and its play button show and the microphone is enabled again, all
        // three at once.
        await("the recording uploaded") { player.isShown && play.isShown && microphone.isEnabled }
        play.performClick()
        // isPaused turning true is the sign that playback has started.
        await("the recording playing") { play.isPaused }
        shot(chat, "chat-voice-2-playing")

        // With a recording in the bar, the same button sends it instead of starting a new
        // recording.
        chat.tap(microphone)
        val file = incoming.next { it.sender == annaJID && it.fileAttachment != null }.fileAttachment!!.payload.asJsonObject
        assertEquals("voice_recording", file["usage_type"].asString)
        assertTrue(file["size"].asLong > 44)
        await("the message bar cleared") { !player.isShown }
    }
}
