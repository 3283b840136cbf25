/*
 * Records that the notifications were marked as read.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ly.iterative.itly.Itly
import javax.inject.Inject

class NotificationsAnalytics @Inject constructor() {

    fun trackNotificationsMarkedAsRead() = Itly.notificationsMarkedAsRead()
}
