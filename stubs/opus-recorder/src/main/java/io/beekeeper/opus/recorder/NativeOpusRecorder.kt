// Stands in for the company's native Opus recorder (io.beekeeper.opus.recorder, not public): no Opus encoder here, so
// the 16-bit PCM samples are written to the file as a WAV recording; frameSize and bitRate only matter to an encoder.
package io.beekeeper.opus.recorder

import java.io.File
import java.io.RandomAccessFile

class NativeOpusRecorder(
    file: File,
    private val sampleRate: Int,
    private val channels: Int,
    @Suppress("UNUSED_PARAMETER") frameSize: Int,
    @Suppress("UNUSED_PARAMETER") bitRate: Int,
) : OpusRecorder {

    private val output = RandomAccessFile(file, "rw").apply {
        setLength(0)
        write(ByteArray(HEADER_SIZE))
    }
    private var dataSize = 0L

    override fun writeAudioData(buffer: ShortArray, length: Int) {
        val bytes = ByteArray(length * 2)
        for (i in 0 until length) {
            bytes[i * 2] = (buffer[i].toInt() and 0xFF).toByte()
            bytes[i * 2 + 1] = (buffer[i].toInt() shr 8 and 0xFF).toByte()
        }
        output.write(bytes)
        dataSize += bytes.size
    }

    override fun release() {
        output.seek(0)
        output.writeBytes("RIFF")
        output.writeIntLe(36 + dataSize.toInt())
        output.writeBytes("WAVEfmt ")
        output.writeIntLe(16)
        output.writeShortLe(1)
        output.writeShortLe(channels)
        output.writeIntLe(sampleRate)
        output.writeIntLe(sampleRate * channels * 2)
        output.writeShortLe(channels * 2)
        output.writeShortLe(16)
        output.writeBytes("data")
        output.writeIntLe(dataSize.toInt())
        output.close()
    }

    private fun RandomAccessFile.writeIntLe(value: Int) = write(byteArrayOf(value.toByte(), (value shr 8).toByte(), (value shr 16).toByte(), (value shr 24).toByte()))

    private fun RandomAccessFile.writeShortLe(value: Int) = write(byteArrayOf(value.toByte(), (value shr 8).toByte()))

    private companion object {
        const val HEADER_SIZE = 44
    }
}
