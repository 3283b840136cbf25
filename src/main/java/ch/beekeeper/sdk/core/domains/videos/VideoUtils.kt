/*
 * Reads a video's duration from its media metadata, using an Android MediaMetadataRetriever that
 * is created, used and released within one call.
 */
package ch.beekeeper.sdk.core.domains.videos

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

import ch.beekeeper.sdk.core.utils.extensions.logError

import javax.inject.Inject

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class VideoUtils @Inject constructor(
    private val context: Context,
) {

    fun getDuration(videoFilePath: Uri): Duration? {
        // Returns null when the duration key is missing, isn't a number, or the retriever fails;
        // for example, "90500" becomes 90.5 seconds.
        return useMetadataRetriever(videoFilePath) { it: MediaMetadataRetriever ->
            return@useMetadataRetriever it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()?.let { duration: Long ->
                return@let duration.toDuration(DurationUnit.MILLISECONDS)
            }
        }
    }

    fun <T> useMetadataRetriever(
        videoFilePath: Uri,
        block: (MediaMetadataRetriever) -> T?,
    ): T? {
        // Each call gets a fresh retriever, and the finally block releases it whether the block
        // succeeds or throws.
        val retriever = MediaMetadataRetriever()
        return try {
            // Any exception from setting the source or from the block, including a failed number
            // parse, is logged and turned into null. Callers therefore can't tell a failure apart
            // from a block that returned null.
            retriever.setDataSource(context, videoFilePath)
            block(retriever)
        } catch (e: Exception) {
            logError(
                caller = this,
                message = "Failed to use retriever for video: $videoFilePath, ${e.stackTraceToString()}",
            )
            null
        } finally {
            // Failures while releasing the retriever are ignored
            runCatching { retriever.release() }
        }
    }
}
