/*
 * Shrinks large videos into a 720p H.264 copy and reports progress as an RxJava Observable.
 * process first rejects files under a 50 MiB threshold by throwing, then compressVideo opens the
 * Uri through the ContentResolver and hands its file descriptor to MediaTranscoder with
 * LowQ720pVideoFormatStrategy, which picks the output size and encoder settings. The transcoder
 * listener turns its callbacks into CompressionProgress emissions, the last of which carries the
 * output file. getEstimatedCompressionSize applies the same threshold so callers can predict the
 * result size in advance.
 */
package ch.beekeeper.sdk.core.utils.compressors

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.Uri
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import javax.inject.Inject
import net.ypresto.androidtranscoder.MediaTranscoder
import net.ypresto.androidtranscoder.format.MediaFormatStrategy

class VideoCompressor @Inject constructor(
    context: Context
) : Compressor(context) {

    /**
     * Small files are rejected before any Observable is built, so the caller gets the
     * CompressionException thrown directly rather than through onError, and it signals that no
     * compression is needed.
     */
    @Throws(CompressionException::class)
    fun process(videoUri: Uri): Observable<CompressionProgress> {
        checkValidity(videoUri)
        return compressVideo(videoUri)
    }

    /**
     * A 100 MiB file is estimated at about 30 MiB through the 0.3 factor, a file under 50 MiB
     * keeps its own size, and an unknown size gives 0.
     */
    @Throws(IOException::class)
    fun getEstimatedCompressionSize(videoUri: Uri): Long =
        FileUtils.getSize(context, videoUri)?.let { videoSize ->
            when (videoSize >= COMPRESSION_SIZE_THRESHOLD) {
                true -> (videoSize * LowQ720pVideoFormatStrategy.EXPECTED_COMPRESSION_FACTOR).toLong()
                false -> videoSize
            }
        } ?: 0

    @Throws(CompressionException::class)
    private fun checkValidity(inFile: Uri) {
        try {
            when {
                // The elvis binds tighter than the comparison, so an unknown size counts as 0 and
                // is treated like a small file.
                FileUtils.getSize(context, inFile) ?: 0 >= COMPRESSION_SIZE_THRESHOLD -> Unit
                else -> {
                    logDebug(this, "Not compressing video file due to size")
                    throw CompressionException("Video is small enough, no need to compress")
                }
            }
        } catch (e: IOException) {
            // I/O errors while reading the size are rewrapped so callers of process see a
            // CompressionException instead of an IOException.
            throw CompressionException(e)
        }
    }

    private fun compressVideo(videoUri: Uri): Observable<CompressionProgress> {
        // Work starts only on subscription; an exception before the transcoder starts, such as a
        // null descriptor failing the !! check, reaches onError wrapped in CompressionException.
        return Observable.create { emitter ->
            try {
                val outFile = createTempFile()
                val descriptor = context.contentResolver.openFileDescriptor(videoUri, "r")!!

                val transcodeFuture = MediaTranscoder.getInstance()
                    .transcodeVideo(
                        descriptor.fileDescriptor!!,
                        outFile.absolutePath,
                        LowQ720pVideoFormatStrategy(),
                        object : MediaTranscoder.Listener {
                            override fun onTranscodeProgress(progress: Double) {
                                // Progress arrives as a fraction, so 0.42 becomes 42 percent; file
                                // stays null until completion.
                                emitter.onNext(CompressionProgress(progressPercentage = (progress * 100).toInt()))
                            }

                            override fun onTranscodeCompleted() {
                                emitter.onNext(CompressionProgress(progressPercentage = 100, file = outFile))
                                emitter.onComplete()
                                descriptor.close()
                            }

                            override fun onTranscodeCanceled() {
                                outFile.delete()
                                descriptor.close()
                                // Cancellation normally comes from disposal through setCancellable
                                // below, in which case onError is skipped.
                                if (!emitter.isDisposed) {
                                    emitter.onError(CompressionException("Transcoding was canceled"))
                                }
                            }

                            override fun onTranscodeFailed(exception: Exception) {
                                // Partial output is deleted so no half-written temp file is left
                                // behind.
                                outFile.delete()
                                emitter.onError(CompressionException("Transcoding failed", exception))
                                descriptor.close()
                            }
                        }
                    )
                // Disposing the subscription cancels the transcode future with interruption.
                emitter.setCancellable { transcodeFuture.cancel(true) }
            } catch (e: Exception) {
                emitter.onError(CompressionException(e))
            }
        }
    }

    /**
     * progressPercentage runs from 0 to 100; file is set only on the final emission of a completed
     * transcode.
     */
    class CompressionProgress(val progressPercentage: Int, val file: File? = null)

    /**
     * Scales the video so its shorter side becomes 720 pixels, keeping the aspect ratio, and
     * re-encodes it as H.264 at 4 Mbit/s and 30 fps with a key frame every 3 seconds.
     */
    private class LowQ720pVideoFormatStrategy : MediaFormatStrategy {
        override fun createVideoOutputFormat(inputFormat: MediaFormat): MediaFormat? {
            val width: Int = inputFormat.getInteger(MediaFormat.KEY_WIDTH)
            val height: Int = inputFormat.getInteger(MediaFormat.KEY_HEIGHT)
            val ratio = width.toDouble() / height.toDouble()
            var shorterLength: Int
            var outWidth: Int
            var outHeight: Int
            // For 1920x1080 the ratio is about 1.778, giving 1280x720; a portrait 1080x1920 has
            // ratio 0.5625 and gives 720x1280, with toInt truncating any fractional pixel.
            if (width >= height) {
                shorterLength = height
                outWidth = (SHORTER_LENGTH * ratio).toInt()
                outHeight = SHORTER_LENGTH
            } else {
                shorterLength = width
                outWidth = SHORTER_LENGTH
                outHeight = (SHORTER_LENGTH / ratio).toInt()
            }
            // Videos already at or below 720p are kept as they are
            if (shorterLength <= SHORTER_LENGTH) return null

            val format =
                MediaFormat.createVideoFormat(MIME_TYPE_VIDEO_AVC, outWidth, outHeight)
            format.setInteger(
                MediaFormat.KEY_BIT_RATE,
                VIDEO_BITRATE
            )
            format.setFloat(
                MediaFormat.KEY_FRAME_RATE,
                VIDEO_FRAME_RATE.toFloat()
            )
            format.setInteger(
                MediaFormat.KEY_I_FRAME_INTERVAL,
                VIDEO_I_FRAME_INTERVAL
            )
            // COLOR_FormatSurface makes the encoder take its frames from an input Surface rather
            // than byte buffers.
            format.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
            )
            return format
        }

        /**
         * Returning null leaves the audio track unconverted, as null does for the video track
         * above.
         */
        override fun createAudioOutputFormat(inputFormat: MediaFormat): Nothing? {
            return null
        }

        companion object {
            /**
             * Used only by getEstimatedCompressionSize as a rough output-to-input size ratio; the
             * encoder does not apply it.
             */
            const val EXPECTED_COMPRESSION_FACTOR = 0.3f

            private const val MIME_TYPE_VIDEO_AVC = "video/avc"
            private const val SHORTER_LENGTH = 720
            private const val VIDEO_FRAME_RATE = 30
            private const val VIDEO_BITRATE = 4_000_000
            private const val VIDEO_I_FRAME_INTERVAL = 3
        }
    }

    companion object {
        /**
         * 50 MiB, that is 52,428,800 bytes; files below it are not compressed.
         */
        private const val COMPRESSION_SIZE_THRESHOLD = 50L * 1024 * 1024
    }

}
