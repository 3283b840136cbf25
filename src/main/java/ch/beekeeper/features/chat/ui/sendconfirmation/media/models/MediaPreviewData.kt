/*
 * Holds upload, selection, size and transcoding state for one media item as an immutable record,
 * with getters that combine those flags into error and loading states.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.models

import android.net.Uri

data class MediaPreviewData(
    val uri: Uri,
    val originalUri: Uri = uri,
    val thumbnailUri: Uri? = null,
    val fileUploadId: String? = null,
    val thumbnailUploadId: String? = null,
    val isSelected: Boolean = false,
    val isUploading: Boolean = false,
    val isVideo: Boolean = false,
    val videoTranscodingStatus: TranscodingStatus? = null,
    val videoDuration: Long? = null,
    val hasSizeError: Boolean = false,
    val hasUploadError: Boolean = false,
    val hasThumbnailUploadError: Boolean = false,
    val hasFreemiumUploadQuotaReachedError: Boolean = false,
) {

    enum class TranscodingStatus {
        IN_PROGRESS,
        SUCCESS,
        FAILED,
    }

    /**
     * True when any of the four error flags is set or transcoding failed; hasSizeError still
     * counts here even when ignoreSizeError is true.
     */
    val hasError: Boolean
        get() = hasSizeError ||
                hasUploadError ||
                hasThumbnailUploadError ||
                hasFreemiumUploadQuotaReachedError ||
                videoTranscodingStatus == TranscodingStatus.FAILED

    val isImage: Boolean
        get() = !isVideo

    /**
     * A null status, as on images, is neither transcoding nor transcoded.
     */
    val isTranscoding: Boolean
        get() = videoTranscodingStatus == TranscodingStatus.IN_PROGRESS

    /**
     * Covers both upload and transcoding, so an item that is not uploading but has status
     * IN_PROGRESS still counts as loading.
     */
    val isLoading: Boolean
        get() = isUploading || isTranscoding

    val isTranscoded: Boolean
        get() = videoTranscodingStatus == TranscodingStatus.SUCCESS

    // Size errors are not applied to videos that have not been transcoded yet
    val ignoreSizeError: Boolean
        get() = isVideo && !isTranscoded
}
