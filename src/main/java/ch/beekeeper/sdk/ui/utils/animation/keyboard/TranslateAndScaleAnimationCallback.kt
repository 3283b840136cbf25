/*
 * Scales the view vertically from its top edge on each animation frame by the share of its height
 * that the keyboard offset leaves, then restores full scale when an animation ends.
 */
package ch.beekeeper.sdk.ui.utils.animation.keyboard

import android.view.View
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import ch.beekeeper.sdk.ui.utils.animation.keyboard.RootViewDeferringInsetsCallback.Companion.keyboardOffset

/**
 * Shrinks [view] from its top edge while the keyboard animates, so its bottom edge stays above the
 * keyboard.
 */
class TranslateAndScaleAnimationCallback(
    private val view: View,
    private val persistentInsetTypes: Int,
    private val deferredInsetTypes: Int,
    dispatchMode: Int = DISPATCH_MODE_STOP,
) : WindowInsetsAnimationCompat.Callback(dispatchMode) {

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: List<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        val height = view.height
        // Skipped while height is 0, before layout, which also avoids dividing by zero.
        if (height > 0) {
            val offset = insets.keyboardOffset(persistentInsetTypes, deferredInsetTypes)
            view.pivotY = 0f
            // Height 1000 with an offset of 300 gives a scale of 0.7. An offset above the height
            // would give a negative value, which is clamped to 0.
            view.scaleY = ((height - offset).toFloat() / height).coerceIn(0f, 1f)
        }
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // Full scale is restored at the end of any dispatched animation, including ones that do
        // not involve the deferred types.
        view.scaleY = 1f
    }
}
