/*
 * Rx contract for saved video playback positions keyed by file id; the position is written as a
 * kotlin.time.Duration.
 */
package ch.beekeeper.sdk.core.domains.videos

import ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.time.Duration

interface VideoDAO {

    fun getVideoPosition(fileId: Int): Single<VideoPlaybackPositionRealmModel>

    fun storeVideoPosition(fileId: Int, position: Duration): Completable
}
