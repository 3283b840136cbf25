/*
 * Builds a fresh OpusAudioRecorder for every create call, through injection.
 */
package ch.beekeeper.sdk.ui.utils.audio

import javax.inject.Inject

class AudioRecorderFactory @Inject constructor() {

    fun create(): OpusAudioRecorder {
        return OpusAudioRecorder()
    }
}
