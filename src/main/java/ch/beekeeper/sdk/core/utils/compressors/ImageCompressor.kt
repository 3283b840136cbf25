package ch.beekeeper.sdk.core.utils.compressors

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * This class utilizes the Glide library to compress images while maintaining aspect ratio,
 * and the Android ImageDecoder to convert HEIC files to JPEG.
 *
 * @property context The context used to access the Glide functionality.
 */
class ImageCompressor @JvmOverloads constructor(
    context: Context,
    private val glide: RequestManager = Glide.with(context),
) : Compressor(context) {

    companion object {
        private const val JPEG_QUALITY = 85
    }

    /**
     * Compresses an image specified by the source [Uri] to the given [maxSize].
     *
     * The image dimensions are adjusted to fit within a square of size [maxSize]x[maxSize] whilst maintaining aspect ratio.
     * The compressed image is output as a temporary JPEG file with the specified quality.
     *
     * @param image The source [Uri] of the image to be compressed.
     * @param maxSize The maximum size for the longer dimension of the compressed image.
     * @return A [File] object referencing the compressed image file.
     * @throws CompressionException If the image cannot be loaded or written.
     */
    suspend fun compressSuspend(
        image: Uri,
        maxSize: Int,
    ): File = suspendCancellableCoroutine { continuation ->
        try {
            // Runs on the calling coroutine's thread and blocks it, because compressSynchronously
            // waits on the Glide future; cancellation cannot interrupt that wait.
            continuation.resume(compressSynchronously(image, maxSize))
        } catch (e: Throwable) {
            // CompressionException and any other failure reach the caller through the
            // continuation.
            continuation.resumeWithException(e)
        }
    }

    private fun compressSynchronously(
        image: Uri,
        maxSize: Int,
    ): File {
        try {
            // Caching is disabled so each call decodes the source afresh and no large bitmap is
            // kept in memory. override with one value sets both width and height, so the longer
            // edge fits maxSize.
            val bitmap = glide.asBitmap()
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .fitCenter()
                .override(maxSize)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .submit()
                .get()

            // The file has no extension, unlike the HEIC conversion output, although it holds JPEG
            // data.
            val output = createTempFile()
            BufferedOutputStream(FileOutputStream(output)).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
                // Flushing before the stream closes makes sure all buffered bytes are written
                // before the file is returned.
                out.flush()
            }

            return output
        } catch (e: IOException) {
            // Only these three failures are wrapped; any other exception passes through unchanged.
            throw CompressionException(e)
        } catch (e: InterruptedException) {
            throw CompressionException(e)
        } catch (e: ExecutionException) {
            throw CompressionException(e)
        }
    }

    /**
     * Converts an image from the provided [heicFileUri] to a JPG [File].
     *
     * The function decodes the HEIC image from the given Uri into a bitmap, and then
     * compresses it to the JPEG format. The output is a temporary JPEG file.
     *
     * @param heicFileUri The source Uri of the HEIC image to be converted.
     * @return A [File] object referencing the compressed JPEG image.
     * @throws CompressionException If there is any I/O error or other exception during the conversion.
     */
    fun convertHeicToJpg(heicFileUri: Uri): File {
        // The file is created before decoding, so it is left behind empty if decoding fails.
        val output = createTempFile(".jpg")
        try {
            val source = ImageDecoder.createSource(context.contentResolver, heicFileUri)
            // ImageDecoder requires API level 28 or higher; decoding a HEIC file also depends on
            // device support.
            val bitmap = ImageDecoder.decodeBitmap(source)
            BufferedOutputStream(FileOutputStream(output)).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
                out.flush()
            }
            return output
        } catch (e: Exception) {
            throw CompressionException(e)
        }
    }
}
