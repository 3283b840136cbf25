/*
 * Shows a tappable image that switches between a play and a pause drawable and tints it for
 * placement on link-coloured or ordinary backgrounds. Construction injects the colours, applies a
 * selectable background and fixed centred size, then draws once. Both state properties redraw
 * through the same method.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

class VoiceRecordingPlayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val buttonWidth by lazy { dimen(R.dimen.voice_recording_play_button_width) }
    private val buttonHeight by lazy { dimen(R.dimen.voice_recording_play_button_height) }

    @Inject
    lateinit var colors: BeekeeperColors

    var isPause: Boolean = false
        set(value) {
            // Redraws only on a real change, so repeated assignments of the same value cost
            // nothing.
            if (field != value) {
                field = value
                updateViews()
            }
        }

    var isPlacedOnLinkColor: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                updateViews()
            }
        }

    init {
        // Must run before the first updateViews call, which reads the lateinit colors field and
        // would otherwise throw.
        context.provideUIComponent().inject(this)
        setBackgroundResource(
            ViewUtils.getSelectableItemBackgroundResource(
                context,
                true
            )
        )
        // Sizes from the lazily resolved dimensions and centres the button inside a FrameLayout
        // parent.
        val params = FrameLayout.LayoutParams(buttonWidth, buttonHeight)
        params.gravity = Gravity.CENTER
        layoutParams = params
        updateViews()
    }

    private fun updateViews() {
        setImageResource(
            if (isPause) {
                R.drawable.voice_recording_pause_button_foreground
            } else {
                R.drawable.voice_recording_play_button_foreground
            }
        )
        // On link colour the tint is the injected contrast colour; otherwise it is the
        // action_button resource colour.
        setColorFilter(
            if (isPlacedOnLinkColor) {
                colors.linkContrast
            } else {
                color(R.color.action_button)
            }
        )
    }
}
