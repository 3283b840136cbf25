package ch.beekeeper.sdk.core.utils.file

import android.net.Uri

/**
 * Download helpers built on the platform DownloadManager; every download is identified by the id
 * returned from enqueueForDownload.
 */
interface FileDownloadUtils {
    /**
     * Authorization headers will be added to the request if the host of the given [url] belongs to the current tenant
     */
    fun enqueueForDownload(
        url: Uri,
        fileName: String,
        mimeType: String?,
        saveToPublicDownloadFolder: Boolean = false
    ): Long

    /**
     * Returns:
     *  - `Uri?`: the URI to the local file, or `null` if it is not available
     */
    fun getUriForDownloadedFile(downloadManagerId: Long, useFileScheme: Boolean = false): Uri?

    fun deleteDownload(downloadManagerId: Long)
}
