/*
 * Implements NavigationExtensionDAO by handing one query builder,
 * NavigationExtensionQueries.getNavigationExtensions, to the BaseDAO helpers for a one-shot list
 * read, a live-updating stream, a replace transaction and an update check. Because every method
 * uses that same builder, all four work on the same records in the same localPosition order.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class NavigationExtensionDAOImpl(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider
) : BaseDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), NavigationExtensionDAO {

    override fun getNavigationExtensions(): Single<List<NavigationExtensionRealmModel>> {
        return queryList { realm -> NavigationExtensionQueries.getNavigationExtensions(realm) }
    }

    override fun getObservableNavigationExtensions(): Observable<List<NavigationExtensionRealmModel>> {
        return queryListWithLiveUpdating { realm -> NavigationExtensionQueries.getNavigationExtensions(realm) }
    }

    override fun replaceNavigationExtensions(navigationExtensions: List<NavigationExtensionRealmModel>): Completable {
        // The query goes in as a function reference that takes a Realm, so it is only built when
        // it is invoked with a Realm.
        val transaction = ReplaceTransaction(navigationExtensions, NavigationExtensionQueries::getNavigationExtensions)
        return commitTransaction(transaction)
    }

    override fun shouldUpdateNavigationExtensions(): Single<Boolean> {
        // This uses the same query as the reads, so the update check covers exactly the set that
        // replaceNavigationExtensions writes.
        return shouldUpdate { realm -> NavigationExtensionQueries.getNavigationExtensions(realm) }
    }
}
