/*
 * Captures 16-bit PCM microphone audio at 48 kHz and feeds it to a native Opus encoder that writes
 * to a file. prepare must run first to create the encoder. start then spawns a thread that reads
 * fixed blocks until it is interrupted, and stop interrupts that thread and waits for it. The
 * thread owns cleanup: it releases both the capture and the encoder when it ends, so each prepare
 * serves one recording.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.annotation.SuppressLint
import android.media.AudioFormat.CHANNEL_IN_DEFAULT
import android.media.AudioFormat.ENCODING_PCM_16BIT
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Process
import io.beekeeper.opus.recorder.NativeOpusRecorder
import io.beekeeper.opus.recorder.OpusRecorder
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File

class OpusAudioRecorder {

    /**
     * Set by prepare. If prepare was never called, the recording thread throws
     * UninitializedPropertyAccessException when it touches this.
     */
    private lateinit var opusRecorder: OpusRecorder
    private var audioRecordingThread: Thread? = null

    @Suppress("RedundantVisibilityModifier")
    public fun prepare(recordedFile: File) {
        opusRecorder = NativeOpusRecorder(
            recordedFile,
            SAMPLE_RATE,
            1,
            2049,
            BIT_RATE
        )
    }

    @SuppressLint("MissingPermission")
    @Suppress("RedundantVisibilityModifier")
    public fun start(): Completable {
        // The Completable completes as soon as the thread is started, not when recording ends.
        // Errors thrown inside the thread do not reach its subscriber.
        return Completable.fromAction {
            audioRecordingThread = Thread {
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT)

                val minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_IN_DEFAULT, ENCODING_PCM_16BIT)

                // If the constructor throws, the encoder is released here, because the finally
                // below has not been entered yet.
                val recorder = try {
                    AudioRecord(
                        MediaRecorder.AudioSource.MIC,
                        SAMPLE_RATE,
                        CHANNEL_IN_DEFAULT,
                        ENCODING_PCM_16BIT,
                        minBufferSize
                    )
                } catch (e: Exception) {
                    opusRecorder.release()
                    throw e
                }

                try {
                    recorder.startRecording()
                    val buffer = ShortArray(BUFFER_SIZE)

                    while (true) {
                        // Interruption is checked only between full blocks, so stop waits for the
                        // current block to finish.
                        if (Thread.interrupted()) {
                            return@Thread
                        }

                        // Note that the size of the read is not guaranteed to be equal to the size of the buffer
                        var idx = 0
                        var bytesLeft = BUFFER_SIZE
                        // read may return fewer shorts than asked. For example, reads of 160 and
                        // then 80 fill the 240-short block, which is 5 ms at 48 kHz.
                        while (bytesLeft > 0) {
                            val bytesRead = recorder.read(buffer, idx, bytesLeft)
                            if (bytesRead < 0)
                                throw RuntimeException("recorder.read() returned error $bytesRead")
                            bytesLeft -= bytesRead
                            idx += bytesRead
                        }
                        opusRecorder.writeAudioData(buffer, BUFFER_SIZE)
                    }
                } finally {
                    // stop is called only on an initialized recorder, because AudioRecord.stop
                    // throws IllegalStateException otherwise.
                    if (recorder.state == AudioRecord.STATE_INITIALIZED) {
                        recorder.stop()
                    }
                    recorder.release()
                    opusRecorder.release()
                }
            }.also(Thread::start)
        }.subscribeOn(Schedulers.io())
    }

    @Suppress("RedundantVisibilityModifier")
    public fun stop(): Completable {
        return Completable.fromAction {
            // Does nothing if no thread was started or it has already ended. Otherwise it blocks
            // until the thread's finally cleanup has run.
            audioRecordingThread?.takeIf(Thread::isAlive)?.run {
                interrupt()
                join()
            }
        }.subscribeOn(Schedulers.io())
    }

    companion object {
        private const val BIT_RATE = 20000
        private const val BUFFER_SIZE = 240
        private const val SAMPLE_RATE = 48000
    }
}
