/*
 * Supplies tab fragments from a HomeTabProvider: the provider gives the page count, and each page
 * builds its tab's fragment as a BaseFragment.
 */
package ch.beekeeper.sdk.ui.adapters

import androidx.fragment.app.FragmentManager
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider

internal class HomeTabAdapter(fragmentManager: FragmentManager, private val homeTabProvider: HomeTabProvider) :
    BaseTabAdapter(fragmentManager) {

    override fun getCount() = homeTabProvider.tabCount

    /**
     * Runs the tab's onFirstTimeCreated callback, if any, right after building its fragment.
     */
    override fun createFragment(position: Int) =
        homeTabProvider.getTabs()[position].let { tab ->
            (tab.fragmentBuilder.build() as BaseFragment).also { tab.onFirstTimeCreated?.invoke() }
        }
}
