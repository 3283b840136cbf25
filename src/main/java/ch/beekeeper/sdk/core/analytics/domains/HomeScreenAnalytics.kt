package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ly.iterative.itly.HomeScreenClosed
import ly.iterative.itly.HomeScreenV2Closed
import ly.iterative.itly.Itly
import javax.inject.Inject

/**
 * Tracks the home screen, as the v2 events when the new home screen is on. Opening starts the timer
 * that the closing event reports.
 */
class HomeScreenAnalytics @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val analytics: Analytics,
) {

    private val isV2: Boolean
        get() = featureFlags.isHomeScreenV2Enabled()

    fun trackHomeScreenOpened() {
        if (isV2) {
            analytics.trackTimeUntilNextEventOccurrenceOf(HomeScreenV2Closed().name)
            Itly.homeScreenV2Initialized()
        } else {
            analytics.trackTimeUntilNextEventOccurrenceOf(HomeScreenClosed().name)
            Itly.homeScreenOpened()
        }
    }

    fun trackHomeScreenClosed() = if (isV2) Itly.homeScreenV2Closed() else Itly.homeScreenClosed()

    fun trackHomeScreenAccountButtonClicked() = Itly.homeScreenAccountButtonClicked()

    fun trackHomeScreenProfileClicked() = Itly.homeScreenProfileClicked()

    fun trackHomeScreenSearchClicked() = Itly.homeScreenSearchIconClicked()
}
