package ch.beekeeper.sdk.core.utils.compressors

import android.content.Context
import ch.beekeeper.sdk.core.utils.FileUtils
import java.io.File

/**
 * Abstract class for file compressors on Android.
 *
 * Subclasses should implement specific compression logic using a specified compression library.
 * It provides a common base with a Context instance, enabling the subclasses to access Android
 * context-related functionalities.
 *
 * @param context Application context, necessary for creating temporary files.
 * @constructor Instantiates Compressor with the given Context.
 */
abstract class Compressor(internal val context: Context) {
    /**
     * Every file created here starts with the same prefix, so callers own the file and must delete
     * it.
     */
    internal fun createTempFile(suffix: String = ""): File {
        return FileUtils.createTempFile(context, TEMP_FILE_PREFIX, suffix)
    }

    /**
     * Wraps underlying failures so callers catch one type whatever the image library throws.
     */
    class CompressionException : Exception {
        constructor(message: String) : super(message)
        constructor(cause: Throwable) : super(cause)
        constructor(message: String, cause: Throwable) : super(message, cause)
    }

    companion object {
        private const val TEMP_FILE_PREFIX = "compressed"
    }
}
