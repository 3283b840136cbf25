/*
 * A button that slides up into place when isShowing becomes true and back down by its own height
 * when it turns false. It also carries a badge, shown or hidden with a zoom animation. After its
 * first layout the button starts offset below its place, so it stays hidden until it is shown.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.extensions.changeVisibilityWithZoomAnimation
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setDuration

import kotlin.time.Duration.Companion.milliseconds

import kotterknife.bindView

class JumpToBottomButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val badge: View by bindView(R.id.badge)

    // Animates the badge only when the value changes.
    var isBadgeVisible: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateBadge()
            }
        }

    var isShowing: Boolean = false
        set(value) {
            // An equal value starts no animation, so an animation already running is left alone.
            if (field != value) {
                field = value

                // For example, with a height of 48 px, hiding moves the view to a translationY of
                // 48 and showing moves it back to 0.
                ViewCompat.animate(this)
                    .translationY(if (value) 0f else height.toFloat())
                    .setDuration(ANIMATION_DURATION)
                    .start()
            }
        }

    init {
        setContentView(R.layout.jump_to_bottom_button)

        // Posted because height is only known after layout and reads 0 before that.
        post {
            translationY = height.toFloat()
        }
    }

    private fun updateBadge() {
        badge.changeVisibilityWithZoomAnimation(isBadgeVisible)
    }

    companion object {
        private val ANIMATION_DURATION = 200.milliseconds
    }
}
