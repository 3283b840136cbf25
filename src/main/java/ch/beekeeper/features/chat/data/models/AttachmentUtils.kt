/*
 * Decides whether a video attachment is shown as playable media or as a plain file.
 */
package ch.beekeeper.features.chat.data.models

import ch.beekeeper.sdk.core.utils.FileUtils

object AttachmentUtils {
    fun isMediaVideo(videosInChatsEnabled: Boolean, mediaType: String?, thumbnailsCount: Int, duration: Long?): Boolean {
        return videosInChatsEnabled && mediaType != null && FileUtils.isVideo(mediaType) && thumbnailsCount > 0 && duration != null
    }

    fun isVideoAsFileAttachment(videosInChatsEnabled: Boolean, mediaType: String?, thumbnailsCount: Int): Boolean {
        // Falls back to file when the flag is off or thumbnails are missing.
        return mediaType != null && FileUtils.isVideo(mediaType) && (!videosInChatsEnabled || thumbnailsCount < 1)

    }
}
