// Stands in for android-transcoder's MediaFormatStrategy (net.ypresto.androidtranscoder, not served).
package net.ypresto.androidtranscoder.format

import android.media.MediaFormat

interface MediaFormatStrategy {
    fun createVideoOutputFormat(inputFormat: MediaFormat): MediaFormat?
    fun createAudioOutputFormat(inputFormat: MediaFormat): MediaFormat?
}
