/*
 * A checkbox that applies one color filter, read from the `android:tint` attribute, to the
 * drawables it displays. Each drawable is filtered once, the first time `verifyDrawable` accepts
 * it, and is then remembered in the `filtered` set. `setTintColor` empties that set and
 * invalidates the drawables it held. Invalidation passes them through `verifyDrawable` again,
 * where they receive the new color.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatCheckBox
import ch.beekeeper.sdk.ui.R

class TintableCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatCheckBox(context, attrs) {

    @ColorInt
    private var color: Int = 0

    /**
     * Created lazily, so the getter never returns null and the `checkNotNull` calls do not fail.
     */
    private var filtered: MutableSet<Drawable>? = null
        get() {
            if (field == null) {
                field = LinkedHashSet()
            }

            return field
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TintableCheckBox, 0, 0).run {
            try {
                // When the attribute is missing, the default -1 is used, which as a color int is
                // opaque white.
                color = this.getColor(R.styleable.TintableCheckBox_android_tint, -1)
            } finally {
                // Recycling in `finally` releases the `TypedArray` even if reading throws.
                recycle()
            }
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        val result = super.verifyDrawable(who)
        if (result) {
            // Only drawables the view accepts and has not filtered yet get the filter; later
            // checks skip them.
            if (!checkNotNull(filtered).contains(who)) {
                checkNotNull(filtered).add(who)
                who.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
        return result
    }

    fun setTintColor(@ColorInt color: Int) {
        this.color = color

        checkNotNull(filtered).let { set ->
            val copy = HashSet(set)
            set.clear()

            for (drawable in copy) {
                invalidateDrawable(drawable)
            }
        }
    }
}
