/*
 * Stores the client configuration, its user and the XMPP settings in the account Realm and exposes
 * them as Rx types. Each method takes a query from ConfigQueries and hands it to a BaseDAO helper.
 * Reads go through queryItem or the live-updating variants. Writes and deletes are wrapped in
 * transaction objects and passed to commitTransaction.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmUtils
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class ConfigDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider,
) : BaseDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), ConfigDAO {

    /**
     * Wrapped in Optional so that an absent config can be emitted as an empty value, unlike
     * getXMPPConfig, which emits the model directly.
     */
    override fun observeClientConfig(): Observable<Optional<ClientConfigRealmModel>> {
        return queryOptionalItemWithLiveUpdating {
            ConfigQueries.getClientConfig(it)
        }
    }

    /**
     * The transaction receives a function rather than a result, so the query runs against the
     * realm that the transaction is given.
     */
    override fun deleteClientConfig(): Completable {
        return commitTransaction(
            DeleteIfExistsTransaction { realm ->
                ConfigQueries.getClientConfig(
                    realm
                )
            }
        )
    }

    override fun getClientConfig(): Single<ClientConfigRealmModel> {
        return queryItem { realm -> ConfigQueries.getClientConfig(realm) }
    }

    override fun shouldUpdateClientConfig(): Single<Boolean> {
        return shouldUpdate { realm -> ConfigQueries.getClientConfig(realm) }
    }

    override fun storeClientConfig(clientConfig: ClientConfigRealmModel): Completable {
        // Stamps the nested user before the transaction is built, so the stored copy carries that
        // timestamp; a config without a user is stored unstamped.
        clientConfig.user?.let { RealmUtils.updateTimestamp(it) }
        return commitTransaction(CreateOrUpdateTransaction(clientConfig))
    }

    override fun getCurrentUser(): Single<UserRealmModel> {
        return queryItem { ConfigQueries.getUser(it) }
    }

    override fun getXMPPConfig(): Observable<XMPPConfigRealmModel> {
        return queryItemWithLiveUpdating { ConfigQueries.getXMPPConfig(it) }
    }
}
