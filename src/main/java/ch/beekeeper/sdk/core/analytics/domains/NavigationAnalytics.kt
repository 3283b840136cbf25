/*
 * Records taps on the navigation bar tabs, one fixed Itly event per tab, with no properties.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ly.iterative.itly.Itly
import javax.inject.Inject

class NavigationAnalytics @Inject constructor() {

    fun trackStreamsTabClicked() = Itly.navigationBarStreamsTabClicked()

    fun trackNotificationsTabClicked() = Itly.navigationBarNotificationsTabClicked()

    fun trackMoreTabClicked() = Itly.navigationBarMoreTabClicked()
}
