/*
 * Exposes the persisted status record as a SingleItemData whose updater fetches the status from
 * the client and writes it into the account Realm.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.status.StatusQueries
import ch.beekeeper.sdk.core.utils.InstallUtil
import ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel

@Deprecated("Should be replaced with a view model")
class StatusController(context: Context) : BaseController(context) {

    /**
     * Evaluated once on first use and then sent with every status request.
     */
    private val installedFromStore: Boolean by lazy { InstallUtil.isAppInstalledFromStore(context) }

    fun getStatus(): SingleItemData<StatusRealmModel> {
        val status = StatusQueries.getStatus(getPersistedRealm())
        return RealmResultsSingleItemData(status).apply {
            // The update completes only when the CreateOrUpdateTransaction commit finishes, and
            // fetch or commit errors propagate to the caller.
            updater = {
                call(client.status.getStatus(installedFromStore))
                    .flatMapCompletable { newStatus ->
                        accountRealmTransactionHandler.commit(CreateOrUpdateTransaction(newStatus))
                    }
            }
        }
    }
}
