// Stands in for the company's Opus recorder library (io.beekeeper.opus.recorder, not public): the recorder interface.
package io.beekeeper.opus.recorder

interface OpusRecorder {
    fun writeAudioData(buffer: ShortArray, length: Int)

    fun release()
}
