/*
 * Keeps the inbox sync record in the main chat database and exposes it as a one-shot read and as a
 * stream of Optional values. Every write goes through createOrUpdateInboxSyncInfo, which takes a
 * change lambda and applies it inside one commit, so callers never create the record themselves.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.dbmodels.InboxSyncInfoRealmModel
import ch.beekeeper.features.chat.data.queries.InboxSyncInfoQueries
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

internal class InboxSyncInfoDaoImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider,
) : BaseChatDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), InboxSyncInfoDAO {

    override fun getInboxSyncInfo(): Single<InboxSyncInfoRealmModel> {
        // No realm type is passed, so BaseChatDAO's default, the main chat database, is used.
        return queryItem { realm -> InboxSyncInfoQueries.getInboxSyncInfo(realm) }
    }

    override fun getObservableInboxSyncInfo(): Observable<Optional<InboxSyncInfoRealmModel>> {
        return queryOptionalItemWithLiveUpdating { InboxSyncInfoQueries.getInboxSyncInfo(it) }
    }

    override fun storeLastSuccessfulSyncDate(date: Date): Completable {
        // Only lastSuccessfulSync is set; other fields of an existing record keep their values.
        return createOrUpdateInboxSyncInfo { model -> model.lastSuccessfulSync = date }
    }

    // Applies the operation to the stored sync info, creating the record first if none exists.
    private fun createOrUpdateInboxSyncInfo(operation: (InboxSyncInfoRealmModel) -> Unit): Completable {
        return commit { realm ->
            val inboxSyncInfo = InboxSyncInfoQueries.getInboxSyncInfo(realm).findFirst()
            if (inboxSyncInfo == null) {
                // The operation runs on the unmanaged object before it is copied, so the stored
                // copy already carries the change.
                val newInboxSyncInfo = InboxSyncInfoRealmModel().apply(operation)
                realm.copyToRealmOrUpdate(newInboxSyncInfo)
            } else {
                // The found object is managed, so setting fields on it inside the transaction is
                // saved when the commit completes.
                operation(inboxSyncInfo)
            }
        }
    }
}
