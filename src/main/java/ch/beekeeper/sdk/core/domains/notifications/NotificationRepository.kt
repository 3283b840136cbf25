/*
 * Coordinates notifications between the server and the local DAO. A fetch asks the server, writes
 * the page through the DAO, then emits that same list. Reads and plain writes go straight to the
 * DAO. Marking as opened updates the store and, where required, the server in parallel.
 */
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
     * A null before means the newest page; a date asks for the page older than it, 30 items unless
     * another limit is given.
     */
    fun fetchNotifications(
        before: Date? = null,
        limit: Int = 30
    ): Single<List<NotificationRealmModel>> =
        notificationService.fetchNotifications(before, limit)
            .flatMap { newNotifications ->
                // The first page replaces the stored notifications, later pages are appended
                val saveDataCompletable = if (before == null) {
                    notificationDAO.replaceNotifications(newNotifications)
                } else {
                    notificationDAO.appendNotifications(newNotifications)
                }
                // The fetched list is emitted only after the DAO write completes, so a failed save
                // fails the whole Single. Callers receive the server list as fetched, not a
                // re-read from the store.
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
     * The notification is read before the local update, so the server is contacted only for URI
     * notifications read as not yet opened; the local update and the server call then run merged.
     */
    fun markNotificationOpened(notificationId: Long): Completable =
        notificationDAO.getNotification(notificationId)
            .map { notification -> notification.notificationType == NotificationType.URI && !notification.isOpened }
            .onErrorReturnItem(false)
            .flatMapCompletable { shouldTellServer ->
                notificationDAO.markNotificationAsOpened(notificationId)
                    .mergeWith(
                        if (shouldTellServer) {
                            // A failed server call is swallowed, so the merged Completable still
                            // completes once the local update succeeds.
                            notificationService.markNotificationAsOpened(notificationId).onErrorComplete()
                        } else {
                            Completable.complete()
                        }
                    )
            }

    /**
     * No error is swallowed here: if either the local update or the server call fails, the merged
     * result fails. Because mergeWith subscribes to both together, the local change may already be
     * applied when the server call fails.
     */
    fun markAllNotificationsAsOpened(): Completable =
        notificationDAO.markAllNotificationsAsOpened()
            .mergeWith(
                notificationService.markAllNotificationsAsOpened()
            )

    fun shouldUpdateNotifications(): Single<Boolean> =
        notificationDAO.shouldUpdateNotifications()
}
