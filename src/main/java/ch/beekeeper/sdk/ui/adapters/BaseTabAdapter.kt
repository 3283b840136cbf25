/*
 * Pager adapter that caches one BaseFragment per tab. Before creating a fragment, it looks for one
 * the FragmentManager already holds under the tag makeFragmentName builds, so fragments restored
 * after recreation are reused instead of duplicated.
 */
package ch.beekeeper.sdk.ui.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ch.beekeeper.sdk.ui.fragments.BaseFragment

abstract class BaseTabAdapter(
    private val fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Sized from count on first access, so valid positions run from 0 to that count minus one.
     */
    private val fragments: Array<BaseFragment?> by lazy { arrayOfNulls<BaseFragment>(count) }

    override fun getItem(position: Int): BaseFragment {
        if (fragments[position] == null) {
            fragments[position] = (fragmentManager.findFragmentByTag(makeFragmentName(position)) as? BaseFragment) ?: createFragment(position)
        }
        return (fragments[position])!!
    }

    fun makeFragmentName(position: Int): String = "android:switcher:$position"

    protected abstract fun createFragment(position: Int): BaseFragment

    abstract override fun getCount(): Int
}
