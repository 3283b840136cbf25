package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Provides access to the notification data source
 */
interface NotificationDAO {

    /**
     * Get observable list of all notifications
     */
    fun getObservableNotifications(): Observable<List<NotificationRealmModel>>

    /**
     * Get a specific notification data source
     */
    fun getNotification(notificationId: Long): Single<NotificationRealmModel>

    /**
     * Get single oldest notification
     */
    fun getOldestNotification(): Single<NotificationRealmModel>

    /**
     * Replaces all existing DB notifications with [newNotifications].
     */
    fun replaceNotifications(newNotifications: List<NotificationRealmModel>): Completable

    /**
     * Append [newNotifications] to existing DB notifications.
     */
    fun appendNotifications(newNotifications: List<NotificationRealmModel>): Completable

    /**
     * Mark notification as opened
     */
    fun markNotificationAsOpened(notificationId: Long): Completable

    /**
     * Mark all notifications as opened
     */
    fun markAllNotificationsAsOpened(): Completable

    /**
     * Indicates if notification data should be updated
     */
    fun shouldUpdateNotifications(): Single<Boolean>
}
