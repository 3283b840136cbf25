/*
 * Writes a bitmap as a JPEG into a newly created cache file named after the video. Failures from
 * creating the file through compressing are logged and turned into a null result instead of being
 * thrown.
 */
package ch.beekeeper.sdk.core.domains.thumbnails

import android.graphics.Bitmap

import ch.beekeeper.sdk.core.utils.CacheFileManager
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

class ThumbnailRepository @Inject constructor(
    private val cacheFileManager: CacheFileManager
) {

    fun saveThumbnail(
        bitmap: Bitmap,
        videoFileName: String
    ): File? {
        return runCatching {
            // also yields the created file rather than the compress outcome, and use closes the
            // stream even if compress throws.
            createCacheFile(videoFileName).also { file ->
                FileOutputStream(file).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, THUMBNAILS_QUALITY, fos)
                }
            }
        }
            .onSuccess {
                logDebug("Saved thumbnail for video $videoFileName")
            }
            .onFailure { t ->
                logError("Failed to save thumbnail for video: $videoFileName, ${t.stackTraceToString()}")
            }
            .getOrNull()
    }

    private fun createCacheFile(videoFileName: String): File {
        // For "clips/holiday.mp4" this gives "holiday", so the file becomes
        // thumbnail_holiday_<uuid>.jpg; the UUID keeps repeated thumbnails of one video from
        // sharing a name.
        val imageName = File(videoFileName).nameWithoutExtension
        val uuid = UUIDUtils.createUUID()
        val thumbnailFileName =
            "${THUMBNAILS_FILE_PREFIX}${imageName}_${uuid}.${THUMBNAILS_FILE_FORMAT}"
        return cacheFileManager.createCacheFile(thumbnailFileName)
    }

    companion object {
        private const val THUMBNAILS_FILE_PREFIX = "thumbnail_"
        private const val THUMBNAILS_FILE_FORMAT = "jpg"
        /**
         * 100 is the top of the 0 to 100 quality range that Bitmap.compress accepts.
         */
        private const val THUMBNAILS_QUALITY = 100
    }
}
