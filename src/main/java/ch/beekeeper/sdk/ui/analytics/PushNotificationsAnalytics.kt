/*
 * Forwards push notification click and receipt events to the Itly tracking API, passing the device
 * id, the tracking type and, on receipt, optional delay metrics; neither method keeps state, and
 * each call maps its arguments straight onto one Itly event.
 */
package ch.beekeeper.sdk.ui.analytics

import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationMetrics
import javax.inject.Inject
import ly.iterative.itly.Itly

class PushNotificationsAnalytics @Inject constructor(

) {

    fun trackPushNotificationClicked(beekeeperDeviceId: String, trackingType: String) {
        Itly.pushNotificationClicked(
            beekeeperDeviceId = beekeeperDeviceId,
            pushNotificationType = trackingType,
        )
    }

    /**
     * When metrics is null, every metrics field is sent as null; each Duration is sent as whole
     * milliseconds converted to Double, so 1.5 s becomes 1500.0 and sub-millisecond parts are
     * dropped.
     */
    fun trackPushNotificationReceived(
        beekeeperDeviceId: String,
        numberOfAccounts: Int,
        originalUserId: String,
        trackingType: String,
        metrics: PushNotificationMetrics?,
    ) =
        Itly.pushNotificationReceived(
            beekeeperDeviceId = beekeeperDeviceId,
            numberOfAccounts = numberOfAccounts,
            originalUserId = originalUserId,
            pushNotificationType = trackingType,

            backendFlowDelay = metrics?.backendFlowDelay?.inWholeMilliseconds?.toDouble(),
            deliveryDelay = metrics?.deliveryDelay?.inWholeMilliseconds?.toDouble(),
            fullDelay = metrics?.fullDelay?.inWholeMilliseconds?.toDouble(),
            originEventId = metrics?.originEventId,
            originEventTime = metrics?.originEventTime?.toDouble(),
            originEventType = metrics?.originEventType,
            pushNotificationFlowDelay = metrics?.pushNotificationFlowDelay?.inWholeMilliseconds?.toDouble(),
            pushNotificationId = metrics?.pushNotificationId,
            triggerDelay = metrics?.triggerDelay?.inWholeMilliseconds?.toDouble(),
        )
}
