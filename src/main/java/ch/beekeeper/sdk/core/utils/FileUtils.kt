/*
 * Resolves MIME types, sizes, display names and image dimensions for Android URIs, and copies URI
 * content into local files. MIME lookup tries the ContentResolver first, then the URL's file
 * extension through MimeTypeMap, then a mimeType query parameter, and the type checks compare
 * prefixes of that result. Size and name lookups query OpenableColumns for content URIs and
 * otherwise fall back to the stream or the last path segment. Image dimensions open the URI twice,
 * once to decode bounds and once to read EXIF rotation, so the URI must be readable more than
 * once.
 */
package ch.beekeeper.sdk.core.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import ch.beekeeper.sdk.core.utils.extensions.logException

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUtils {

    const val TYPE_JPEG = "image/jpeg"
    const val TYPE_HEIC = "image/heic"
    const val TYPE_WEBP = "image/webp"
    const val TYPE_GIF = "image/gif"
    const val TYPE_OPUS = "audio/opus"
    const val TYPE_M3U8 = "application/x-mpegURL"
    const val TYPE_BINARY = "application/octet-stream"
    const val TYPE_PDF = "application/pdf"

    const val SCHEME_CONTENT = "content"
    const val SCHEME_FILE = "file"

    /**
     * These are prefixes matched with startsWith, so any image or video subtype counts.
     */
    const val TYPE_IMAGE = "image/"
    const val TYPE_VIDEO = "video/"
    const val TYPE_TEXT = "text/plain"

    /**
     * Read only as the last fallback in getMimeTypeFromUrl.
     */
    private const val QUERY_PARAM_MIME_TYPE = "mimeType"

    fun isImage(uri: Uri, contentResolver: ContentResolver): Boolean {
        return isOfType(uri, TYPE_IMAGE, contentResolver)
    }

    fun isGifImage(uri: Uri, contentResolver: ContentResolver): Boolean {
        return isOfType(uri, TYPE_GIF, contentResolver)
    }

    fun isWebpImage(uri: Uri, contentResolver: ContentResolver): Boolean {
        return isOfType(uri, TYPE_WEBP, contentResolver)
    }

    fun isImage(mimeType: String): Boolean {
        return mimeType.startsWith(TYPE_IMAGE)
    }

    fun isVideo(mimeType: String): Boolean {
        // An HLS playlist has an application type, so it is matched by exact value; e.g.
        // application/x-mpegURL counts as video here.
        return mimeType.startsWith(TYPE_VIDEO) || TYPE_M3U8 == mimeType
    }

    fun isVideo(uri: Uri, contentResolver: ContentResolver): Boolean {
        // Only the video/ prefix is checked here, so a URI typed application/x-mpegURL returns
        // false, unlike the String overload.
        return isOfType(uri, TYPE_VIDEO, contentResolver)
    }

    private fun isOfType(uri: Uri, mimeType: String, contentResolver: ContentResolver): Boolean {
        // An unknown type yields false rather than throwing.
        val fileType: String = getMimeType(uri, contentResolver) ?: ""
        return fileType.startsWith(mimeType)
    }

    fun getMimeType(uri: Uri, contentResolver: ContentResolver): String? {
        // The provider's reported type wins; the extension and query-parameter guesses run only
        // when getType returns null.
        return contentResolver.getType(uri) ?: getMimeTypeFromUrl(uri)
    }

    fun getMimeTypeFromUrl(uri: Uri): String? {
        val fileExtension: String? = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        // A missing extension or one MimeTypeMap doesn't know falls through to the query
        // parameter; e.g. a URL ending in photo.jpg resolves to image/jpeg here.
        fileExtension?.let {
            MimeTypeMap.getSingleton()?.getMimeTypeFromExtension(it)?.let { mimeType ->
                return mimeType
            }
        }

        return extractMimeTypeFromUri(uri)
    }

    fun getFileExtensionFromMimeType(mimeType: String): String? =
        MimeTypeMap.getSingleton()?.getExtensionFromMimeType(mimeType)

    fun generateTemporaryFileName(mimeType: String?): String {
        // For example image/png gives "<uuid>.png", while a null or unmapped type gives the bare
        // UUID.
        val extension = mimeType?.let { getFileExtensionFromMimeType(it) }
        val uuid = UUIDUtils.createUUID()
        return if (extension != null) "$uuid.$extension" else uuid
    }

    private fun extractMimeTypeFromUri(uri: Uri): String? {
        return uri.getQueryParameter(QUERY_PARAM_MIME_TYPE)
    }

    /**
     * The file lives in the app cache directory, and File.createTempFile inserts random characters
     * between prefix and suffix.
     */
    fun createTempFile(context: Context, prefix: String, suffix: String = ""): File =
        File.createTempFile(prefix, suffix, context.cacheDir)

    fun getPathFromLocalUri(uri: Uri): String {
        return if (uri.scheme == SCHEME_FILE)
        // The path for a file URI should be without 'file:///' scheme
            uri.path!!
        // The path for a content URI should be a full URL string
        else if (uri.scheme == SCHEME_CONTENT) uri.toString()
        else throw IOException("Unsupported scheme: ${uri.scheme}")
    }

    /**
     * Streams the URI into the file in 1 KB chunks, overwriting it; failures to open, read or
     * write propagate as exceptions.
     */
    @Throws(IOException::class)
    fun copyContentResolverUriContentToFile(context: Context, uri: Uri, file: File) {
        val buffer = ByteArray(1024)

        var input: InputStream? = null
        var output: OutputStream? = null
        try {
            input = openInputStream(context, uri)
            output = BufferedOutputStream(FileOutputStream(file))
            while (true) {
                val read = input.read(buffer)
                // At end of stream the buffered output is flushed before the loop ends.
                if (read <= 0) {
                    output.flush()
                    break
                }
                output.write(buffer, 0, read)
            }
        } finally {
            // Errors while closing the streams are ignored
            try {
                input?.close()
                output?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Returns the provider's SIZE column for content URIs, otherwise the stream's available()
     * count, and null when a lookup throws.
     */
    fun getSize(context: Context, uri: Uri): Long? {
        val contentResolver = context.contentResolver
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            var cursor: Cursor? = null
            try {
                cursor = contentResolver.query(
                    uri,
                    arrayOf(OpenableColumns.SIZE),
                    null,
                    null,
                    null
                )
                // A null or empty cursor is not a failure: control falls through to the stream
                // fallback below.
                if (cursor != null && cursor.moveToFirst()) {
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    // A value of -1 means the provider has no SIZE column, which yields null
                    // without trying the stream.
                    return if (sizeIndex == -1) {
                        null
                    } else {
                        cursor.getLong(sizeIndex)
                    }
                }
            } catch (e: Exception) {
                logException(e)
                return null
            } finally {
                cursor?.close()
            }
        }

        // Fall back to the number of readable bytes of the stream
        try {
            // A null stream gives 0 rather than null.
            return contentResolver.openInputStream(uri)?.use { inputStream ->
                inputStream.available().toLong()
            } ?: 0L
        } catch (e: IOException) {
            logException(e)
        }

        return null
    }

    fun getFileName(context: Context, uri: Uri): String? {
        val contentResolver = context.contentResolver
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            var cursor: Cursor? = null
            try {
                cursor = contentResolver.query(
                    uri,
                    arrayOf(OpenableColumns.DISPLAY_NAME),
                    null,
                    null,
                    null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // A missing column gives null, not the path segment.
                    return if (nameIndex == -1) {
                        null
                    } else {
                        cursor.getString(nameIndex)
                    }
                }
            } catch (e: Exception) {
                logException(e)
                return null
            } finally {
                cursor?.close()
            }

            return uri.lastPathSegment
        }

        return uri.lastPathSegment
    }

    fun fromFile(
        context: Context,
        file: File
    ): Uri {
        // A FileProvider with the authority packageName + ".provider" must be declared and cover
        // the file's directory, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }

    fun hasFileSchema(uri: Uri) = uri.scheme == SCHEME_FILE

    fun sanitizeFileName(fileName: String): String {
        // Collapses each run of two or more dots into one, e.g. a...b..pdf becomes a.b.pdf.
        return fileName.replace("\\.{2,}".toRegex(), ".")
    }

    fun getImageDimensions(context: Context, uri: Uri): ImageDimensions {
        val options = BitmapFactory.Options()
        // Only bounds are decoded, so no bitmap is allocated; if decoding fails, outWidth and
        // outHeight stay -1.
        options.inJustDecodeBounds = true

        openInputStream(context, uri).use { BitmapFactory.decodeStream(it, null, options) }

        // This opens a second stream, because decoding consumed the first.
        val isRotated = isRotated(context, uri)

        // An EXIF rotation of 90 or 270 swaps the axes; e.g. a stored 4000x3000 image rotated 90
        // reports 3000x4000.
        val width = if (isRotated) options.outHeight else options.outWidth
        val height = if (isRotated) options.outWidth else options.outHeight
        return ImageDimensions(width, height)
    }

    private fun isRotated(context: Context, uri: Uri): Boolean {
        return openInputStream(context, uri).use { inputStream ->
            val exif = ExifInterface(inputStream)
            // rotationDegrees is 0 when the orientation tag is absent, so such images count as
            // unrotated.
            val orientation = exif.rotationDegrees
            orientation == 90 || orientation == 270
        }
    }

    /**
     * A null stream from the resolver becomes an IOException, so callers handle one failure type.
     */
    private fun openInputStream(context: Context, uri: Uri): InputStream =
        context.contentResolver.openInputStream(uri)
            ?: throw IOException("Failed to open input stream (null returned)")

    data class ImageDimensions(val width: Int, val height: Int)
}
