/*
 * Recolors selected named paths of a vector drawable resource with a single color. The caller
 * gives either the path names directly or a count, which takes that many names from the first
 * entries of seven string resources. Paths that cannot be found are left unchanged.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import ch.beekeeper.sdk.ui.R
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.devs.vectorchildfinder.VectorDrawableCompat.VFullPath

object Vector {

    private val pathNameResIds = listOf(
        R.string.link_color_vector_path_name_1,
        R.string.link_color_vector_path_name_2,
        R.string.link_color_vector_path_name_3,
        R.string.link_color_vector_path_name_4,
        R.string.link_color_vector_path_name_5,
        R.string.link_color_vector_path_name_6,
        R.string.link_color_vector_path_name_7,
    )

    /**
     * For example, a count of 3 resolves names 1 to 3. Because subList is used, a count above 7 or
     * below 0 throws IndexOutOfBoundsException.
     */
    fun getVectorDrawable(context: Context,
                          @DrawableRes vectorResource: Int,
                          @ColorInt color: Int,
                          numberOfColoredElements: Int): VectorDrawableCompat? =
        getVectorDrawable(context, vectorResource, color, pathNameResIds.subList(0, numberOfColoredElements).map(context::getString))

    fun getVectorDrawable(context: Context,
                          @DrawableRes vectorResource: Int,
                          @ColorInt color: Int,
                          pathNames: List<String>): VectorDrawableCompat? {
        // This returns null when the drawable cannot be created. Caching is turned off so the
        // recolored paths are not drawn from a cached bitmap.
        return VectorDrawableCompat.create(context.resources, vectorResource, null)?.apply {
            setAllowCaching(false)
            pathNames.forEach { updateColor(color, it) }
            invalidateSelf()
        }
    }

    private fun VectorDrawableCompat.updateColor(@ColorInt color: Int, pathName: String) {
        val path = getTargetByName(pathName)
        // Names that are missing, or that refer to something other than a full path, such as a
        // group, are ignored.
        if (path is VFullPath) {
            // Paths without fill but with a stroke are colored via their stroke
            if (path.fillColor != Color.TRANSPARENT || path.strokeWidth <= 0) {
                // A transparent path with a stroke width of 0 also falls into this branch and gets
                // a fill.
                path.fillColor = color
            } else {
                path.strokeColor = color
            }
        }
    }
}
