/*
 * Vibrates the device once for a given duration at default amplitude, and does nothing when there
 * is no vibrator manager or no vibrator.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.VibratorManager
import javax.inject.Inject
import kotlin.time.Duration

class VibrationUtils @Inject constructor(private val context: Context) {

    fun vibrateOnce(duration: Duration) {
        val vibrator = (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator ?: return
        if (vibrator.hasVibrator()) {
            // The duration is truncated to whole milliseconds, so 1.9 ms becomes 1. Anything under
            // 1 ms becomes 0, which createOneShot rejects by throwing.
            vibrator.vibrate(VibrationEffect.createOneShot(duration.inWholeMilliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
