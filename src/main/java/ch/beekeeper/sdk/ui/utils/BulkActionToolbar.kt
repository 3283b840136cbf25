/*
 * Shows a temporary toolbar for actions on selected items on top of a given parent view. enable
 * builds a Toolbar styled from the activity, inflates menuRes, lets the callback adjust the menu,
 * adds the toolbar to the parent and fades it in. disable fades it out and removes it. The back
 * arrow and menu clicks are forwarded to the callback, which decides when to call disable.
 */
package ch.beekeeper.sdk.ui.utils

import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.annotation.MenuRes

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.customviews.Toolbar
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.fadeIn
import ch.beekeeper.sdk.ui.utils.extensions.fadeOut
import ch.beekeeper.sdk.ui.utils.extensions.visible

class BulkActionToolbar(
        @MenuRes private val menuRes: Int,
        private val callback: Callback?
) {
    private var parent: ViewGroup? = null
    private var toolbar: Toolbar? = null

    /**
     * The toolbar reference is the only enabled flag, so it must be set in enable and cleared in
     * disable.
     */
    val isEnabled: Boolean get() = toolbar != null

    /**
     * @param parentView The parent ViewGroup in which the toolbar will be inserted.
     */
    fun enable(activity: BaseActivity, parentView: ViewGroup) {
        // A repeated enable is ignored, so a second toolbar is never stacked on the first.
        if (isEnabled) {
            return
        }

        this.parent = parentView

        val toolbar = Toolbar(activity).apply {
            background = activity.toolbarBackground
            titleColor = activity.toolbarTitleColor
            subtitleColor = activity.toolbarSubtitleColor
            iconColor = activity.toolbarIconColor
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, dimen(R.dimen.app_bar_height_fixed))

            inflateMenu(menuRes)
            callback?.onDrawMenu(menu)

            setNavigationIcon(R.drawable.ic_modern_left_arrow)
            setNavigationOnClickListener { callback?.onDisable() }
            // Without a callback the click returns false and is not consumed.
            setOnMenuItemClickListener { callback?.onActionItemClicked(it) ?: false }

            // Starts hidden so the view only appears through fadeIn after it has been added.
            visible = false
        }
        this.toolbar = toolbar

        this.parent?.addView(toolbar)
        this.toolbar?.fadeIn()
    }

    fun disable() {
        if (!isEnabled) {
            return
        }

        // Removal waits for the fade to finish, but the fields are cleared at once, so a new
        // enable can add a fresh toolbar while the old one is still fading.
        toolbar?.fadeOut(completion = {
            it.visible = false
            (it.parent as? ViewGroup)?.removeView(it)
        })
        toolbar = null
        parent = null
    }

    fun setTitle(title: CharSequence) {
        toolbar?.title = title
    }

    fun invalidateMenu() {
        toolbar?.invalidateMenu()
    }

    interface Callback {
        fun onDisable()
        fun onActionItemClicked(item: MenuItem): Boolean
        fun onDrawMenu(menu: Menu)
    }
}
