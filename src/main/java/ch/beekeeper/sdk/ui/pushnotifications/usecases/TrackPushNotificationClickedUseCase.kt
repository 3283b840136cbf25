/*
 * Records a push notification click with the installation id and the payload's tracking type. It
 * runs synchronously and returns nothing.
 */
package ch.beekeeper.sdk.ui.pushnotifications.usecases

import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.ui.analytics.PushNotificationsAnalytics
import javax.inject.Inject

class TrackPushNotificationClickedUseCase @Inject constructor(
    private val appPreferences: AppPreferences,
    private val pushNotificationsAnalytics: PushNotificationsAnalytics,
) {

    operator fun invoke(params: Params) {
        pushNotificationsAnalytics.trackPushNotificationClicked(appPreferences.installationId, params.trackingType)
    }

    data class Params(val trackingType: String)
}
