/*
 * Transcodes a video given by Uri into a new MP4 in the app's external cache and returns the
 * output file's Uri, or a failure, as a Result. Because the transcoder reports through callbacks,
 * buildUseCase suspends in suspendCancellableCoroutine, starts the job with
 * TranscodeVideoStrategy, and lets the listener resume the coroutine on completion, cancellation
 * or failure. Cancelling the coroutine cancels the transcoder's Future in turn.
 */
package ch.beekeeper.sdk.core.utils.videos

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.toFileUri
import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.TranscoderListener
import java.io.File
import java.util.concurrent.Future
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Uses a transcoder library for encoding the video (see TranscodeVideoStrategy).
 */
class TranscodeVideoUseCase @Inject constructor(
    private val context: Context,
    val dispatcher: CoroutineDispatcher
) : SuspendParamsUseCase<TranscodeVideoUseCase.Params, Result<Uri>>(dispatcher) {

    override suspend fun buildUseCase(params: Params): Result<Uri> = suspendRunCatching {
        suspendCancellableCoroutine { continuation ->
            val outputFilePath = generateOutputFilePath()

            logDebug(this, "Starting transcoding for ${params.fileUri}")

            // transcode() returns a Future for the running job, which the cancellation handler
            // below uses to stop it.
            val futureTask: Future<Void> = Transcoder
                .into(outputFilePath)
                .setVideoTrackStrategy(TranscodeVideoStrategy())
                .addDataSource(context, params.fileUri)
                .setListener(object : TranscoderListener {
                    override fun onTranscodeProgress(progress: Double) {
                        logDebug(this, "Transcoding video... Progress: $progress")
                    }

                    override fun onTranscodeCompleted(successCode: Int) {
                        logInfo(this,"Transcoding completed with success code: $successCode (file: ${params.fileUri})")

                        val outputFileUri = outputFilePath.toFileUri()
                        val outputFileSize = FileUtils.getSize(context, outputFileUri)
                        // Only a size of exactly 0 bytes counts as failure, and a Uri is still
                        // returned when FileUtils reports no size at all: 0 leads to an exception,
                        // while 1048576 or null leads to the Uri.
                        if (outputFileSize == null || outputFileSize != 0L) {
                            continuation.resume(outputFileUri)
                        } else {
                            continuation.resumeWithException(Exception("Transcoding failed, output file is empty"))
                        }
                    }

                    override fun onTranscodeCanceled() {
                        logWarn(this, "Transcoding canceled for ${params.fileUri}")
                        // A cancel reported by the library surfaces as an exception, not as a
                        // success without a file.
                        continuation.resumeWithException(Exception("Transcoding was canceled"))
                    }

                    override fun onTranscodeFailed(exception: Throwable) {
                        logError(this, "Transcoding for ${params.fileUri} failed with exception: $exception")
                        // The library's own exception is thrown from the suspension point
                        // unchanged.
                        continuation.resumeWithException(exception)
                    }
                }).transcode()

            // The handler is registered only after transcode() has returned, so futureTask is set,
            // and cancel(true) allows the transcoding thread to be interrupted.
            continuation.invokeOnCancellation {
                logDebug(this, "Cancelling transcoding operation for ${params.fileUri}")
                futureTask.cancel(true)
            }
        }
    }

    private fun generateOutputFilePath(): String {
        val externalCacheDir = context.externalCacheDir
        // Throws IllegalStateException when shared storage, and with it the external cache, is
        // unavailable; this happens inside the coroutine block, before any transcoding starts.
        checkNotNull(externalCacheDir) { "External cache directory is not available" }
        // A random UUID file name keeps the outputs of repeated or concurrent calls from
        // overwriting each other.
        return File(externalCacheDir, UUIDUtils.createUUID() + MP4_EXT).path
    }

    /**
     * @param fileUri: The file that should be optimized.
     */
    data class Params(val fileUri: Uri)

    companion object {
        private const val MAX_LONG_DIMENSION_ALLOWED = 1280

        private const val MP4_EXT = ".mp4"
    }
}
