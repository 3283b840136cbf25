/*
 * View animation helpers with no shared state. Fades toggle visibility, and expand and collapse
 * both run through one ValueAnimator helper that rewrites the view's layout height on every frame.
 * Slides move the view along Y, and one helper blends between two background colors. Fades and
 * slides cancel the view's running property animation first, so a new call replaces one that has
 * not finished. Height animations restore wrap_content when they end.
 */
package ch.beekeeper.sdk.ui.utils.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.view.updateLayoutParams
import kotlin.time.Duration

class AnimationUtils {

    companion object {
        /**
         * Public, unlike the other durations, so callers can pass it for a shorter fade.
         */
        const val QUICK_FADE_DURATION = 150L
        private const val DEFAULT_FADE_DURATION = 300L
        private const val DEFAULT_RESIZE_DURATION = 300L
        private const val COLOR_CHANGE_DURATION = 200L

        fun fadeIn(view: View, duration: Long = DEFAULT_FADE_DURATION, onStart: (() -> Unit)? = null, onEnd: ((View) -> Unit)? = null) {
            view.animate().cancel()
            // Only a hidden view starts from transparent. A view that is already visible, even
            // partway through a fade-out, fades in from its current alpha.
            if (view.visibility != View.VISIBLE) view.alpha = 0f
            view.visibility = View.VISIBLE
            onStart?.invoke()
            view.animate().alpha(1f).setDuration(duration).setStartDelay(0).withEndAction { onEnd?.invoke(view) }
        }

        fun fadeOut(view: View, duration: Long = DEFAULT_FADE_DURATION, onStart: (() -> Unit)? = null, onEnd: ((View) -> Unit)? = null) {
            view.animate().cancel()
            onStart?.invoke()
            // After the fade the view is gone but its alpha is set back to 1, so a later plain
            // visibility change shows it fully opaque.
            view.animate().alpha(0f).setDuration(duration).setStartDelay(0).withEndAction {
                view.visibility = View.GONE
                view.alpha = 1f
                onEnd?.invoke(view)
            }
        }

        fun expandVertically(
            view: View,
            expandedHeight: Int? = null,
            speedFactor: Float = 1f,
            withFade: Boolean = false,
            animateAlpha: Boolean = withFade,
            startDelay: Long = 0,
            endAction: () -> Unit = {},
        ) {
            // When no height is given, the view is measured at its parent's exact width with
            // unbounded height, which yields the height its content needs. With no parent view,
            // the width spec is 0.
            val targetHeight = expandedHeight ?: run {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                )
                view.measuredHeight
            }
            // Height is set to 0 before the view is made visible, so it does not flash at full
            // size on the first frame.
            view.updateLayoutParams<ViewGroup.LayoutParams> { height = 0 }
            view.visibility = View.VISIBLE
            animateHeight(view, 0, targetHeight, speedFactor, animateAlpha, startDelay) {
                // Restores wrap_content so that later content changes resize the view instead of
                // leaving it at the animated pixel height.
                view.updateLayoutParams<ViewGroup.LayoutParams> { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                endAction()
            }
        }

        fun collapseVertically(
            view: View,
            initialHeight: Int = view.measuredHeight,
            speedFactor: Float = 1f,
            animateAlpha: Boolean = false,
            startDelay: Long = 0,
            endAction: () -> Unit = {},
        ) {
            // At the end the view is gone, with wrap_content height and alpha 1, so a later expand
            // or visibility change starts from a normal state.
            animateHeight(view, initialHeight, 0, speedFactor, animateAlpha, startDelay) {
                view.visibility = View.GONE
                view.updateLayoutParams<ViewGroup.LayoutParams> { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                view.alpha = 1f
                endAction()
            }
        }

        private fun animateHeight(
            view: View,
            from: Int,
            to: Int,
            speedFactor: Float,
            animateAlpha: Boolean,
            startDelay: Long,
            endAction: () -> Unit,
        ) {
            ValueAnimator.ofInt(from, to).apply {
                // Duration is 300 ms divided by speedFactor, so 2f gives 150 ms. A factor of 0
                // gives an infinite quotient, which toLong turns into Long.MAX_VALUE.
                duration = (DEFAULT_RESIZE_DURATION / speedFactor).toLong()
                this.startDelay = startDelay
                addUpdateListener { animator ->
                    view.updateLayoutParams<ViewGroup.LayoutParams> { height = animator.animatedValue as Int }
                    // Alpha follows the animated fraction: it rises from 0 to 1 when growing and
                    // falls from 1 to 0 otherwise, including when from equals to.
                    if (animateAlpha) view.alpha = if (to > from) animator.animatedFraction else 1f - animator.animatedFraction
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) = endAction()
                })
                start()
            }
        }

        fun slideInBottom(view: View, duration: Duration, translationY: Float, startAction: () -> Unit = {}, endAction: () -> Unit = {}) {
            view.animate().cancel()
            // A hidden view is first placed one view height below its place, so it slides up to
            // the target translation. A view that has not been laid out has height 0 and starts in
            // place.
            if (view.visibility != View.VISIBLE) view.translationY = view.height.toFloat()
            view.visibility = View.VISIBLE
            view.animate().translationY(translationY).setDuration(duration.inWholeMilliseconds)
                .withStartAction(startAction).withEndAction(endAction)
        }

        /**
         * Unlike slideInBottom, this leaves visibility alone, so the view stays visible at the
         * final translation.
         */
        fun slideOutBottom(view: View, duration: Duration, translationY: Float, startAction: () -> Unit = {}, endAction: () -> Unit = {}) {
            view.animate().cancel()
            view.animate().translationY(translationY).setDuration(duration.inWholeMilliseconds)
                .withStartAction(startAction).withEndAction(endAction)
        }

        fun animateBackgroundColorChange(view: View, @ColorInt fromColor: Int, @ColorInt toColor: Int) {
            // Equal colors are set at once without running an animator.
            if (fromColor == toColor) {
                view.setBackgroundColor(toColor)
                return
            }
            ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor).apply {
                // The evaluator blends each ARGB channel over 200 ms, and every frame writes the
                // blended color.
                duration = COLOR_CHANGE_DURATION
                addUpdateListener { view.setBackgroundColor(it.animatedValue as Int) }
                start()
            }
        }
    }
}
