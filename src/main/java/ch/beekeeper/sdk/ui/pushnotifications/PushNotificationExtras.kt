/*
 * Holds the intent extra keys used by the push notification code. Each key is prefixed with this
 * object's fully qualified name to keep it distinct from other extras.
 */
package ch.beekeeper.sdk.ui.pushnotifications

object PushNotificationExtras {
    const val EXTRA_USER_ID = "ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.userId"
    const val EXTRA_OPEN_IN_APP = "ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.OpenInApp"
    const val EXTRA_NOTIFICATION_ID = "ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.notificationId"
    const val EXTRA_NOTIFICATION_TRACKING_TYPE = "ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.trackingType"
}
