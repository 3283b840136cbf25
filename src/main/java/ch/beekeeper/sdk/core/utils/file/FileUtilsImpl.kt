/*
 * Implements FileUtils for an Android Context, mostly by passing that context or its content
 * resolver to the core FileUtils helpers. Its own logic converts file URIs before sharing or
 * copying, counts files by category, builds a share chooser, picks the Downloads folder and
 * creates non-colliding file names with a numbered suffix. getDownloadsFolder and getSafeFileName
 * are meant to be used together, so that a name is checked for uniqueness in the folder where the
 * file will be written.
 */
package ch.beekeeper.sdk.core.utils.file

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.format.Formatter
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.files.scheme.handler.SchemeHandler
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.FileUtils as CoreFileUtils
import java.io.File
import java.io.IOException
import javax.inject.Inject

@CoreScope
internal class FileUtilsImpl @Inject constructor(
    private val context: Context
) : FileUtils {

    override fun getFileName(uri: Uri): String? {
        return CoreFileUtils.getFileName(context, uri)
    }

    /**
     * Any error while resolving the path or the file is logged and turned into null.
     */
    override fun getFileFromUri(uri: Uri): File? {
        return try {
            SchemeHandler.get(CoreFileUtils.getPathFromLocalUri(uri)).file(context)
        } catch (e: Throwable) {
            Logging.exception(javaClass.name, e)
            null
        }
    }

    override fun getFileSize(uri: Uri): Long? {
        return CoreFileUtils.getSize(context, uri)
    }

    override fun fromFile(file: File): Uri {
        return CoreFileUtils.fromFile(context, file)
    }

    override fun formatShortFileSize(sizeBytes: Long): String {
        return Formatter.formatShortFileSize(context, sizeBytes)
    }

    override fun getMimeType(uri: Uri): String? {
        return CoreFileUtils.getMimeType(uri, context.contentResolver)
    }

    override fun isImage(uri: Uri): Boolean {
        return CoreFileUtils.isImage(uri, context.contentResolver)
    }

    override fun isVideo(uri: Uri): Boolean {
        return CoreFileUtils.isVideo(uri, context.contentResolver)
    }

    override fun getFilesCountByType(files: List<Uri>): FileUtils.FilesCount {
        // Each URI is checked twice, once per filter; for example 5 URIs with 2 images and 1 video
        // give FilesCount(2, 1, 2).
        val imagesCount = files.filter { isImage(it) }.size
        val videosCount = files.filter { isVideo(it) }.size
        val filesCount = files.size - imagesCount - videosCount
        return FileUtils.FilesCount(imagesCount, videosCount, filesCount)
    }

    override fun getFileExtensionFromMimeType(mimeType: String): String? {
        return CoreFileUtils.getFileExtensionFromMimeType(mimeType)
    }

    override fun toContentSchemeIfNeeded(uri: Uri): Uri {
        return when (uri.scheme) {
            // uri.path!! throws for a file URI without a path; every other scheme, content
            // included, is returned unchanged.
            ContentResolver.SCHEME_FILE -> CoreFileUtils.fromFile(context, File(uri.path!!))
            else -> uri
        }
    }

    override fun isLocalFile(uri: Uri): Boolean {
        return uri.scheme == ContentResolver.SCHEME_CONTENT ||
            uri.scheme == ContentResolver.SCHEME_FILE
    }

    /**
     * The file is converted first, so the read-permission grant and the stream extra refer to the
     * converted URI instead of a raw file path.
     */
    override fun shareLocalFile(uri: Uri, chooserTitle: String, onActivityNotFound: () -> Unit) {
        val contentUri = toContentSchemeIfNeeded(uri)
        val mimeType = getMimeType(contentUri)

        Intent(Intent.ACTION_SEND).apply {
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }.let {
            Intent.createChooser(it, chooserTitle)
        }.apply {
            // FLAG_ACTIVITY_NEW_TASK is required because the injected context may not be an
            // Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.also {
            try {
                context.startActivity(it)
            } catch (exception: ActivityNotFoundException) {
                // When no app can handle the chooser, the caller's callback runs and no exception
                // escapes.
                onActivityNotFound()
            }
        }
    }

    override fun getDownloadsFolder(publicFolder: Boolean): File? {
        return if (publicFolder) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        } else {
            // getExternalFilesDir can return null when shared storage is unavailable, so callers
            // must accept a null folder.
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        }
    }

    @Throws(IOException::class)
    override fun copyLocalFileToDownloads(uri: Uri, fileName: String, publicFolder: Boolean): Uri {
        // A null lookup becomes an IllegalArgumentException, not the declared IOException.
        val originalFile = getFileFromUri(toContentSchemeIfNeeded(uri))
            ?: throw IllegalArgumentException("File not found")
        val destinationFile = File(getDownloadsFolder(publicFolder), fileName)

        // An existing file with the same name is replaced, because fileName is not passed through
        // getSafeFileName here.
        originalFile.copyTo(destinationFile, overwrite = true)
        return fromFile(destinationFile)
    }

    override fun getSafeFileName(directory: File?, fileName: String): String {
        // The sanitized name is URI-encoded, so a space that sanitizing leaves in place is stored
        // as %20.
        val uniqueFileName = Uri.encode(CoreFileUtils.sanitizeFileName(fileName))
        var file = File(directory, uniqueFileName)
        // On a collision, names are tried in order, "a.pdf" then "a (2).pdf", "a (3).pdf", until
        // one is free. The suffix is added after encoding, so its spaces stay literal.
        if (file.exists()) {
            val name = file.nameWithoutExtension
            // A name without an extension gets no trailing dot, for example "notes" becomes "notes
            // (2)".
            val extension = if (file.extension.isNotEmpty()) ".${file.extension}" else ""
            var counter = 2
            while (file.exists()) {
                val newFileName = "$name ($counter)$extension"
                file = File(directory, newFileName)
                counter++
            }
        }
        // Only the file name is returned; callers combine it with the folder themselves.
        return file.name
    }
}
