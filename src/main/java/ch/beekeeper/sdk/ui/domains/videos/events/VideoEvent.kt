/*
 * Sealed set of video activity events, so a when over them can cover every case exhaustively.
 */
package ch.beekeeper.sdk.ui.domains.videos.events

import android.net.Uri

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

import kotlin.time.Duration

sealed class VideoEvent : BaseActivityEvent() {
    data class LoadVideo(val url: Uri) : VideoEvent()
    data class SeekTo(val position: Duration): VideoEvent()
}
