/*
 * Shows one voice-recording message with a play/pause button, a loading spinner, a seek bar and a
 * time label. setMedium supplies the recording's URI and its formatted duration. The state
 * assigned from outside holds playback for a single URL, and it is applied only when that URL
 * matches this view's URI; otherwise the view shows paused at zero. The property setters all lead
 * into updateViews or updatePlaybackTime. The label shows the live playback time when one is known
 * and falls back to the duration otherwise. Taps and seeks are reported as VoiceRecordingEvents
 * that carry the URI, and they are enabled only while eventListener is set.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState.PlaybackState
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState.PlaybackState.LOADING
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState.PlaybackState.PAUSED
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState.PlaybackState.PLAYING
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingView.VoiceRecordingEvent.Play
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingView.VoiceRecordingEvent.Seek
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingView.VoiceRecordingEvent.SeekStart
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.SimpleOnSeekBarChangeListener
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotterknife.bindView

class MessageVoiceRecordingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    private val playButton: MessageVoiceRecordingPlayButton by bindView(R.id.play_button)
    private val loadingSpinner: ThemedProgressSpinner by bindView(R.id.voice_recording_loading_spinner)
    private val progressView: SeekBar by bindView(R.id.play_progress)
    private val timeView: TextView by bindView(R.id.playback_time)
    /**
     * Both colors are resolved once, on first use in updateColors during init.
     */
    private val defaultTextColor by lazy { color(R.color.text_high_emphasis) }
    private val loadingSpinnerColor by lazy { color(R.color.seekbar_progress) }

    // The pause icon is shown while the recording is playing or loading.
    private val isPaused: Boolean
        get() = playbackState == PLAYING || playbackState == LOADING
    private val isLoading: Boolean
        get() = playbackState == LOADING

    /**
     * Clearing the URI also drops any live playback time, so the label falls back to the duration.
     * An equal URI is ignored, so binding the same medium again does not redraw.
     */
    private var uri: Uri? = null
        set(value) {
            if (field != value) {
                field = value
                if (value == null) {
                    playbackTime = null
                }
                updateViews()
            }
        }
    /**
     * Set by setMedium and shown only while playbackTime is null.
     */
    private var duration: String? = null
        set(value) {
            field = value
            updatePlaybackTime()
        }
    /**
     * Stays null until a state is applied; while it is null, neither isPaused nor isLoading holds,
     * so the play icon shows.
     */
    private var playbackState: PlaybackState? = null
        set(value) {
            field = value
            updateViews()
        }
    private var playbackTime: String? = null
        set(value) {
            field = value
            updatePlaybackTime()
        }

    /**
     * A non-null listener makes the button clickable and enables the seek bar; null turns both
     * off. updateViews can still disable the seek bar again while loading.
     */
    var eventListener: ((VoiceRecordingEvent) -> Unit)? = null
        set(value) {
            field = value

            val enabled = value != null
            playButton.isClickable = enabled
            progressView.isEnabled = enabled
        }

    /**
     * The state is applied immediately against the current URI, so it has to be assigned after
     * setMedium for the URL comparison in updateState to see this recording.
     */
    var state: MessageVoiceRecordingState? = null
        set(value) {
            field = value
            updateState(value)
        }

    init {
        provideChatComponent(context).inject(this)

        setContentView(R.layout.chat_message_voice_recording_view)

        // Each event reads uri when it fires, so it names whichever medium is bound at that
        // moment.
        playButton.setOnClickListener {
            eventListener?.invoke(Play(uri))
        }
        progressView.setOnSeekBarChangeListener(object : SimpleOnSeekBarChangeListener() {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                eventListener?.invoke(SeekStart(uri))
            }

            // Only the position where the drag ends is reported, with the seek bar's progress
            // passed as the event's percentage. Intermediate movements are not forwarded.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                eventListener?.invoke(Seek(uri, progressView.progress))
            }
        })

        updateColors()
        updateViews()
    }

    /**
     * The listener is copied to the child views so that a long press on the button, the spinner or
     * the time label reaches the same listener as a long press on the container.
     */
    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        super.setOnLongClickListener(listener)

        playButton.setOnLongClickListener(listener)
        loadingSpinner.setOnLongClickListener(listener)
        timeView.setOnLongClickListener(listener)
    }

    private fun updateViews() {
        playButton.isPaused = isPaused
        // INVISIBLE rather than GONE keeps the button's space in the layout while the spinner is
        // shown.
        playButton.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        loadingSpinner.setVisible(isLoading)
        // Seeking is blocked while loading; updateViews runs on every state change, so it also
        // re-enables the seek bar afterwards, but only while a listener is set.
        progressView.isEnabled = !isLoading && eventListener != null
        updatePlaybackTime()
    }

    private fun updatePlaybackTime() {
        // For example, with a duration set and no playback time, the label shows the duration;
        // once playback reports a time, that time replaces it.
        timeView.text = playbackTime ?: duration
    }

    private fun updateColors() {
        loadingSpinner.color = loadingSpinnerColor
        timeView.setTextColor(defaultTextColor)
    }

    private fun updateState(state: MessageVoiceRecordingState?) {
        // A null state, or a state for another URL, resets this view to paused at the start, so
        // only the recording being played shows progress.
        if (state != null && state.url == uri) {
            playbackState = state.state
            // A null offset leaves the seek bar where it was instead of resetting it.
            state.offsetPercentage?.let {
                progressView.progress = it
            }
            // When there is no playback time, the setter makes the label fall back to the
            // duration.
            playbackTime = state.playbackTime?.localize(context)?.toString()
        } else {
            playbackState = PAUSED
            progressView.progress = 0
            playbackTime = null
        }
    }

    /**
     * A null medium clears both the URI and the duration. The duration is read as milliseconds and
     * formatted by DateUtils, so 42000 is formatted as a 42-second duration.
     */
    fun setMedium(voiceRecording: MediumRealmModel?) {
        uri = voiceRecording?.url?.toUri()
        duration = voiceRecording?.duration?.let {
            DateUtils.formatDuration(
                it.toDuration(DurationUnit.MILLISECONDS)
            )
        }
    }

    /**
     * Every event carries the URI that was bound when it fired, and Seek also carries the seek
     * bar's progress.
     */
    sealed class VoiceRecordingEvent(val uri: Uri?) {

        class Play(uri: Uri?) : VoiceRecordingEvent(uri)

        class SeekStart(uri: Uri?) : VoiceRecordingEvent(uri)

        class Seek(uri: Uri?, val percentage: Int) : VoiceRecordingEvent(uri)
    }
}
