/*
 * Wraps one Android MediaPlayer behind the AudioPlayer contract and reports each state change as
 * an Event on a PublishSubject. load resets the player and prepares the Uri asynchronously. The
 * prepared listener then turns isLoading into isLoaded and emits AudioLoaded, and only after that
 * do play, pause and seekTo pass the state check. While playing, an Rx interval on the main thread
 * emits progress events until pause, unload or completion disposes it. currentUri ties every event
 * to its media, and events are silently dropped while it is null; destroy unloads and releases the
 * player, after which the checked calls throw IllegalStateException.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer.Event
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AudioPlayerImpl @Inject constructor(
    private val context: Context
) : AudioPlayer {

    private val mediaPlayer = MediaPlayer()
    private var currentUri: Uri? = null
    private var tickerDisposable: Disposable? = null

    /**
     * Hot subject: subscribers only see events emitted after they subscribe, and nothing is
     * replayed.
     */
    internal val eventsSubject: PublishSubject<Event> = PublishSubject.create()

    override val events: Observable<Event>
        get() = eventsSubject

    override var isLoading: Boolean = false
        private set

    override var isLoaded: Boolean = false
        private set

    override var isDestroyed: Boolean = false
        private set

    val isPlaying: Boolean get() = mediaPlayer.isPlaying

    /**
     * Reports 0 rather than querying the player while nothing is prepared.
     */
    val currentPosition: Int
        get() = if (isLoaded) {
            mediaPlayer.currentPosition
        } else {
            0
        }

    override val mediaDuration: Int?
        get() {
            val duration = mediaPlayer.duration
            // MediaPlayer reports -1 when no duration is known; null here makes both percentage
            // helpers return null, so ticks, pause events and seeks skip their work.
            return if (duration == -1) null else duration
        }

    init {
        mediaPlayer.apply {
            // After PlaybackComplete, pause stops the ticker; isLoaded is still true here, so its
            // state check passes.
            setOnCompletionListener {
                executeWithCurrentUri { uri ->
                    eventsSubject.onNext(Event.PlaybackComplete(uri))
                }
                this@AudioPlayerImpl.pause()
            }
            setOnPreparedListener {
                // Ignores a preparation that finishes after unload or destroy cleared isLoading,
                // so no stale AudioLoaded is sent.
                if (isLoading && !isDestroyed) {
                    isLoaded = true
                    isLoading = false
                    executeWithCurrentUri { uri ->
                        eventsSubject.onNext(Event.AudioLoaded(uri))
                    }
                }
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener; isLoaded is left as it was.
            setOnErrorListener { _, what, extra ->
                isLoading = false
                this@AudioPlayerImpl.logWarn("Failed to play audio file ($what, $extra)")
                executeWithCurrentUri { uri ->
                    eventsSubject.onNext(Event.AudioLoadFailed(uri))
                }
                return@setOnErrorListener true
            }
        }
    }

    /**
     * See [AudioPlayer] for details
     */
    override fun load(uri: Uri) {
        // Same Uri already loaded or preparing: no-op, so repeated calls do not restart
        // preparation.
        if (currentUri == uri && (isLoaded || isLoading)) {
            // Already loaded
            return
        }

        // A different Uri is rejected while a preparation is still pending, instead of resetting
        // the player mid-prepare.
        if (isLoading) {
            throw IllegalStateException("Previous data source has not been prepared yet.")
        }

        isLoaded = false
        isLoading = true
        mediaPlayer.apply {
            // Returns the player to its idle state, which setDataSource requires.
            reset()

            currentUri = uri
            try {
                setDataSource(context, uri)
                setAudioChannel()
                prepareAsync()
            } catch (e: Exception) {
                isLoading = false
                currentUri = null
                throw e
            }
        }
    }

    private fun setAudioChannel() {
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        )
    }

    override fun play() {
        assertValidState()
        if (mediaPlayer.isPlaying) {
            return
        }

        // Focus is requested before start so other apps' audio can yield first.
        AudioUtils.requestAudioFocus(context)

        mediaPlayer.start()
        executeWithCurrentUri { uri ->
            eventsSubject.onNext(Event.PlaybackStarted(uri))
        }
        startTicker()
    }

    /**
     * See [AudioPlayer] for details
     */
    override fun seekTo(percentage: Int) {
        assertValidState()
        // Example: a 200000 ms duration at 25 gives 50000 ms; an unknown duration makes the call a
        // no-op.
        val milliseconds = percentageToMilliseconds(percentage) ?: return
        mediaPlayer.seekTo(milliseconds)
    }

    /**
     * See [AudioPlayer] for details
     */
    override fun pause() {
        performPause(true)
    }

    /**
     * Both legacy variants skip the loaded and destroyed checks, so they do not throw on an
     * unloaded player.
     */
    @Deprecated(message = "Please use pause() instead")
    fun legacyPause() {
        performPause(false)
    }

    /**
     * See [AudioPlayer] for details
     */
    override fun unload() {
        performUnload(true)
    }

    @Deprecated(message = "Please use unload() instead")
    fun legacyUnload() {
        performUnload(false)
    }

    /**
     * See [AudioPlayer] for details
     */
    override fun destroy() {
        if (isDestroyed) {
            return
        }
        // Skips the state check so destroy also works when nothing is loaded; unloading before
        // release lets AudioUnloaded still carry the Uri.
        performUnload(requireValidState = false)
        isDestroyed = true
        mediaPlayer.release()
    }

    private fun performUnload(requireValidState: Boolean) {
        performPause(requireValidState)
        isLoaded = false
        isLoading = false
        executeWithCurrentUri { uri ->
            eventsSubject.onNext(Event.AudioUnloaded(uri))
        }
        currentUri = null
    }

    private fun performPause(requireValidState: Boolean) {
        if (requireValidState) {
            assertValidState()
        }
        // The ticker is stopped even when not playing, so a completed track leaves no interval
        // running.
        stopTicker()
        if (!mediaPlayer.isPlaying) {
            return
        }

        mediaPlayer.pause()
        executeWithCurrentUri { uri ->
            val percentage = millisecondsToPercentage(mediaPlayer.currentPosition)
                ?: return@executeWithCurrentUri
            val offset = mediaPlayer.currentPosition.toDuration(DurationUnit.MILLISECONDS)
            eventsSubject.onNext(Event.PlaybackPaused(uri, percentage, offset))
        }
    }

    private fun startTicker() {
        // Prevents a second interval when play is called again while the ticker is already
        // running.
        if (tickerDisposable == null) {
            // The first tick fires at once, so progress is shown as soon as playback starts. Ticks
            // arrive on the main thread.
            val ticker = Observable.interval(0, TICK_INTERVAL, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            tickerDisposable = ticker.subscribe {
                val percentage = millisecondsToPercentage(mediaPlayer.currentPosition) ?: return@subscribe
                emitProgressChanged(percentage)
            }
        }
    }

    private fun emitProgressChanged(percentage: Int) {
        // Drops a tick that arrives while the player is not playing.
        if (!mediaPlayer.isPlaying) return
        executeWithCurrentUri { uri ->
            val offset = mediaPlayer.currentPosition.toDuration(DurationUnit.MILLISECONDS)
            eventsSubject.onNext(Event.PlaybackProgressChanged(uri, percentage, offset))
        }
    }

    private fun assertValidState() {
        if (!isLoaded) {
            throw IllegalStateException("Audio Player must be loaded first.")
        }

        if (isDestroyed) {
            throw IllegalStateException("Audio Player cannot be used after calling destroy() method.")
        }
    }

    private fun executeWithCurrentUri(action: (uri: Uri) -> Unit) {
        currentUri?.let(action)
    }

    private fun stopTicker() {
        tickerDisposable?.dispose()
        tickerDisposable = null
    }

    /**
     * Integer division truncates: 30000 ms of 120000 ms gives 25, and 29999 ms of 120000 ms gives
     * 24.
     */
    private fun millisecondsToPercentage(milliseconds: Int): Int? {
        val totalDuration = mediaDuration ?: return null
        return milliseconds * 100 / totalDuration
    }

    private fun percentageToMilliseconds(percentage: Int): Int? {
        val totalDuration = mediaDuration ?: return null
        return totalDuration * percentage / 100
    }

    /**
     * A TICK_INTERVAL of 250 ms gives about four progress events per second.
     */
    companion object {

        /**
         * An interval between a new player progress event is emitted.
         */
        private const val TICK_INTERVAL = 250L
    }
}
