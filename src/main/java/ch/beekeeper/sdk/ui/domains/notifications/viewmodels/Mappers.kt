/*
 * Turns stored notification records into UI `Notification` models. Each record's type, plus its
 * category string for URI notifications, decides the badge type shown.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewmodels

import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.domains.notifications.models.NotificationType
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.domains.notifications.models.Notification
import ch.beekeeper.sdk.ui.utils.BadgeUtils

private const val NOTIFICATION_CATEGORY_INFO = "info"

fun List<NotificationRealmModel>.toNotifications(): List<Notification> =
        map { it.toNotification() }

fun NotificationRealmModel.toNotification(): Notification =
        Notification(id, avatar?.toUri(), text, created, url, isOpened, getBadgeType(notificationType, categoryString))

private fun getBadgeType(notificationType: NotificationType, notificationCategory: String?): BadgeUtils.BadgeType {
    return when (notificationType) {
        NotificationType.COMMENTED_ON_YOUR_POST,
        NotificationType.ALSO_COMMENTED_ON_POST-> BadgeUtils.BadgeType.COMMENT
        NotificationType.LIKED_YOUR_COMMENT,
        NotificationType.LIKED_YOUR_POST -> BadgeUtils.BadgeType.LIKE
        NotificationType.REACTED_TO_YOUR_POST -> BadgeUtils.BadgeType.LIKE
        NotificationType.NEW_POST -> BadgeUtils.BadgeType.POST
        NotificationType.MENTIONED_YOU_IN_COMMENT -> BadgeUtils.BadgeType.MENTION
        // The category must equal "info" exactly, case-sensitive, to get the INFO badge. A null
        // category or any other value falls back to UNKNOWN.
        NotificationType.URI -> if (notificationCategory == NOTIFICATION_CATEGORY_INFO) BadgeUtils.BadgeType.INFO else BadgeUtils.BadgeType.UNKNOWN
        else -> BadgeUtils.BadgeType.UNKNOWN
    }
}
