/*
 * Resets the stored notification counter of the status record to 0 through BaseDAO's
 * commitTransaction, which hands its lambda a Realm, and finds the record with
 * StatusQueries.getStatus.
 */
package ch.beekeeper.sdk.core.domains.status

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable

class StatusDAOImpl(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider
) : BaseDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), StatusDAO {

    // #region Public Methods

    override fun resetNotificationCount(): Completable {
        // findFirst takes the first status row; if none is stored, the safe call skips the
        // assignment and nothing is written.
        return commitTransaction { realm ->
            StatusQueries.getStatus(realm).findFirst()?.notifications = 0
        }
    }

    // #endregion

}
