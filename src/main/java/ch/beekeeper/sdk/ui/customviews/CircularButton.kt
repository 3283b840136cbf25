/*
 * Draws a round, icon-only button whose icon colour, background tint and ripple colour come from
 * its color mode and enabled state. Changing colorMode, iconResource or the enabled state raises a
 * one-shot flag and calls updateViews. updateViews checks those flags against the matching
 * animateOn* switches and either redraws at once or zooms out and back in. A null icon hides the
 * whole button rather than drawing an empty circle.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.extensions.zoomIn
import ch.beekeeper.sdk.ui.utils.extensions.zoomOut
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotterknife.bindView

/**
 * A circular button with an image view (no text inside).
 *
 * The icon has a default padding of [R.dimen.material_std_dim_8dp].
 */
open class CircularButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private val ANIMATION_DURATION = 100.toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * The integer values match the colorMode XML attribute read in init, and fromValue maps any
     * unknown number, e.g. 5, to LIGHT.
     */
    enum class ColorMode(val value: Int) {
        LIGHT(0),
        TENANT(1),
        DARK(2);

        companion object {
            fun fromValue(value: Int): ColorMode {
                return entries.firstOrNull { it.value == value } ?: LIGHT
            }
        }
    }

    private val iconView: ImageView by bindView(R.id.image_view)

    @Inject
    lateinit var colors: BeekeeperColors

    private var animateOnIconChange: Boolean = false
    var animateOnColorChange: Boolean = false
    private var animateOnStateChange: Boolean = true

    var colorMode: ColorMode = ColorMode.LIGHT
        set(value) {
            if (field != value) {
                field = value
                colorChanged = true
                updateViews()
            }
        }

    var iconResource: Int? = null
        set(value) {
            if (field != value) {
                field = value
                iconChanged = true
                updateViews()
            }
        }

    /**
     * The setters and setEnabled set these flags, and updateViews clears them before drawing, so
     * each flag describes only the change that triggered the current update.
     */
    private var iconChanged: Boolean = false
    private var colorChanged: Boolean = false
    private var stateChanged: Boolean = false

    /**
     * Injection comes before inflation so colors is set before any update reaches updateColors,
     * and setContentView must precede the attribute handling because the setters below reach
     * iconView.
     */
    init {
        context.provideUIComponent().inject(this)
        setContentView(R.layout.circular_button)

        if (attrs != null) {
            val attributes = with(context.theme) {
                obtainStyledAttributes(attrs, R.styleable.CircularButton, 0, 0)
            }
            try {
                // Defaulting to light when no color mode is set.
                val mode = attributes.getInt(R.styleable.CircularButton_colorMode, ColorMode.LIGHT.value)
                colorMode = ColorMode.fromValue(mode)

                val icon = attributes.getResourceId(R.styleable.CircularButton_icon, 0)
                // A resource id of 0 means the attribute is absent, and keeping null leaves the
                // setter's value unchanged, so no update runs and the visibility check below hides
                // the button.
                iconResource = if (icon == 0) null else icon

                // The animation switches are read only after colorMode and iconResource have been
                // applied, so the first rendering from XML never animates, even when these
                // attributes are true.
                animateOnIconChange = attributes.getBoolean(R.styleable.CircularButton_animateOnIconChange, false)
                animateOnColorChange = attributes.getBoolean(R.styleable.CircularButton_animateOnColorChange, false)
                animateOnStateChange = attributes.getBoolean(R.styleable.CircularButton_animateOnStateChange, true)
                val padding = attributes.getDimensionPixelSize(R.styleable.CircularButton_iconPadding, dimen(R.dimen.material_std_dim_8dp))

                setIconPadding(padding, padding, padding, padding)
            } finally {
                attributes.recycle()
            }
        }

        // Hide the button in case it doesn't have an icon
        if (iconView.drawable == null) {
            visible = false
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // The comparison is made before super changes isEnabled, and the field is set only for a
        // real change, so repeated calls with the same value redraw nothing.
        val stateChanged = this.isEnabled != enabled
        super.setEnabled(enabled)
        if (stateChanged) {
            this.stateChanged = true
            updateViews()
        }
    }

    fun setIconPadding(left: Int, top: Int, right: Int, bottom: Int) {
        this.iconView.setPadding(left, top, right, bottom)
    }

    /**
     * Updates the button content description. The value might be used by TalkBack to describe the button.
     */
    fun updateContentDescription(description: String) {
        iconView.contentDescription = description
    }

    private fun updateViews() {
        // Each flag counts only together with its own switch. An icon change with
        // animateOnIconChange false and nothing else pending gives false and a direct refresh,
        // while a state change under the default animateOnStateChange of true animates.
        val animate = iconChanged && animateOnIconChange || colorChanged && animateOnColorChange || stateChanged && animateOnStateChange
        iconChanged = false
        colorChanged = false
        stateChanged = false
        updateViews(animate = animate)
    }

    private fun updateViews(animate: Boolean) {
        if (animate) animateIconChange() else refreshIconAndBackground(iconResource)
    }

    private fun refreshIconAndBackground(iconResource: Int?) {
        // A null icon hides the view and skips the colour work, and any non-null icon makes it
        // visible again.
        if (iconResource == null) {
            this.visible = false
            return
        } else visible = true
        iconView.setImageResource(iconResource)

        updateColors()
    }

    private fun updateColors() {
        // The disabled state is checked first, so it overrides every color mode; for example, a
        // disabled DARK button gets the background_white icon and the button_background_disabled
        // tint.
        val iconColor = when {
            !isEnabled -> color(R.color.background_white)
            colorMode == ColorMode.TENANT -> colors.linkContrast
            colorMode == ColorMode.DARK -> color(R.color.cl_white)

            else -> color(R.color.icon)
        }

        val tintColor = when {
            !isEnabled -> color(R.color.button_background_disabled)
            colorMode == ColorMode.TENANT -> colors.link
            colorMode == ColorMode.DARK -> color(R.color.overlay_background_dark)

            else -> color(R.color.button_background)
        }

        val rippleColor = when {
            !isEnabled -> color(R.color.background_transparent)
            else -> color(R.color.button_ripple)
        }

        iconView.setColorFilter(iconColor)
        // The ripple goes on the icon view, and the reuse check in getAdaptiveRippleBackground
        // reads the icon view's background too.
        iconView.background = getAdaptiveRippleBackground(rippleColor = rippleColor)
        iconView.backgroundTintList = ColorStateList.valueOf(tintColor)
    }

    private fun getAdaptiveRippleBackground(@ColorInt rippleColor: Int): RippleDrawable {
        // An existing ripple is recoloured in place; otherwise a new one is built over the circle
        // drawable with no mask layer.
        val rippleDrawable = if (iconView.background is RippleDrawable) {
            val ripple = iconView.background as RippleDrawable
            ripple.setColor(ColorStateList.valueOf(rippleColor))
            ripple
        } else {
            RippleDrawable(
                ColorStateList.valueOf(rippleColor),
                drawable(R.drawable.button_background_circle),
                null,
            )
        }
        return rippleDrawable
    }

    private fun animateIconChange() {
        iconChanged = false
        colorChanged = false
        when {
            // A visible button zooms out first, and the trailing lambda then reads iconResource
            // again, hiding the view if the icon became null in the meantime or zooming the new
            // look in. A hidden button zooms in directly.
            visible -> zoomOut(duration = ANIMATION_DURATION) {
                when {
                    iconResource == null -> {
                        visible = false
                    }

                    else -> animateIn()
                }
            }

            else -> animateIn()
        }
    }

    private fun animateIn() {
        // The icon and colours are applied before zooming in, so the view grows already showing
        // its new state.
        refreshIconAndBackground(iconResource)
        zoomIn(duration = ANIMATION_DURATION)
    }

}
