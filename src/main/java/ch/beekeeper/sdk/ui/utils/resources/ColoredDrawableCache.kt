package ch.beekeeper.sdk.ui.utils.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Non-leaking helper for caching colored drawables.
 * Stores them as soft-referenced values, when memory is high, they can be cleaned up by GC
 * */
class ColoredDrawableCache {

    /**
     * Values are soft references, so an entry can stay in the map after its drawable is collected;
     * get() then returns null.
     */
    private val cache = ConcurrentHashMap<ColoredDrawableId, SoftReference<Drawable?>>()

    fun getColoredDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorInt color: Int? = null, @ColorInt tintColor: Int? = null): Drawable? {
        val drawableId = ColoredDrawableId(drawableRes, color, tintColor)

        // A null here means either no entry or a collected one; both fall through to rebuilding.
        val cached = cache[drawableId]?.get()
        if (cached != null) {
            return cached
        }

        // Missing or already collected by GC: create it again and replace the entry
        val drawable = getColoredDrawableImpl(context, drawableRes, color, tintColor)
        // A null drawable is stored too, so a missing resource is looked up again on every call.
        val reference = SoftReference(drawable)
        cache[drawableId] = reference
        return drawable
    }

    private fun getColoredDrawableImpl(
        context: Context,
        @DrawableRes drawableRes: Int,
        @ColorInt color: Int? = null,
        @ColorInt tintColor: Int? = null
    ): Drawable? {
        // mutate() gives this drawable its own state, so setColor or setTint does not change other
        // drawables loaded from the same resource.
        val drawable = ContextCompat.getDrawable(context, drawableRes)?.mutate()

        // Only GradientDrawable takes the color; other drawable types keep their own colors.
        if (color != null) {
            (drawable as? GradientDrawable)?.setColor(color)
        }

        if (tintColor != null) {
            drawable?.setTint(tintColor)
        }

        return drawable
    }

    /**
     * Equality on all three fields keys the cache, so the same resource with different colors gets
     * separate entries.
     */
    data class ColoredDrawableId(
        @DrawableRes private val drawableRes: Int,
        @ColorInt private val color: Int?,
        @ColorInt private val tintColor: Int?
    )
}
