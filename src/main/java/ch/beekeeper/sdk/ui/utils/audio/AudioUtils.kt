/*
 * Requests lasting media audio focus from the system and forwards later focus changes to an
 * optional callback.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler

internal object AudioUtils {

    /**
     * AudioFocusRequest needs API 26, and the NewApi check is suppressed, so callers must run on
     * API 26 or higher.
     */
    @SuppressLint("NewApi")
    fun requestAudioFocus(context: Context, onFocusChangeListener: ((Int) -> Unit)? = null) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val audioFocusRequest =
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                setAudioAttributes(AudioAttributes.Builder().run {
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    build()
                })
                // Delayed gain is accepted, so focus may be granted later and reported only
                // through the listener.
                setAcceptsDelayedFocusGain(true)
                setOnAudioFocusChangeListener(
                    { focusChange ->
                        onFocusChangeListener?.invoke(focusChange)
                    },
                    Handler()
                )
                build()
            }

        // The grant result returned here is discarded.
        audioManager.requestAudioFocus(audioFocusRequest)
    }

}
