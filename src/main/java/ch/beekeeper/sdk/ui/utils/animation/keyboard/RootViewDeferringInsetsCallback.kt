/*
 * Pads a root view by its window insets and holds back the animating types while their animation
 * runs. onApplyWindowInsets remembers the view and the latest insets. onPrepare turns deferral on
 * when an animation touches the deferred types, and onEnd turns it off and reapplies the
 * remembered insets, so the final padding lands in one step. keyboardOffset, which the translate
 * callbacks also use, gives how far the deferred bottom inset reaches past the persistent one.
 */
package ch.beekeeper.sdk.ui.utils.animation.keyboard

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the root view by the [persistentInsetTypes] and the [deferredInsetTypes]; while an
 * animation of the deferred types runs, only the persistent ones are applied, so the children can
 * follow the keyboard themselves.
 */
class RootViewDeferringInsetsCallback(
    private val persistentInsetTypes: Int,
    private val deferredInsetTypes: Int,
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE), OnApplyWindowInsetsListener {

    /**
     * The view and the last insets are kept from the most recent inset pass, so onEnd can reapply
     * padding without waiting for a new dispatch.
     */
    private var view: View? = null
    private var lastWindowInsets: WindowInsetsCompat? = null
    private var deferredInsets = false

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        view = v
        lastWindowInsets = windowInsets
        val types = if (deferredInsets) persistentInsetTypes else persistentInsetTypes or deferredInsetTypes
        val insets = windowInsets.getInsets(types)
        v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        // Consumed insets stop the normal dispatch, so children see no insets from here. In the
        // continue-on-subtree mode they still receive the animation callbacks.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        // This runs before the first frame, so the padding stays at its deferred value for the
        // whole animation.
        if (animation.typeMask and deferredInsetTypes != 0) deferredInsets = true
    }

    /**
     * Returns the insets unchanged; the padding does not follow the frames.
     */
    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: List<WindowInsetsAnimationCompat>): WindowInsetsCompat = insets

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (deferredInsets && animation.typeMask and deferredInsetTypes != 0) {
            deferredInsets = false
            val v = view
            val insets = lastWindowInsets
            // Nothing is reapplied if no inset pass has happened yet.
            if (v != null && insets != null) onApplyWindowInsets(v, insets)
        }
    }

    internal companion object {
        /**
         * Each side is clamped at zero. A deferred bottom of 800 and a persistent bottom of 48
         * give 752, while a deferred bottom of 0 gives -48, which is clamped to 0.
         */
        fun WindowInsetsCompat.keyboardOffset(persistentInsetTypes: Int, deferredInsetTypes: Int): Int =
            Insets.max(Insets.subtract(getInsets(deferredInsetTypes), getInsets(persistentInsetTypes)), Insets.NONE).bottom
    }
}
