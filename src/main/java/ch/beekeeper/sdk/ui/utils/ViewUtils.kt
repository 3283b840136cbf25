/*
 * Small view helpers: dp to pixel conversion, reading one styled integer attribute, the system
 * navigation bar height and the theme's ripple background. The click setter keeps clickability and
 * the foreground ripple in step with whether a listener is set.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

object ViewUtils {

    /**
     * Truncates toward zero: 3 dp at density 1.5 is 4.5 px and becomes 4.
     */
    fun convertDpToPixels(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    fun getAttributeValue(context: Context, attrs: AttributeSet?, @AttrRes attr: Int, defaultValue: Int): Int {
        // Requests only attr, so its value sits at index 0. The array is recycled in finally even
        // if reading fails.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(attr))
        return try {
            typedArray.getInt(0, defaultValue)
        } finally {
            typedArray.recycle()
        }
    }

    fun getNavigationBarHeight(context: Context): Int {
        // Looks up the platform's own dimen by name. When it is absent, the id is 0 and the method
        // returns a height of 0.
        val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    fun getSelectableItemBackgroundResource(context: Context, borderless: Boolean): Int {
        val attr = if (borderless) android.R.attr.selectableItemBackgroundBorderless else android.R.attr.selectableItemBackground
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        // This is 0 when the theme does not resolve the attribute or resolves it to a value that
        // is not a resource. The click setter treats 0 as no foreground.
        return typedValue.resourceId
    }

    /**
     * Extension form for Kotlin callers. The separate JVM name keeps it apart from
     * setOnClickListener(View, listener, borderless), whose JVM signature would otherwise be the
     * same.
     */
    @JvmName("setOnClickListenerOn")
    fun View.setOnClickListener(listener: View.OnClickListener?, borderless: Boolean) = setOnClickListener(this, listener, borderless)

    fun setOnClickListener(view: View, listener: View.OnClickListener?, borderless: Boolean = false) {
        view.setOnClickListener(listener)
        // A null listener makes the view non-clickable and clears its foreground, so removing the
        // listener also removes the ripple.
        view.isClickable = listener != null
        view.foreground = listener?.let {
            getSelectableItemBackgroundResource(view.context, borderless).takeIf { it != 0 }?.let { ContextCompat.getDrawable(view.context, it) }
        }
    }
}
