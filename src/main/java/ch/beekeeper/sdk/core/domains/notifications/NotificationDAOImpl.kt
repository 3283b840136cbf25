/*
 * Implements NotificationDAO on top of Realm by giving NotificationQueries builders to the BaseDAO
 * helpers. Reads come back as Single, or as a live-updating Observable for the full list. Every
 * write goes through commitTransaction and returns a Completable. Replace and append are kept
 * separate so a caller can reset the stored list on the first page and extend it on later pages.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.utils.extensions.forEach
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class NotificationDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider,
) : BaseDAO(
    realmFactory = realmFactory,
    accountRealmTransactionHandler = accountRealmTransactionHandler,
    schedulerProvider = schedulerProvider
), NotificationDAO {

    override fun getObservableNotifications(): Observable<List<NotificationRealmModel>> {
        return queryListWithLiveUpdating { realm -> NotificationQueries.getNotifications(realm) }
    }

    override fun getNotification(notificationId: Long): Single<NotificationRealmModel> {
        return queryItem { realm -> NotificationQueries.getNotificationById(realm, notificationId) }
    }

    override fun getOldestNotification(): Single<NotificationRealmModel> {
        return queryItem { realm -> NotificationQueries.getOldestNotification(realm) }
    }

    /**
     * The full-notification query is passed along so the transaction knows which existing rows
     * make up the set being replaced by the new list.
     */
    override fun replaceNotifications(newNotifications: List<NotificationRealmModel>): Completable {
        return commitTransaction(ReplaceTransaction(newNotifications, NotificationQueries::getNotifications))
    }

    /**
     * Existing rows are left in place, which the paginator relies on when it stores pages after
     * the first.
     */
    override fun appendNotifications(newNotifications: List<NotificationRealmModel>): Completable {
        return commitTransaction(CreateOrUpdateTransaction(newNotifications))
    }

    /**
     * When no row matches the id, findFirst yields null and the safe calls turn the transaction
     * into a no-op instead of an error. The flag is set inside the transaction because managed
     * Realm objects can only be changed there.
     */
    override fun markNotificationAsOpened(notificationId: Long): Completable {
        return commitTransaction { realm ->
            NotificationQueries.getNotificationById(realm, notificationId)
                ?.findFirst()
                ?.apply { isOpened = true }
        }
    }

    /**
     * Every stored notification is flagged within one transaction, so all the changes commit
     * together.
     */
    override fun markAllNotificationsAsOpened(): Completable {
        return commitTransaction { realm ->
            NotificationQueries.getNotifications(realm)
                .findAll()
                .forEach { it.isOpened = true }
        }
    }

    /**
     * The staleness check runs against the same query that covers all notifications, so the whole
     * set is judged as one cache.
     */
    override fun shouldUpdateNotifications(): Single<Boolean> {
        return shouldUpdate {
            NotificationQueries.getNotifications(it)
        }
    }
}
