/*
 * Describes a voice message either while it is being recorded or once it is ready for playback.
 * Recording builds its own label from the elapsed time. Playback takes its label, media uri,
 * upload flag, player state and offset from the caller.
 */
package ch.beekeeper.features.chat.ui.chat.models

import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.localization.DurationLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

sealed interface VoiceRecordingState {

    data class Recording(
        val duration: Duration?,
    ) : VoiceRecordingState {

        /**
         * Built once when the state is created. A null duration is shown as zero milliseconds, so
         * a label exists before any time has been measured.
         */
        val label: StringResLocalizable = StringResLocalizable(
            stringRes = R.string.message_recording_voice_message,
            DurationLocalizable(duration = duration ?: 0.toDuration(DurationUnit.MILLISECONDS)),
        )
    }

    data class Playback(
        val duration: Duration,
        val uploaded: Boolean,
        val state: MessageVoiceRecordingState.PlaybackState = MessageVoiceRecordingState.PlaybackState.PAUSED,
        val offsetPercentage: Int = 0,
        val label: Localizable,
        val uri: Uri,
    ) : VoiceRecordingState
}
