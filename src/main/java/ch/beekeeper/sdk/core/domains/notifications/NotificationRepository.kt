package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.domains.notifications.models.NotificationType

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

class NotificationRepository @Inject constructor(
    private val notificationDAO: NotificationDAO,
    private val notificationService: NotificationServiceProvider
) {

    /**
     * Pages backwards in time: a null before loads the newest page, a date loads older entries.
     */
    fun fetchNotifications(
        before: Date? = null,
        limit: Int = 30
    ): Single<List<NotificationRealmModel>> =
        notificationService.fetchNotifications(before, limit)
            .flatMap { newNotifications ->
                // The first page replaces the stored notifications, later pages are appended
                val saveDataCompletable = if (before == null) {
                    // The first page replaces the stored notifications, so entries missing from
                    // the server drop out of the cache.
                    notificationDAO.replaceNotifications(newNotifications)
                } else {
                    notificationDAO.appendNotifications(newNotifications)
                }
                // Emits the fetched page only after it has been saved, so subscribers never see
                // data that is not stored yet.
                saveDataCompletable.toSingleDefault(newNotifications)
            }

    fun getObservableNotifications(): Observable<List<NotificationRealmModel>> =
        notificationDAO.getObservableNotifications()

    fun getOldestNotification(): Single<NotificationRealmModel> =
        notificationDAO.getOldestNotification()

    fun replaceNotifications(notifications: List<NotificationRealmModel>): Completable =
        notificationDAO.replaceNotifications(notifications)

    fun appendNotifications(notifications: List<NotificationRealmModel>): Completable =
        notificationDAO.appendNotifications(notifications)

    /**
     * The local update and the server call run merged, not one after the other, so the server is
     * contacted only for URI notifications read as not yet opened.
     */
    fun markNotificationOpened(notificationId: Long): Completable =
        notificationDAO.markNotificationAsOpened(notificationId)
            .mergeWith(
                notificationDAO.getNotification(notificationId)
                    .flatMapCompletable { notification ->
                        if (notification.notificationType == NotificationType.URI && !notification.isOpened) {
                            notificationService.markNotificationAsOpened(notificationId)
                        } else {
                            Completable.complete()
                        }
                    }
                    .onErrorComplete()
            )

    /**
     * Both sides run merged; an error from either one fails the whole Completable.
     */
    fun markAllNotificationsAsOpened(): Completable =
        notificationDAO.markAllNotificationsAsOpened()
            .mergeWith(
                notificationService.markAllNotificationsAsOpened()
            )

    fun shouldUpdateNotifications(): Single<Boolean> =
        notificationDAO.shouldUpdateNotifications()
}
