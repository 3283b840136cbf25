package ch.beekeeper.sdk.core.domains.files.extensions

import android.content.Context
import android.net.Uri

import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.utils.FileUtils

import java.io.IOException

/**
 * This extension retrieves file size, first by attempting to get processed file size and if not available,
 * then by getting the original file size.
 * @receiver A file upload instance
 * @param context the Android context used to access the file.
 * @return the file size in bytes as a Long value. Returns 0 if size cannot be determined.
 */
fun FileUpload.getFileSize(context: Context): Long {
    // A processed file of length zero counts as missing, since File.length() also returns 0 when
    // the file does not exist, so the original URI's size is used instead. The final 0 covers a
    // null from FileUtils.getSize.
    return (this.processedFile?.length()?.takeIf { it != 0L } ?: FileUtils.getSize(context, this.originalFileUri)) ?: 0L
}

/**
 * Returns the file path to use for upload operations.
 *
 * This property determines the appropriate file path by checking if a processed file
 * exists. If a processed file is available, its absolute path is returned. Otherwise,
 * the path is derived from the original file URI.
 *
 * @receiver A file upload instance
 * @receiver FileUpload The file upload instance containing file URI and processed file information
 * @return The absolute file path as a String that can be used for upload operations
 */
val FileUpload.filePathToUpload: String
    /**
     * Only the original-URI branch can throw; a processed file's absolute path is returned without
     * touching the file system.
     */
    @Throws(IOException::class)
    get() = processedFile?.let { it.absolutePath } ?: FileUtils.getPathFromLocalUri(originalFileUri)

/**
 * Returns the appropriate URI to use for upload operations.
 *
 * This extension property determines which URI should be used for uploading a file:
 * - If a processed file exists, returns its [Uri.fromFile] URI
 * - Otherwise, returns the [originalFileUri]
 *
 * @receiver A file upload instance
 * @return [Uri] The URI to use for upload operations, either from the processed file
 *         or the original file URI as fallback
 */
val FileUpload.uriForUpload: Uri
    get() = processedFile?.let { Uri.fromFile(it) } ?: originalFileUri
