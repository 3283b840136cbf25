// Stands in for android-transcoder's MediaTranscoder (net.ypresto.androidtranscoder, not served): no codec engine
// here, so the video is passed through (copied unchanged to the output path) with progress reports on the main thread.
package net.ypresto.androidtranscoder

import android.os.Handler
import android.os.Looper
import net.ypresto.androidtranscoder.format.MediaFormatStrategy
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.Future

class MediaTranscoder private constructor() {

    interface Listener {
        fun onTranscodeProgress(progress: Double)
        fun onTranscodeCompleted()
        fun onTranscodeCanceled()
        fun onTranscodeFailed(exception: Exception)
    }

    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Here outFormatStrategy is never called, unlike the library, whose engine asks it for the
     * output formats; the file's bytes are copied whatever it would return.
     */
    fun transcodeVideo(inFileDescriptor: FileDescriptor, outPath: String, outFormatStrategy: MediaFormatStrategy, listener: Listener): Future<Void?> {
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        return executor.submit<Void?> {
            try {
                val input = FileInputStream(inFileDescriptor)
                val total = input.channel.size().coerceAtLeast(1)
                var copied = 0L
                FileOutputStream(outPath).use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (true) {
                        if (Thread.interrupted()) throw InterruptedException()
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        copied += read
                        val progress = copied.toDouble() / total
                        handler.post { listener.onTranscodeProgress(progress) }
                    }
                }
                handler.post { listener.onTranscodeCompleted() }
            } catch (e: InterruptedException) {
                handler.post { listener.onTranscodeCanceled() }
            } catch (e: Exception) {
                handler.post { listener.onTranscodeFailed(e) }
            }
            null
        }
    }

    companion object {
        private const val BUFFER_SIZE = 64 * 1024
        private val sharedInstance by lazy { MediaTranscoder() }

        @JvmStatic
        fun getInstance(): MediaTranscoder = sharedInstance
    }
}
