/*
 * A toolbar that recolors its title, subtitle and icons from three observable color properties.
 * Assigning any of the properties a different value calls updateColors. Setting the navigation
 * icon or inflating a menu also calls updateColors, because both add drawables that do not yet
 * carry the filter. One shared SRC_ATOP filter is put on the drawables of child ImageViews, on the
 * menu item icons and on the overflow icon.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.children
import ch.beekeeper.sdk.ui.utils.extensions.color
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

open class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : androidx.appcompat.widget.Toolbar(context, attrs) {

    /**
     * Delegates.observable calls the handler on every assignment. The handler compares the old and
     * new values, so assigning the current color again does not repaint anything.
     */
    var titleColor by Delegates.observable(color(R.color.toolbar_title_color), ::updateTitleColorIfNeeded)
    var subtitleColor by Delegates.observable(color(R.color.toolbar_subtitle_color), ::updateTitleColorIfNeeded)
    var iconColor by Delegates.observable(color(R.color.toolbar_icon_color), ::updateTitleColorIfNeeded)

    init {
        setNavigationContentDescription(context.getString(R.string.accessibility_id_back_button))
    }

    override fun setNavigationIcon(@DrawableRes resId: Int) {
        super.setNavigationIcon(resId)
        updateColors()
    }

    override fun inflateMenu(@MenuRes resId: Int) {
        super.inflateMenu(resId)
        updateColors()
    }

    /**
     * This one handler serves all three color properties, so a change to any one of them reapplies
     * all three colors.
     */
    private fun <T : Any> updateTitleColorIfNeeded(prop: KProperty<*>, old: T, new: T) {
        if (old != new) {
            updateColors()
        }
    }

    open fun updateColors() {
        setTitleTextColor(titleColor)
        setSubtitleTextColor(subtitleColor)
        updateMenuIconColors(iconColor)
    }

    protected fun updateMenuIconColors(@ColorInt iconColor: Int) {
        val filter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)

        // Any child that is an ImageView is tinted, which includes ImageButton subclasses such as
        // a navigation button. Views whose drawable is null are skipped.
        getMenuIconViews().forEach { iconView ->
            val icon = iconView.drawable ?: return@forEach
            icon.colorFilter = filter
        }
        menu?.let { menu ->
            for (i in 0 until menu.size()) {
                val icon = menu.getItem(i).icon ?: continue
                icon.colorFilter = filter
            }
            // The overflow icon is tinted only when a menu exists, because this call sits inside
            // the menu block.
            overflowIcon?.colorFilter = filter
        }
    }

    protected open fun getMenuIconViews(): List<ImageView> = children.filterIsInstance<ImageView>()

    /**
     * The listener is attached to the first direct child that is a TextView. If there is no such
     * child yet, for example because no title has been set, nothing is attached.
     */
    open fun setTitleClickListener(listener: () -> Unit) {
        children.firstOrNull { it is TextView }?.let {
            ViewUtils.setOnClickListener(it as TextView, { listener() }, true)
        }
    }
}
