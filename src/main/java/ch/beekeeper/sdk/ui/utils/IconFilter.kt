/*
 * Tints drawables with one color drawn over their opaque pixels (SRC_ATOP), starting from either a
 * resource id or an existing drawable.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

object IconFilter {
    fun applyFilter(res: Resources, @DrawableRes resId: Int, @ColorInt color: Int): Drawable {
        // The !! throws if the resource yields no drawable.
        val imgSrc = ResourcesCompat.getDrawable(res, resId, null)!!
        return applyFilter(imgSrc, color)
    }

    fun applyFilter(icon: Drawable, @ColorInt color: Int): Drawable {
        // Changes the given drawable in place and returns that same instance.
        icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        return icon
    }
}
