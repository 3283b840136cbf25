/*
 * Builds a video thumbnail by taking the sync frame nearest two seconds into the video and passing
 * that bitmap to the repository, which saves it as a file.
 */
package ch.beekeeper.sdk.core.domains.thumbnails

import ch.beekeeper.sdk.core.domains.videos.VideoUtils

import android.media.MediaMetadataRetriever
import android.net.Uri

import java.io.File

import javax.inject.Inject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ThumbnailGenerator @Inject constructor(
    private val thumbnailRepository: ThumbnailRepository,
    private val videoUtils: VideoUtils
) {

    /**
     * Returns null when no frame is obtained or when the repository fails to save.
     */
    fun generate(
        videoFilePath: Uri,
        videoFileName: String
    ): File? {
        // Use the sync frame closest to the frame time as the thumbnail
        val bitmap = videoUtils.useMetadataRetriever(videoFilePath) { metadataRetriever ->
            metadataRetriever.getFrameAtTime(
                THUMBNAIL_FRAME_TIME.inWholeMicroseconds,
                KEYFRAME_OPTION
            )
        } ?: return null
        // A null bitmap already returned early above, so only an extracted frame reaches the
        // repository.
        return thumbnailRepository.saveThumbnail(bitmap, videoFileName)
    }


    companion object {
        /**
         * Two seconds becomes 2,000,000 microseconds when passed to getFrameAtTime.
         */
        private val THUMBNAIL_FRAME_TIME = 2.toDuration(DurationUnit.SECONDS)
        private const val KEYFRAME_OPTION = MediaMetadataRetriever.OPTION_CLOSEST_SYNC
    }
}
