/*
 * Declares the file operations used across the SDK: name, size and MIME lookups, conversion
 * between URIs and Files, image and video classification, sharing, and Downloads-folder handling.
 * FileDownloadUtilsImpl relies on getDownloadsFolder, getSafeFileName and fromFile to place
 * downloads and expose them as URIs.
 */
package ch.beekeeper.sdk.core.utils.file

import android.net.Uri
import java.io.File
import java.io.IOException

interface FileUtils {
    fun getFileName(uri: Uri): String?
    fun getFileFromUri(uri: Uri): File?
    fun getFileSize(uri: Uri): Long?
    fun fromFile(file: File): Uri
    fun formatShortFileSize(sizeBytes: Long): String
    fun getMimeType(uri: Uri): String?
    fun isImage(uri: Uri): Boolean
    fun isVideo(uri: Uri): Boolean
    fun getFilesCountByType(files: List<Uri>): FilesCount
    fun getFileExtensionFromMimeType(mimeType: String): String?
    fun isLocalFile(uri: Uri): Boolean
    fun toContentSchemeIfNeeded(uri: Uri): Uri
    fun shareLocalFile(uri: Uri, chooserTitle: String, onActivityNotFound: () -> Unit)
    fun getDownloadsFolder(publicFolder: Boolean): File?

    /**
     * Copies a local file from [uri] to the Downloads folder.
     */
    @Throws(IOException::class)
    fun copyLocalFileToDownloads(uri: Uri, fileName: String, publicFolder: Boolean): Uri
    fun getSafeFileName(directory: File?, fileName: String): String

    /**
     * In FileUtilsImpl, files is the remainder left after images and videos are subtracted from
     * the total.
     */
    data class FilesCount(val images: Int, val videos: Int, val files: Int)
}
