/*
 * A radio button that tints its drawables with one color using a SRC_ATOP color filter. The color
 * comes from the android:tint attribute, which defaults to white, or from the color constructor
 * argument. Each drawable that receives the filter is recorded in a set so it is filtered only
 * once. Changing the color empties the set and invalidates those drawables, so verifyDrawable
 * filters them again with the new color.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatRadioButton
import ch.beekeeper.sdk.ui.R

class TintableRadioButton @JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null)
    : AppCompatRadioButton(context, attrs) {

    // This set holds the drawables that already carry the filter. It must be declared before the
    // init block, because setTintColor dereferences it with !!. It is nullable because the
    // superclass constructor can call verifyDrawable and setButtonDrawable before this initializer
    // has run, while the field is still null.
    private var filtered: MutableSet<Drawable>? = LinkedHashSet()
    private var color: Int = 0

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TintableRadioButton, 0, 0).run {
            try {
                // The color is read from the styled attributes, and white is used when
                // android:tint is absent.
                val tint = getColor(R.styleable.TintableRadioButton_android_tint, Color.WHITE)
                setTintColor(tint)
            } finally {
                recycle()
            }
        }
    }

    // This constructor calls this(context), so the init block first applies white from the missing
    // attributes, and then the given color replaces it.
    @JvmOverloads
    constructor(context: Context,
                @ColorInt tintColor: Int) : this(context) {
        setTintColor(tintColor)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        if (super.verifyDrawable(who)) {
            // The filter is applied only to drawables the superclass accepts as belonging to this
            // view. The null check skips the work while the set is still uninitialized during
            // superclass construction.
            if (filtered != null && !who.isFiltered) {
                filtered?.add(who)
                who.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
            return true
        }

        return false
    }

    // A button drawable passed here is tinted and recorded in the set, so verifyDrawable will not
    // apply the filter to it again.
    override fun setButtonDrawable(d: Drawable?) {
        if (d != null && !d.isFiltered) {
            filtered?.add(d)
            d.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        super.setButtonDrawable(d)
    }

    private fun setTintColor(@ColorInt color: Int) {
        this.color = color

        // Clearing the set makes verifyDrawable re-apply the filter with the new color
        val iterator = filtered!!.iterator()
        while (iterator.hasNext()) {
            val drawable = iterator.next()

            // Each drawable is removed before invalidateDrawable is called. The framework's
            // invalidateDrawable consults verifyDrawable, which then sees the drawable as
            // unfiltered and records it again with the new color.
            iterator.remove()
            invalidateDrawable(drawable)
        }
    }

    private val Drawable.isFiltered: Boolean
        get() = filtered?.contains(this) == true
}
