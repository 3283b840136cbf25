/*
 * Passes playback position reads and writes straight through to the VideoDAO, with no caching or
 * conversion.
 */
package ch.beekeeper.sdk.core.domains.videos

import ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.time.Duration

class VideoRepository(private val videoDAO: VideoDAO) {

    /**
     * Fails with NoSuchElementException when no position is stored for the file.
     */
    fun getVideoPosition(fileId: Int): Single<VideoPlaybackPositionRealmModel> =
        videoDAO.getVideoPosition(fileId)

    /**
     * The Duration reaches the DAO as is, while the stored model keeps positions as milliseconds.
     */
    fun storeVideoPosition(fileId: Int, position: Duration): Completable =
        videoDAO.storeVideoPosition(fileId, position)
}
