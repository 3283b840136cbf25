/*
 * Realm row holding one playback position per file id, kept as a Long count of milliseconds.
 */
package ch.beekeeper.sdk.core.domains.videos.dbmodels

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

open class VideoPlaybackPositionRealmModel(
    @PrimaryKey
    var fileId: Int = 0,
    var playbackPositionInMilliseconds: Long = 0L,
) : RealmObject() {

    /**
     * Converted on every read, e.g. 90000 becomes a Duration of 1m 30s.
     */
    val playbackPosition: Duration
        get() = playbackPositionInMilliseconds.milliseconds
}
