/*
 * Shows one tab's fragment at a time inside the tab_content_container of its own layout, taking
 * each fragment and its tag from the adapter. fragmentManager and adapter are lateinit and must be
 * set before setCurrentItem is called. On each switch, every other fragment is hidden if it is a
 * TabKeepAlive, left as it is if it is a FunctionalFragment, and removed otherwise. The target is
 * then added or shown, all in one transaction that is committed at once.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseTabAdapter
import ch.beekeeper.sdk.ui.fragments.FunctionalFragment
import ch.beekeeper.sdk.ui.fragments.TabKeepAlive
import ch.beekeeper.sdk.ui.utils.extensions.hideIfVisible
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.showIfHidden

class TabContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    lateinit var fragmentManager: FragmentManager
    lateinit var adapter: BaseTabAdapter

    /**
     * Stays null until the first switch; after that, a call with the same index does nothing.
     */
    private var currentTabIndex: Int? = null

    init {
        setContentView(this, R.layout.tab_content_view)
    }

    fun setCurrentItem(tabIndex: Int) {
        if (currentTabIndex == null || tabIndex != currentTabIndex) {
            currentTabIndex = tabIndex
            val fragmentTab = adapter.getItem(tabIndex)
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.anim.fade_in_decelerated, R.anim.fade_out_accelerated)

            val fragmentHosts = fragmentManager.fragments
            // The target fragment is left out so it is not hidden or removed in the same
            // transaction that shows it.
            for (fragmentHost in fragmentHosts.filter { it != fragmentTab }) {
                when (fragmentHost) {
                    is TabKeepAlive -> fragmentTransaction.hideIfVisible(fragmentHost)
                    is FunctionalFragment -> {
                    }
                    else -> fragmentTransaction.remove(fragmentHost)
                }
            }

            if (!fragmentTab.isAdded) {
                // Even when the adapter's fragment is not added, a fragment kept alive from an
                // earlier switch may still sit under this tab's tag. That one is shown instead of
                // adding a second fragment with the same tag.
                val keepAliveFragmentHost = fragmentManager.findFragmentByTag(adapter.makeFragmentName(tabIndex))
                if (keepAliveFragmentHost == null) {
                    fragmentTransaction.add(R.id.tab_content_container, fragmentTab, adapter.makeFragmentName(tabIndex))
                } else {
                    fragmentTransaction.showIfHidden(keepAliveFragmentHost)
                }
            } else {
                fragmentTransaction.showIfHidden(fragmentTab)
            }
            // Runs the transaction synchronously and does not throw if the state is already saved;
            // in that case the change may not survive a state restore.
            fragmentTransaction.commitNowAllowingStateLoss()
        }
    }

}
