/*
 * Exposes the stored sync record as observable single-item data whose updater fetches from the
 * sync endpoint and saves the result. Each update sends the stored syncedAt, or null when no
 * record exists. In one commit it writes a fresh sync record and the returned notifications.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel

@Deprecated(
    """
    Should be refactored or possibly deleted entirely, as the Sync endpoint doesn't serve much of a purpose anyway,
    especially once Chats v1 is removed.
"""
)
class SyncController(context: Context) : BaseController(context) {

    fun getSync(): SingleItemData<SyncRealmModel> {
        val realmQuery = getPersistedRealm().where(SyncRealmModel::class.java)
        return RealmResultsSingleItemData(realmQuery).apply {
            // The stored syncedAt is read when the updater runs, not when getSync is called, so
            // each refresh sends the value saved by the previous one.
            updater = {
                call(client.sync.getSync((realmQuery.findFirst()?.syncedAt)))
                    .flatMapCompletable { syncDataModel ->
                        val sync = SyncRealmModel().apply {
                            // Only syncedAt is copied from the response; the saved record's other
                            // fields keep whatever SyncRealmModel() sets by default.
                            syncedAt = syncDataModel.syncedAt
                        }

                        accountRealmTransactionHandler.commit { realm ->
                            // Notifications from the sync are only stored when none exist locally yet
                            if (realm.where(NotificationRealmModel::class.java).count() == 0L) {
                                CreateOrUpdateTransaction(syncDataModel.notifications).execute(realm)
                            }
                            CreateOrUpdateTransaction(sync).execute(realm)
                        }
                    }
            }
        }
    }
}
