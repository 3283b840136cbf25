/*
 * Abstract base for chat DAOs that ties the inherited BaseDAO helpers to the chat databases.
 * Subclasses call commit with a transaction, optionally naming a ChatsRealmType, and the class
 * forwards it to commitTransaction with that type's RealmType, using MAIN when none is named.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.realm.Realm

internal abstract class BaseChatDAO(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider,
) : BaseDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider) {

    /**
     * Reads that pass no realm type go to the main chat database.
     */
    override val defaultRealmType: RealmType get() = ChatsRealmType.MAIN.realmType

    protected fun commit(transaction: Realm.Transaction): Completable {
        return commitTransaction(ChatsRealmType.MAIN.realmType, transaction)
    }

    /**
     * Unwraps the chat-specific enum into the RealmType that BaseDAO expects.
     */
    protected fun commit(realmType: ChatsRealmType, transaction: Realm.Transaction): Completable {
        return commitTransaction(realmType.realmType, transaction)
    }

    // Runs the same transaction on the main, temporary and detached message databases.
    protected fun commitAcrossDBs(transaction: Realm.Transaction): Completable {
        // mergeWith subscribes to all three commits at once rather than one after another, so the
        // result completes only after every commit finishes and errors as soon as any one fails;
        // the same transaction object runs once per database.
        return commit(ChatsRealmType.MAIN, transaction)
            .mergeWith(commit(ChatsRealmType.TEMPORARY_MESSAGES, transaction))
            .mergeWith(commit(ChatsRealmType.DETACHED_MESSAGES, transaction))
    }
}
