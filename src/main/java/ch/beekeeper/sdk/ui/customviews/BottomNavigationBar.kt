/*
 * Lays out a row of tabs that each get an equal share of the width, keyed by id in the order they
 * were added, each paired with its position index. addTab builds a tab from its config, makes the
 * first tab added the active one, and wires its click either to report a reselect or to switch the
 * active tab. Assigning activeTab updates the active flag of every tab, and ids that were never
 * added are ignored. Index lookups return 0 for unknown ids.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.bottomnavigation.TabConfig

class BottomNavigationBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Insertion-ordered map from tab id to (index, tab). The index is the map size at insertion
     * time, so the first tab gets 0 and the third gets 2.
     */
    private val tabs: MutableMap<String, Pair<Int, BottomNavigationTab>> = LinkedHashMap()

    var tabReselectedListener: ((tabId: String, tabIndex: Int) -> Unit)? = null
    var tabSwitchedListener: ((tabId: String, tabIndex: Int) -> Unit)? = null

    var activeTab: String = ""
        set(tabId) {
            // Unknown ids are ignored, so activeTab stays empty until the first addTab call.
            if (!tabs.containsKey(tabId)) {
                return
            }
            field = tabId
            tabs.forEach {
                it.value.second.active = it.key == tabId
            }
        }

    fun addTab(tabConfig: TabConfig): BottomNavigationTab {
        val index = tabs.size
        val tabId = tabConfig.id
        if (tabs.containsKey(tabId)) throw IllegalArgumentException("Tab already added: $tabId")

        val tab = BottomNavigationTab(context, tabConfig.label, tabConfig.icon, tabConfig.iconFilled)
        tabs[tabId] = Pair(index, tab)

        // Only the first tab added becomes active. The tab is already in the map, so the setter
        // accepts its id.
        if (activeTab.isEmpty()) {
            activeTab = tabId
        }
        tab.active = tabId == activeTab
        tab.badgeUpdates = tabConfig.badgeUpdates

        addView(tab)

        (tab.layoutParams as LayoutParams).apply {
            // A width of 0 with weight 1 makes the row split its width evenly among all tabs.
            weight = 1f
            width = 0
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        with(ViewUtils) {
            tab.setOnClickListener(
                {
                    // Tapping the current tab leaves the state unchanged. Otherwise, every tab's
                    // flag is updated before the switch listener fires.
                    if (tabId == activeTab) {
                        tabReselectedListener?.invoke(tabId, index)
                    } else {
                        activeTab = tabId
                        tabSwitchedListener?.invoke(tabId, index)
                    }
                },
                true
            )
        }
        return tab
    }

    fun setBadgeVisible(tabId: String, isVisible: Boolean) {
        tabs[tabId]?.second?.badgeVisible = isVisible
    }

    /**
     * Unknown ids map to 0, which cannot be told apart from the first tab.
     */
    fun getTabIndex(tabId: String): Int = tabs[tabId]?.first ?: 0
    fun getActiveTabIndex(): Int = getTabIndex(activeTab)
    fun getNavigationTab(tabId: String): BottomNavigationTab? = tabs[tabId]?.second
}
