package ch.beekeeper.sdk.ui.utils.animation.keyboard

import android.view.View
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import ch.beekeeper.sdk.ui.utils.animation.keyboard.RootViewDeferringInsetsCallback.Companion.keyboardOffset

/**
 * Moves [view] up with the keyboard while it animates, by the keyboard's height above the
 * persistent insets divided by [divisionFactor].
 */
class TranslateAnimationCallback(
    private val view: View,
    private val persistentInsetTypes: Int,
    private val deferredInsetTypes: Int,
    private val divisionFactor: Float = 1f,
    dispatchMode: Int = DISPATCH_MODE_STOP,
) : WindowInsetsAnimationCompat.Callback(dispatchMode) {

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: List<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        view.translationY = -insets.keyboardOffset(persistentInsetTypes, deferredInsetTypes) / divisionFactor
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        view.translationY = 0f
    }
}
