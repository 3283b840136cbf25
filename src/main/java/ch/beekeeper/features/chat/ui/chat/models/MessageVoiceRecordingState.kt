/*
 * Voice recording playback state; every field has a default, so an empty instance means paused
 * with no source or time.
 */
package ch.beekeeper.features.chat.ui.chat.models

import android.net.Uri
import ch.beekeeper.sdk.ui.utils.localization.Localizable

data class MessageVoiceRecordingState(
    val url: Uri? = null,
    val state: PlaybackState = PlaybackState.PAUSED,
    val playbackTime: Localizable? = null,
    val offsetPercentage: Int? = null,
) {
    enum class PlaybackState { LOADING, PAUSED, PLAYING }
}
