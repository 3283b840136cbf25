/*
 * Records views of the settings pages through a single Itly event, which uses the page enum to
 * tell overview, notification and profile pages apart.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ly.iterative.itly.Itly
import ly.iterative.itly.SettingsPageViewed
import javax.inject.Inject

class SettingsAnalytics @Inject constructor() {

    fun trackSettingsOverviewPageViewed() = Itly.settingsPageViewed(SettingsPageViewed.SettingsPage.OVERVIEW)

    fun trackNotificationSettingsPageViewed() = Itly.settingsPageViewed(SettingsPageViewed.SettingsPage.NOTIFICATIONS)

    fun trackProfileSettingsPageViewed() = Itly.settingsPageViewed(SettingsPageViewed.SettingsPage.PROFILE)
}
