/*
 * Holds one download's data; a new instance starts in DOWNLOADING at 0 percent unless given
 * otherwise, and the flags below are derived from state alone.
 */
package ch.beekeeper.sdk.core.domains.files.models

import android.net.Uri

/**
 * Represents a file download.
 */
data class FileDownload(
    val uri: Uri,
    val fileName: String? = null,
    val downloadManagerId: Long = 0,
    val mimeType: String? = null,
    val tag: String? = null,
    val state: FileDownloadState = FileDownloadState.DOWNLOADING,
    val downloadProgressPercentage: Int = 0,
) {
    val isFinished: Boolean get() = state == FileDownloadState.FINISHED
    val isDownloading: Boolean get() = state == FileDownloadState.DOWNLOADING
    /**
     * True for both end states, so a FAILED download counts here while isFinished stays false.
     */
    val isTerminated: Boolean
        get() = state == FileDownloadState.FINISHED || state == FileDownloadState.FAILED
}
