// Stands in for SubtitleCollapsingToolbarLayout (collapsingtoolbarlayout-subtitle, not served): a CollapsingToolbarLayout that hands its subtitle to the toolbar inside it.
package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.Toolbar

open class SubtitleCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CollapsingToolbarLayout(context, attrs) {

    var subtitle: CharSequence? = null
        set(value) {
            field = value
            toolbar()?.subtitle = value
        }

    fun setExpandedTitleTextColor(@ColorInt color: Int) = setExpandedTitleColor(color)

    /**
     * The expanded and collapsed setters both write the toolbar's single subtitle colour, so the
     * later call wins; the library keeps the two separate.
     */
    fun setExpandedSubtitleTextColor(@ColorInt color: Int) {
        toolbar()?.setSubtitleTextColor(color)
    }

    fun setCollapsedSubtitleTextColor(@ColorInt color: Int) {
        toolbar()?.setSubtitleTextColor(color)
    }

    fun setExpandedSubtitleTextAppearance(@StyleRes resId: Int) {
        toolbar()?.setSubtitleTextAppearance(context, resId)
    }

    fun setCollapsedSubtitleTextAppearance(@StyleRes resId: Int) {
        toolbar()?.setSubtitleTextAppearance(context, resId)
    }

    private fun toolbar(): Toolbar? =
        (0 until childCount).map(::getChildAt).filterIsInstance<Toolbar>().firstOrNull()
}
