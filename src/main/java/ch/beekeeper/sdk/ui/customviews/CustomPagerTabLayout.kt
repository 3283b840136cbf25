/*
 * Binds a TabLayout to a ViewPager, gives each tab a CustomPagerTabView, and slides a separate
 * indicator view under the tabs. setupWithViewPager must run once after construction: it creates
 * the tabs, sizes the indicator to one tab's share of the width, moves it as pages scroll, and
 * keeps exactly one custom tab view active.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.setContentView

import com.google.android.material.tabs.TabLayout

import kotterknife.bindView

class CustomPagerTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Pixel width of one tab slot; it stays 0 until the posted sizing runs, so earlier scroll
     * events keep the indicator at the left edge.
     */
    private var indicatorWidth = 0
    private val tabLayout: TabLayout by bindView(R.id.tab_layout)
    private val indicator: View by bindView(R.id.indicator)

    init {
        setContentView(R.layout.custom_pager_tab_layout)
    }

    fun setupWithViewPager(viewPager: ViewPager, pagerAdapter: PagerAdapter) {

        tabLayout.setupWithViewPager(viewPager)

        // Deferred because tabLayout has no width before layout; with 900 px and 3 tabs, each slot
        // and the indicator are 300 px.
        tabLayout.post {
            if (tabLayout.tabCount > 0) {
                indicatorWidth = tabLayout.width / tabLayout.tabCount
                indicator.layoutParams = indicator.layoutParams.apply { width = indicatorWidth }
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Position plus offset gives a fractional tab index, so position 1 at offset 0.5 with
            // 300 px slots sets a 450 px left margin.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                (indicator.layoutParams as RelativeLayout.LayoutParams).leftMargin = ((position + positionOffset) * indicatorWidth).toInt()
                // Assigning the same params again requests a new layout, so the changed margin
                // takes effect.
                indicator.layoutParams = indicator.layoutParams
            }

            override fun onPageSelected(position: Int) {
                updateActiveTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        (0..tabLayout.tabCount).forEach { index ->
            tabLayout.getTabAt(index)?.let {
                // A null adapter title leaves this view's title unset.
                val view = CustomPagerTabView(context)
                pagerAdapter.getPageTitle(index)?.let { pageTitle ->
                    view.setTitle(pageTitle)
                }
                it.customView = view
            }
        }
        // The first tab starts highlighted, whichever page the pager shows.
        updateActiveTab(0)
    }

    /**
     * Tabs without a CustomPagerTabView are skipped.
     */
    private fun updateActiveTab(position: Int) {
        (0..tabLayout.tabCount).forEach { index ->
            (tabLayout.getTabAt(index)?.customView as? CustomPagerTabView)?.setActive(index == position)
        }
    }
}
