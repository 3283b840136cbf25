/*
 * Holds registered tab configurations sorted by priority and exposes only those whose condition
 * passes the current feature flags.
 */
package ch.beekeeper.sdk.ui.utils.bottomnavigation

import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import javax.inject.Inject

@UIScope
class HomeTabProvider @Inject constructor(
    private val featureFlags: FeatureFlags
) {

    private val tabs = mutableListOf<TabConfig>()

    // Keeps tabs ordered by descending priority
    fun registerTab(tabConfig: TabConfig) {
        // Inserts before the first lower-priority tab, so equal priorities keep registration
        // order. For example, adding a 3 to 5,3 places it after the existing 3.
        val index = tabs.indexOfFirst { it.priority < tabConfig.priority }.takeIf { it != -1 } ?: tabs.size
        tabs.add(index, tabConfig)
    }

    val tabCount: Int get() = tabs.count { it.condition(featureFlags) }

    fun getTabs(): List<TabConfig> {
        return tabs.filter { it.condition(featureFlags) }
    }

    fun getTabById(id: String): TabConfig? {
        // Searches all tabs, including those hidden by their condition.
        return tabs.find { it.id == id }
    }
}
