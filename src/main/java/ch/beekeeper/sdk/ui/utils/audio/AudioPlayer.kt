package ch.beekeeper.sdk.ui.utils.audio

import android.net.Uri
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import io.reactivex.Observable
import kotlin.time.Duration

interface AudioPlayer : Destroyable {
    val events: Observable<Event>
    /**
     * Was the Audio player [Destroyable#destroy] called ?
     */
    val isDestroyed: Boolean
    val isLoaded: Boolean
    val isLoading: Boolean
    /**
     * Length in milliseconds, or null while it is not known, for example before loading.
     */
    val mediaDuration: Int?

    /**
     * Prepare and load a file [Uri] in the Audio Player.
     * When the audio is loaded you receive [Event#AudioLoaded] event.
     */
    fun load(uri: Uri)

    /**
     * Start playing the audio from the current position of the media.
     * You receive [Event#PlaybackStarted] event.
     */
    fun play()

    /**
     * Pause the audio playing. If you call [play] afterward it resume exactly where it left.
     * You receive [Event#PlaybackPaused] event.
     */
    fun pause()

    /**
     * Seek the audio to the corresponding percentage of the whole media.
     */
    fun seekTo(percentage: Int)

    /**
     * Release the information about the current media item in the audio player.
     * You receive [Event#AudioUnloaded] event.
     */
    fun unload()

    /**
     * Every event carries the uri it concerns, so a subscriber can ignore events about media it no
     * longer shows.
     */
    sealed class Event(open val uri: Uri) {
        data class AudioLoaded(override val uri: Uri) : Event(uri)
        data class AudioLoadFailed(override val uri: Uri) : Event(uri)
        data class AudioUnloaded(override val uri: Uri) : Event(uri)
        data class PlaybackStarted(override val uri: Uri) : Event(uri)
        // percentage is an integer share of the whole media, and offset is the position at which
        // playback stopped.
        data class PlaybackPaused(override val uri: Uri, val percentage: Int, val offset: Duration) : Event(uri)
        /**
         * Represent a small period when audio is playing.
         */
        data class PlaybackProgressChanged(override val uri: Uri, val percentage: Int, val offset: Duration) : Event(uri)
        data class PlaybackComplete(override val uri: Uri) : Event(uri)
    }
}
