/*
 * A smooth progress bar drawn in the link color, whose running state follows the `isInProgress`
 * flag. Setting the flag to true starts progressive mode at once, schedules one more start 300 ms
 * later and shows the view. Setting it to false cancels that pending start and stops
 * progressively. `attachLoadingIndicator` drives the flag from a `LoadingIndicator`'s change
 * stream.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.core.utils.extensions.toDestroyable
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ThemedSmoothProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmoothProgressBar(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors


    /**
     * A single `Runnable` instance lets `removeCallbacks` cancel exactly the pending post.
     */
    private val startRunnable: Runnable = Runnable { progressiveStart() }

    var isInProgress: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (value) {
                    progressiveStart()
                    startAnimationDelayed()
                    setVisible(true)
                } else {
                    stopAnimation()
                }
            }
        }


    init {
        // In layout edit mode injection is skipped, so `colors` stays uninitialized and no styling
        // is applied.
        if (!isInEditMode) {
            context.provideUIComponent().inject(this)
            setSmoothProgressDrawableInterpolator(FastOutSlowInInterpolator())
            // The bar starts stopped, which matches `isInProgress` starting as false.
            progressiveStop()
            setSmoothProgressDrawableColor(colors.link)
        }
    }

    private fun startAnimationDelayed() {
        // Removing first keeps at most one delayed start pending when the flag is toggled quickly.
        removeCallbacks(startRunnable)
        postDelayed(startRunnable, START_DELAY)
    }

    private fun stopAnimation() {
        // Cancelling stops a start scheduled earlier from restarting the bar after it has been
        // stopped.
        removeCallbacks(startRunnable)
        progressiveStop()
    }

    /**
     * The caller owns the returned `Destroyable` and ends the subscription with it; repeated equal
     * values are ignored by the setter.
     */
    fun attachLoadingIndicator(loadingIndicator: LoadingIndicator): Destroyable {
        return loadingIndicator.onChanged
            .subscribe { isInProgress = it }
            .toDestroyable()
    }

    companion object {
        private val START_DELAY = 300.toDuration(DurationUnit.MILLISECONDS)
    }
}
