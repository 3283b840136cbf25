/*
 * Reads a local source given as a string and exposes its bytes, size, MIME type and a File for it.
 * get parses the string and picks ContentSchemeHandler only when the scheme is exactly "content".
 * Any other string, including one with another scheme, is used unchanged as a file path.
 * File-backed answers come from java.io.File, while content-backed ones go through the Context's
 * ContentResolver. The Context parameter is ignored by the file variant.
 */
package ch.beekeeper.sdk.core.domains.files.scheme.handler

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.utils.FileUtils
import java.io.File
import java.io.InputStream

/**
 * Reads a local file given either as an absolute path or as a content URI string.
 */
sealed class SchemeHandler {

    abstract fun stream(context: Context): InputStream

    /**
     * Size in bytes, or -1 when unknown.
     */
    abstract fun size(context: Context): Long

    abstract fun contentType(context: Context): String

    abstract fun file(context: Context): File

    class FileSchemeHandler(private val path: String) : SchemeHandler() {

        override fun stream(context: Context): InputStream = File(path).inputStream()

        /**
         * File.length() gives 0, not -1, when the file does not exist, so a missing file reports
         * size 0 here.
         */
        override fun size(context: Context): Long = File(path).length()

        /**
         * The type is looked up from a file URI built from the path, with application/octet-stream
         * when no type is found.
         */
        override fun contentType(context: Context): String =
            FileUtils.getMimeTypeFromUrl(Uri.fromFile(File(path))) ?: DEFAULT_CONTENT_TYPE

        override fun file(context: Context): File = File(path)
    }

    class ContentSchemeHandler(private val uri: Uri) : SchemeHandler() {

        /**
         * openInputStream can return null; that case becomes a FileNotFoundException carrying the
         * URI text, so callers always receive a stream or an exception.
         */
        override fun stream(context: Context): InputStream =
            context.contentResolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())

        /**
         * FileUtils returning null means the size is unknown, which maps to the -1 promised by the
         * base class.
         */
        override fun size(context: Context): Long = FileUtils.getSize(context, uri) ?: -1L

        override fun contentType(context: Context): String =
            context.contentResolver.getType(uri) ?: DEFAULT_CONTENT_TYPE

        /**
         * Content has no path of its own, so it is copied into a temporary file first.
         */
        override fun file(context: Context): File =
            FileUtils.createTempFile(context, TEMP_FILE_PREFIX).also {
                // Each call creates and fills a new temporary file, so two calls give two separate
                // copies of the same content.
                FileUtils.copyContentResolverUriContentToFile(context, uri, it)
            }
    }

    companion object {
        private const val SCHEME_CONTENT = "content"
        private const val TEMP_FILE_PREFIX = "content"
        private const val DEFAULT_CONTENT_TYPE = "application/octet-stream"

        fun get(path: String): SchemeHandler {
            val uri = Uri.parse(path)
            // A plain path such as /data/x parses with a null scheme and therefore goes to
            // FileSchemeHandler.
            return if (uri.scheme == SCHEME_CONTENT) ContentSchemeHandler(uri) else FileSchemeHandler(path)
        }
    }
}
