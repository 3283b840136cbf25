/*
 * Keeps one stored unread count for the red dot and exposes it as a live stream. Every write goes
 * through update, which edits the stored record or creates it on first use.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.dbmodels.RedDotRealmModel
import ch.beekeeper.features.chat.data.queries.RedDotQueries
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable

interface RedDotDAO {
    fun getObservableUnreadCount(): Observable<Long>
    fun storeUnreadCount(count: Long): Completable
    fun decreaseUnreadCount(): Completable
}

internal class RedDotDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider,
) : BaseChatDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), RedDotDAO {

    /**
     * Emits 0 while no record is stored, so observers get a number, never null.
     */
    override fun getObservableUnreadCount(): Observable<Long> =
        queryOptionalItemWithLiveUpdating { RedDotQueries.getRedDot(it) }
            .map { it.value?.unreadCount ?: 0 }

    override fun storeUnreadCount(count: Long): Completable = update { it.unreadCount = count }

    /**
     * Clamped at zero: for example, 1 becomes 0, and 0 stays 0 rather than going to -1.
     */
    override fun decreaseUnreadCount(): Completable = update { it.unreadCount = (it.unreadCount - 1).coerceAtLeast(0) }

    /**
     * Without a record, the operation runs on a new unmanaged model that is then copied into the
     * Realm; otherwise it edits the stored record in place.
     */
    private fun update(operation: (RedDotRealmModel) -> Unit): Completable = commit { realm ->
        val redDot = RedDotQueries.getRedDot(realm).findFirst()
        if (redDot == null) {
            realm.copyToRealmOrUpdate(RedDotRealmModel().apply(operation))
        } else {
            operation(redDot)
        }
    }
}
