/*
 * A date label that slides down into place when it gets text and slides back up out of view when
 * the text is cleared. It starts invisible. After the first layout pass it clips to its background
 * and runs the hide animation. setText sets isShowing, and the setter of isShowing starts an
 * animation only when the value actually changes.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView

import androidx.core.view.ViewCompat

import ch.beekeeper.sdk.ui.utils.extensions.setDuration
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import kotlin.time.Duration.Companion.milliseconds

class FloatingDateView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {

    init {
        // Stays invisible until the start action of the first show animation makes it visible.
        visibility = View.INVISIBLE

        // Posted so that bottom and the background are known. The hide animation then lifts the
        // view up by its bottom coordinate.
        post {
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
            updateView(false)
        }
    }

    private var isShowing = false
        set(value) {
            // Repeated values are ignored, so setting the same text again does not restart the
            // animation.
            if (field != value) {
                field = value
                updateView(value)
            }
        }

    // Empty text hides the view while keeping the previous text visible during the hide animation
    override fun setText(text: CharSequence?, type: BufferType?) {
        // For example, setting "" makes isShowing false but keeps the old text on screen while the
        // view slides away.
        isShowing = !text.isNullOrEmpty()
        super.setText(if (isShowing) text else this.text, type)
    }

    private fun updateView(isShowing: Boolean) {
        // Hiding with bottom at 120 moves the view to a translationY of -120 px. Hiding never
        // resets visibility; the view only slides out.
        ViewCompat.animate(this)
            .translationY(if (isShowing) 0f else -bottom.toFloat())
            .setDuration(ANIMATION_DURATION)
            .run {
                if (isShowing) {
                    withStartAction {
                        setVisible(true)
                    }
                } else {
                    this
                }
            }
            .start()
    }

    companion object {
        private val ANIMATION_DURATION = 250.milliseconds
    }
}
