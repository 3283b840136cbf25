/*
 * View helpers for visibility, throttled clicks, fade and zoom animations, window insets,
 * ConstraintLayout sizing and the soft keyboard. Each animation helper first cancels the view's
 * running ViewPropertyAnimator. A cancelled animation skips its withEndAction, so calling fadeIn
 * during a fadeOut keeps the view visible instead of ending GONE.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.compose.ui.unit.IntRect
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import ch.beekeeper.sdk.ui.customviews.Vector
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Clicks within 500 ms of the last accepted click are dropped. Fades take 300 ms and zooms 150 ms.
 */
private val DEFAULT_THROTTLE_TIME = 500.milliseconds
private val DEFAULT_FADE_DURATION = 300.milliseconds
private val DEFAULT_ZOOM_DURATION = 150.milliseconds

fun View.setVisible(visible: Boolean) {
    // Hidden means GONE, so the view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setThrottledOnClickListener(throttleTime: Duration = DEFAULT_THROTTLE_TIME, listener: View.OnClickListener?) {
    if (listener == null) {
        setOnClickListener(null)
        return
    }
    // The last accepted click time lives in this closure, so each call installs a fresh throttle
    // with its own history.
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // Zero means no click yet. elapsedRealtime ignores wall-clock changes. With the 500 ms
        // default, clicks at 1000, 1300 and 1500 ms run the listener at 1000 and at 1500 only.
        if (lastClickTime == 0L || now - lastClickTime >= throttleTime.inWholeMilliseconds) {
            lastClickTime = now
            listener.onClick(view)
        }
    }
}

fun View.fadeIn(duration: Duration = DEFAULT_FADE_DURATION, startDelay: Duration = Duration.ZERO) {
    animate().cancel()
    // Only a view that was not visible starts from transparent. A view that is still visible, say
    // at alpha 0.4 midway through fading out, fades up from there.
    if (visibility != View.VISIBLE) alpha = 0f
    visibility = View.VISIBLE
    // The animator keeps its listener across animations, so setListener(null) stops a listener
    // left by another caller from firing at the end of this fade.
    animate().alpha(1f).setDuration(duration.inWholeMilliseconds).setStartDelay(startDelay.inWholeMilliseconds).setListener(null)
}

fun View.fadeOut(duration: Duration = DEFAULT_FADE_DURATION, completion: (View) -> Unit = {}) {
    animate().cancel()
    // The start delay is reset to 0 because the animator keeps the delay from an earlier fadeIn.
    // After the fade the view is set to GONE and its alpha back to 1, so a later plain visibility
    // change shows it fully opaque.
    animate().alpha(0f).setDuration(duration.inWholeMilliseconds).setStartDelay(0).withEndAction {
        visibility = View.GONE
        alpha = 1f
        completion(this)
    }
}

fun View.zoomIn(duration: Duration = DEFAULT_ZOOM_DURATION, onEnd: () -> Unit = {}) {
    animate().cancel()
    // As in fadeIn, only a hidden view starts again from zero scale; a visible view midway through
    // zooming out grows from its current scale.
    if (visibility != View.VISIBLE) {
        scaleX = 0f
        scaleY = 0f
    }
    visibility = View.VISIBLE
    animate().scaleX(1f).scaleY(1f).setDuration(duration.inWholeMilliseconds).withEndAction(onEnd)
}

/**
 * The default end action hides the view. A custom onEnd replaces it, so the view stays VISIBLE at
 * zero scale unless onEnd hides it.
 */
fun View.zoomOut(duration: Duration = DEFAULT_ZOOM_DURATION, onEnd: () -> Unit = { visibility = View.GONE }) {
    animate().cancel()
    animate().scaleX(0f).scaleY(0f).setDuration(duration.inWholeMilliseconds).withEndAction(onEnd)
}

fun View.changeVisibilityWithZoomAnimation(visible: Boolean) {
    when {
        // scaleX < 1 also catches a visible view midway through zooming out, such as at scale 0.6,
        // and zooms it back in. A visible view at full scale is left alone, and zoomOut acts only
        // on a VISIBLE view.
        visible && (visibility != View.VISIBLE || scaleX < 1f) -> zoomIn()
        !visible && visibility == View.VISIBLE -> zoomOut()
    }
}

fun View.adjustViewPositionY(translationY: Float) {
    this.translationY = translationY
}

fun View.setRippleBackground(@ColorInt rippleColor: Int, background: Drawable?) {
    this.background = RippleDrawable(ColorStateList.valueOf(rippleColor), background, null)
}

fun View.setupForTransparentStatusBar(hasFixedSizeToolbar: Boolean = false) {
    // Padding and height are captured once, before any insets arrive, so each inset pass adds the
    // status bar to the original values instead of stacking. For example, padding 8 with a 24 px
    // bar stays 32 however often insets arrive.
    val initialPaddingTop = paddingTop
    val initialHeight = layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.updatePadding(top = initialPaddingTop + statusBarHeight)
        // Only a fixed pixel height above zero is extended. MATCH_PARENT and WRAP_CONTENT are
        // negative constants, and missing layout params count as WRAP_CONTENT.
        if (hasFixedSizeToolbar && initialHeight > 0) {
            view.updateLayoutParams<ViewGroup.LayoutParams> { height = initialHeight + statusBarHeight }
        }
        // The insets are returned unconsumed, so children still receive them.
        insets
    }
    // Asks for a new inset pass so that the listener runs even if insets were already dispatched.
    ViewCompat.requestApplyInsets(this)
}

fun View.getAbsoluteMarginsInWindow(windowManager: WindowManager): IntRect {
    val location = IntArray(2)
    getLocationInWindow(location)
    // currentWindowMetrics requires API level 30 or higher.
    val windowBounds = windowManager.currentWindowMetrics.bounds
    // Right and bottom are the gaps to the window's far edges. For example, a view 200 px wide at
    // x = 40 in a 1080 px window gets right = 1080 - 40 - 200 = 840.
    return IntRect(
        left = location[0],
        top = location[1],
        right = windowBounds.width() - location[0] - width,
        bottom = windowBounds.height() - location[1] - height,
    )
}

/**
 * Sets the margin used when the view on this side's constraint is GONE. side takes ConstraintSet
 * side constants, and any other value changes nothing. The view must have ConstraintLayout params.
 */
fun View.setGoneMargin(side: Int, margin: Int) {
    updateLayoutParams<ConstraintLayout.LayoutParams> {
        when (side) {
            ConstraintSet.LEFT -> goneLeftMargin = margin
            ConstraintSet.TOP -> goneTopMargin = margin
            ConstraintSet.RIGHT -> goneRightMargin = margin
            ConstraintSet.BOTTOM -> goneBottomMargin = margin
            ConstraintSet.START -> goneStartMargin = margin
            ConstraintSet.END -> goneEndMargin = margin
        }
    }
}

fun View.setPercentWidth(percent: Float) {
    // The value is a fraction of the parent, so 0.5 means half.
    updateLayoutParams<ConstraintLayout.LayoutParams> { matchConstraintPercentWidth = percent }
}

fun View.setWidth(width: Int) {
    updateLayoutParams<ViewGroup.LayoutParams> {
        this.width = width
        // A constrained wrap width turns a ConstraintLayout child's match-constraint default into wrap; a new width
        // starts again from the spread default, so that match parent fills its constraints.
        (this as? ConstraintLayout.LayoutParams)?.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
    }
}

/**
 * attachToRoot is true, so the returned View is this ViewGroup itself, not the inflated root.
 */
@JvmName("setContentViewOfViewGroup")
fun ViewGroup.setContentView(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, true)

fun setContentView(viewGroup: ViewGroup, @LayoutRes layoutRes: Int): View = viewGroup.setContentView(layoutRes)

/**
 * Builds a new list on every read, a snapshot that later adds or removes do not change.
 */
val ViewGroup.children: List<View>
    get() = (0 until childCount).map { getChildAt(it) }

fun View.showSoftKeyboard() {
    // Focus is requested first because the input method is shown for this view. SHOW_IMPLICIT
    // marks the request as not coming directly from the user.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideSoftKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Each string resource is resolved to a path name before the names are passed to
 * Vector.getVectorDrawable together with the colour.
 */
fun ImageView.setVectorImageWithCustomPathsColor(@DrawableRes imageResId: Int, @ColorInt pathColor: Int, @StringRes vararg pathNames: Int) {
    setImageDrawable(Vector.getVectorDrawable(context, imageResId, pathColor, pathNames.map { context.getString(it) }))
}

/**
 * Falls back to the decor view when nothing has focus, because hiding needs the window token of
 * some view in the window.
 */
fun android.app.Activity.hideSoftKeyboard() {
    (currentFocus ?: window?.decorView)?.hideSoftKeyboard()
}
