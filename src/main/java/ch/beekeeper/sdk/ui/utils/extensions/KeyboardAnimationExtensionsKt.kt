@file:JvmName("KeyboardAnimationExtensionsKt")

package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import ch.beekeeper.sdk.ui.utils.animation.keyboard.RootViewDeferringInsetsCallback
import ch.beekeeper.sdk.ui.utils.animation.keyboard.TranslateAndScaleAnimationCallback
import ch.beekeeper.sdk.ui.utils.animation.keyboard.TranslateAnimationCallback

/**
 * The function enables fluid keyboard animations for the screen that is currently shown.
 *
 * The window no longer fits the system windows and the keyboard insets of the content view
 * are deferred while the keyboard animates.
 * @param hasTransparentStatusBar indicate if the screen has a transparent status bar.
 */
fun Fragment.enableFluidKeyboardAnimations(hasTransparentStatusBar : Boolean) {
    // requireActivity throws IllegalStateException when the fragment is not attached, so call this
    // only between onAttach and onDetach.
    val activity = requireActivity()
    activity.enableFluidKeyboardAnimations(hasTransparentStatusBar)
}

/**
 * The function enables fluid keyboard animations for the screen that is currently shown.
 *
 * The window no longer fits the system windows and the keyboard insets of the content view
 * are deferred while the keyboard animates.
 * @param hasTransparentStatusBar indicate if the screen has a transparent status bar.
 */
fun Activity.enableFluidKeyboardAnimations(hasTransparentStatusBar: Boolean) {
    val root = window.decorView.findViewById<View>(android.R.id.content)
    // With decor fitting turned off the window no longer pads for system bars; the content view's
    // insets listener set below must apply that padding instead.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // Must run after fitting is turned off, otherwise the deferring callback would receive insets
    // already consumed by the decor view.
    setUiWindowInsets(root, hasTransparentStatusBar)
}

/**
 * Applies a translate animation to this view that follows the keyboard while it opens or closes.
 * @param hasTransparentStatusBar a boolean instance to look for the [WindowInsetsCompat.Type]
 * @param divisionFactor the factor the animated keyboard offset is divided by.
 * @param dispatchMode DispatchMode Set the stop and continue for animation callbacks.
 */
fun View.addTranslateKeyboardAnimationCallback(
    hasTransparentStatusBar: Boolean,
    divisionFactor: Float = 1f,
    dispatchMode: Int = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
) {
    // With a transparent status bar only navigation bar insets are treated as persistent, so
    // content may draw under the status bar; otherwise all system bars count.
    val callback = TranslateAnimationCallback(
        this,
        if (hasTransparentStatusBar) WindowInsetsCompat.Type.navigationBars() else WindowInsetsCompat.Type.systemBars(),
        WindowInsetsCompat.Type.ime(),
        divisionFactor,
        dispatchMode
    )
    // A view holds one insets animation callback, so this replaces any callback set earlier on the
    // same view.
    ViewCompat.setWindowInsetsAnimationCallback(this, callback)
}

/**
 * Applies a translate and scale animation to view that is currently shown when keyboard opens.
 * For a translate-only animation, [addTranslateKeyboardAnimationCallback] should be used
 */
fun View.addTranslateAndScaleKeyboardAnimationCallback(
        hasTransparentStatusBar: Boolean,
        dispatchMode: Int = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
) {
    val callback = TranslateAndScaleAnimationCallback(
            this,
            if (hasTransparentStatusBar) WindowInsetsCompat.Type.navigationBars() else WindowInsetsCompat.Type.systemBars(),
            WindowInsetsCompat.Type.ime(),
            dispatchMode,
    )
    // Replaces any insets animation callback already on this view, including one from
    // addTranslateKeyboardAnimationCallback.
    ViewCompat.setWindowInsetsAnimationCallback(this, callback)
}

/**
 * Sets up the WindowInsetsAnimationCallback on the content view, thereby controlling the
 * apply insets dispatch mode on the root of the window.
 */
private fun setUiWindowInsets(windowContainer: View, hasTransparentStatusBar: Boolean) {
    val callback = RootViewDeferringInsetsCallback(
        if (hasTransparentStatusBar) WindowInsetsCompat.Type.navigationBars() else WindowInsetsCompat.Type.systemBars(),
        WindowInsetsCompat.Type.ime()
    )
    // The same callback object must serve as both animation callback and insets listener so it can
    // hold back the keyboard inset while the animation runs.
    ViewCompat.setWindowInsetsAnimationCallback(windowContainer, callback)
    // This replaces any existing insets listener on the content view.
    ViewCompat.setOnApplyWindowInsetsListener(windowContainer, callback)
}
