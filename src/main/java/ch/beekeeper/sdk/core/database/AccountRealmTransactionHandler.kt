/*
 * Runs Realm write transactions as a Completable subscribed on the IO scheduler. Every overload
 * ends in the realmType-and-lambda version, using RealmType.DEFAULT when no type is given. Nothing
 * runs until the Completable is subscribed, and each subscription asks the provider for a factory
 * and opens its own instance.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable
import io.realm.Realm

import javax.inject.Inject
import javax.inject.Provider

class AccountRealmTransactionHandler @Inject constructor(
        private val realmFactoryProvider: Provider<RealmFactory>,
        private val schedulerProvider: SchedulerProvider
)
{
    fun commit(transaction: Realm.Transaction): Completable
    {
        return commit(RealmType.DEFAULT) { transaction.execute(it) }
    }

    fun commit(realmType: RealmType, transaction: Realm.Transaction): Completable
    {
        return commit(realmType) { transaction.execute(it) }
    }

    fun commit(transaction: (Realm) -> Unit): Completable
    {
        return commit(RealmType.DEFAULT, transaction)
    }

    fun commit(realmType: RealmType, transaction: (Realm) -> Unit): Completable
    {
        return Completable.create { emitter ->
            try
            {
                // use closes the instance even when the transaction throws, and executeTransaction
                // cancels the write if the lambda fails.
                realmFactoryProvider.get().createInstance(realmType).use { realm ->
                    realm.executeTransaction(transaction)
                }
                emitter.onComplete()
            }
            catch (exception: Exception)
            {
                // Errors from opening the realm or from the transaction are logged and then passed
                // on to the subscriber.
                logException(exception)
                emitter.onError(exception)
            }
        }.subscribeOn(schedulerProvider.io())
    }
}
