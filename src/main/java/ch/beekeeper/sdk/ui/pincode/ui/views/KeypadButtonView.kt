/*
 * Renders one keypad key as either a digit label or an icon over a circular ripple background.
 * Assigning a KeypadButton runs refreshButton, which picks the effective type. When that type
 * changes, the view is redrawn, with a zoom-out and zoom-in except on the first change away from
 * None. KeypadView calls refreshButton again after every click, so keys whose custom predicate
 * depends on outside state can switch type, for example from Biometrics to Backspace.
 */
package ch.beekeeper.sdk.ui.pincode.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.zoomIn
import ch.beekeeper.sdk.ui.utils.extensions.zoomOut
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotterknife.bindView

class KeypadButtonView : RelativeLayout {

    companion object {
        /**
         * Fixed animation duration for all visual state changes
         */
        private val ANIMATION_DURATION = 100.milliseconds
    }

    @Inject
    lateinit var colors: BeekeeperColors

    private val buttonBackground: ImageView by bindView(R.id.keypad_button_background)
    private val buttonImage: ImageView by bindView(R.id.keypad_button_image)
    private val buttonText: TextView by bindView(R.id.keypad_button_text)

    /**
     * Every assignment re-evaluates the effective type, even when the same KeypadButton is set
     * again.
     */
    var button: KeypadButton = KeypadButton(KeypadButtonType.None)
        set(value) {
            field = value
            refreshButton()
        }

    var currentButtonType: KeypadButtonType = button.type
        private set(newValue) {
            if (field != newValue) {
                // The first change away from the initial None is drawn without animation. For
                // example, None to Digit(1) appears at once, while Digit(1) to Biometrics zooms.
                // Digit compares by reference, so a new Digit instance with the same value still
                // counts as a change.
                shouldAnimate = field != KeypadButtonType.None
                field = newValue
                updateViews()
            }
        }

    /**
     * This is set by the currentButtonType setter just before updateViews and cleared by
     * animateContentChange.
     */
    private var shouldAnimate = false

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        provideUIComponent(context).inject(this)
        setContentView(R.layout.keypad_button)
    }

    fun refreshButton() {
        val newButtonType =
            if (button.customType != null && button.customTypePredicate?.invoke() == true) {
                button.customType!!
            } else {
                button.type
            }
        currentButtonType = newButtonType
    }

    private fun updateViews() {
        if (shouldAnimate) animateContentChange()
        else updateMainContent()
    }

    private fun updateMainContent() {
        // Exactly one of the text and image is visible. Every non-digit type shows the image slot,
        // which stays empty for None and Empty.
        buttonText.setVisible(currentButtonType is KeypadButtonType.Digit)
        buttonImage.setVisible(currentButtonType !is KeypadButtonType.Digit)
        updateColors()

        when (val type = currentButtonType) {
            is KeypadButtonType.Digit -> buttonText.text = type.value.toString()
            is KeypadButtonType.Biometrics -> buttonImage.setImageResource(R.drawable.ic_fingerprint)
            is KeypadButtonType.Backspace -> buttonImage.setImageResource(R.drawable.ic_arrow_left)
            else -> {
                // Clearing both slots keeps content from an earlier type from showing on a blank
                // key.
                buttonText.text = ""
                buttonImage.setImageDrawable(null)
            }
        }
    }

    private fun updateColors() {
        val pressedColor = colors.linkVeryLowOpacity
        buttonBackground.background =
            if (listOf(KeypadButtonType.Empty, KeypadButtonType.None).contains(currentButtonType)) {
                null
            } else {
                RippleDrawable(
                    ColorStateList.valueOf(pressedColor),
                    null,
                    drawable(R.drawable.button_background_circle)
                )
            }
    }

    private fun animateContentChange() {
        // The flag is cleared first, so a later change only animates if the setter asks for it
        // again.
        shouldAnimate = false
        // When the view is not visible, the new content is applied at once and only the zoom-in
        // runs. Otherwise the content is swapped inside the zoomOut block, between the two halves
        // of the animation.
        if (visible) {
            zoomOut(ANIMATION_DURATION) {
                updateMainContent()
                zoomIn(ANIMATION_DURATION)
            }
        } else {
            updateMainContent()
            zoomIn(ANIMATION_DURATION)
        }
    }
}
