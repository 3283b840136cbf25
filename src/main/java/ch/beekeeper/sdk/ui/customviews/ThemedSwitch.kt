/*
 * A switch built through the `Beekeeper_Switch` theme wrapper, with a themed thumb and a track
 * that cross-fades from grey (off) to the link color (on). The track is a two-layer
 * `TransitionDrawable` whose `setState` watches the checked state and runs the fade forward or
 * backward. After each measure pass, `onMeasure` caps `SwitchCompat`'s private width field at a
 * 48dp dimension through reflection. If the field cannot be read or written, it logs an error
 * instead of throwing.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.SwitchCompat
import ch.beekeeper.sdk.core.utils.ReflectionUtils
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ThemedSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(
    ContextThemeWrapper(context, R.style.Beekeeper_Switch), attrs
) {
    /**
     * This block runs before `maxSwitchWidth` is initialized, so `updateView` must not read it;
     * `colors` is lateinit and can already be injected here.
     */
    init {
        context.provideUIComponent().inject(this)
        updateView()
    }

    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * This is the upper bound applied to the internal switch width in `onMeasure`.
     */
    private val maxSwitchWidth = dimen(R.dimen.material_std_dim_48dp)

    private fun updateView() {
        trackDrawable = createTrackDrawable()
        thumbDrawable = createThumbDrawable()
    }

    private fun createTrackDrawable(): SwitchTrackTransitionDrawable {
        // `mutate()` gives each copy its own state, so the off and on layers keep separate tints
        // and other users of the resource are not tinted.
        val offTintDrawable = drawable(R.drawable.switch_themed_track).mutate().apply {
            setTint(color(R.color.background_grey))
        }

        val onTintDrawable = drawable(R.drawable.switch_themed_track).mutate().apply {
            setTint(colors.link)
        }
        // Layer 0 (off) shows first, and `startTransition` fades toward layer 1 (on).
        return SwitchTrackTransitionDrawable(arrayOf(offTintDrawable, onTintDrawable))
    }

    private fun createThumbDrawable() = drawable(R.drawable.switch_themed_thumb)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This runs after `super.onMeasure` has computed the width and only lowers it; for
        // example, a computed 60 with a cap of 48 becomes 48, while 40 stays 40.
        try {
            ReflectionUtils
                .getPrivateField<SwitchCompat>(SWITCH_WIDTH_FIELD_NAME)
                ?.apply { isAccessible = true }
                ?.let { field ->
                    (field.get(this@ThemedSwitch) as? Int)?.let {
                        field.set(this@ThemedSwitch, minOf(it, maxSwitchWidth))
                    }
                }
        } catch (e: Exception) {
            logError("Couldn't set the max width of ThemedSwitch via reflection: " + e.message)
        }
    }

    private class SwitchTrackTransitionDrawable(layers: Array<Drawable>) : TransitionDrawable(layers) {
        /**
         * Records which end the fade is at, so each checked or unchecked change starts exactly one
         * transition.
         */
        private var isChecked: Boolean = false

        override fun setState(stateSet: IntArray): Boolean {
            // This branch matches only when the state contains `state_checked`; the `else` branch
            // matches only when it does not, and each fires only if the stored flag differs.
            if (!isChecked && StateSet.stateSetMatches(intArrayOf(android.R.attr.state_checked), stateSet)) {
                isChecked = true
                startTransition(TRANSITION_DURATION.inWholeMilliseconds.toInt())
            } else if (isChecked && StateSet.stateSetMatches(intArrayOf(-android.R.attr.state_checked), stateSet)) {
                isChecked = false
                reverseTransition(TRANSITION_DURATION.inWholeMilliseconds.toInt())
            }

            return super.setState(stateSet)
        }

        /**
         * `SwitchCompat` passes its drawable state to the track only when the drawable reports
         * itself stateful, so without this `setState` would not be called.
         */
        override fun isStateful() = true

        companion object {
            private val TRANSITION_DURATION = 200.toDuration(DurationUnit.MILLISECONDS)
        }
    }

    companion object {
        private const val SWITCH_WIDTH_FIELD_NAME = "mSwitchWidth"
    }
}
