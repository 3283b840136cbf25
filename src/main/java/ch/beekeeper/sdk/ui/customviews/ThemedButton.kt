/*
 * A text view drawn as a button whose background and text colours come from the injected
 * BeekeeperColors. The coloringStyle XML attribute chooses between a normal and a reversed look.
 * Init injects the colours, reads the attribute, then calls updateView. updateView builds a
 * state-list background and a colour state list. Injection must come before updateView because
 * both read colors.link. The style is read only at construction and has no setter.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import javax.inject.Inject

class ThemedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * Normal (0) gives a filled background tinted with the link colour and linkContrast text.
     * Reversed (1) uses the background only as a ripple mask and gives link-coloured text.
     */
    private var coloringStyle: Int = COLORING_STYLE_NORMAL

    init {
        provideUIComponent(context).inject(this)

        // Without attributes, coloringStyle stays COLORING_STYLE_NORMAL.
        if (attrs != null) {
            // The typed array is recycled in the finally block, even if reading the attribute
            // throws.
            val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ThemedButton, 0, 0)
            try {
                coloringStyle = styledAttributes.getInt(R.styleable.ThemedButton_coloringStyle, COLORING_STYLE_NORMAL)
            } finally {
                styledAttributes.recycle()
            }
        }

        updateView()
    }

    private fun updateView() {
        background = createBackground()
        setTextColor(createTextColor())
    }

    private fun createBackground(): StateListDrawable {
        val states = StateListDrawable()

        val rippleColor = color(R.color.background_ripple_color)
        val backgroundDrawable = drawable(R.drawable.button_themed_background).also {
            it.setTint(colors.link)
        }

        // StateListDrawable uses the first state that matches, so the disabled entry must come
        // before the empty catch-all; otherwise disabled buttons would match the catch-all too.
        states.addState(intArrayOf(-android.R.attr.state_enabled), getDisabledBackground())
        states.addState(intArrayOf(), getRippleBackground(rippleColor, backgroundDrawable))
        return states
    }

    /**
     * In the reversed style, a disabled button gets no background at all.
     */
    private fun getDisabledBackground(): Drawable? {
        return if (coloringStyle == COLORING_STYLE_REVERSED) {
            null
        } else {
            drawable(R.drawable.button_themed_background_disabled)
        }
    }

    /**
     * RippleDrawable takes (colour, content, mask). In the normal style the tinted drawable is
     * content, so it is drawn. In the reversed style it is only the mask, so just the ripple
     * appears, clipped to its shape.
     */
    private fun getRippleBackground(rippleColor: Int, backgroundDrawable: Drawable): RippleDrawable {
        return if (coloringStyle == COLORING_STYLE_REVERSED) {
            RippleDrawable(
                ColorStateList.valueOf(rippleColor),
                null,
                backgroundDrawable
            )
        } else {
            RippleDrawable(
                ColorStateList.valueOf(rippleColor),
                backgroundDrawable, null
            )
        }
    }

    private fun createTextColor(): ColorStateList {
        // The same rule as the background: the disabled state is listed first, before the empty
        // catch-all.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        // This local colors hides the field inside this method, but getTextColor still reads the
        // field. Each colour pairs with the state at the same index.
        val colors = intArrayOf(
            color(R.color.text_disabled),
            getTextColor()
        )
        return ColorStateList(states, colors)
    }

    private fun getTextColor(): Int {
        return if (coloringStyle == COLORING_STYLE_REVERSED) {
            colors.link
        } else {
            colors.linkContrast
        }
    }

    companion object {
        private const val COLORING_STYLE_NORMAL = 0
        private const val COLORING_STYLE_REVERSED = 1
    }
}
