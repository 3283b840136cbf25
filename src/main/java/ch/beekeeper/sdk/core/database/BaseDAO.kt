/*
 * Gives Realm data access objects shared helpers for reading and writing. Writes go through the
 * account transaction handler as Completables. Reads either follow live updates through
 * RealmResultsObservable, or run once on the IO scheduler and return detached copies. Each helper
 * takes a realm type that defaults to defaultRealmType, which a subclass can override to point all
 * its calls at another realm. The single-item and optional variants take the first element of the
 * list queries, and both shouldUpdate overloads reuse queryList.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.data.RealmResultsObservable
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.model.SessionUpdatable
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.shouldUpdate
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import kotlin.time.Duration

abstract class BaseDAO(
    private val realmFactory: RealmFactory,
    private val accountRealmTransactionHandler: AccountRealmTransactionHandler,
    private val schedulerProvider: SchedulerProvider,
) {

    protected open val defaultRealmType: RealmType
        get() = RealmType.DEFAULT

    /**
     * Commits without an explicit realm type, targeting [defaultRealmType].
     */
    protected fun commitTransaction(
        transaction: Realm.Transaction
    ): Completable {
        return accountRealmTransactionHandler.commit(defaultRealmType, transaction)
    }

    /**
     * Overload that takes a realm type. Under Kotlin overload rules, a call that passes only a
     * transaction goes to the one-parameter overload above, so this default applies only when
     * transaction is passed by name.
     */
    protected fun commitTransaction(
        realmType: RealmType = defaultRealmType,
        transaction: Realm.Transaction
    ): Completable {
        return accountRealmTransactionHandler.commit(realmType, transaction)
    }

    protected fun <T : RealmObject> queryListWithLiveUpdating(
        realmType: RealmType = defaultRealmType,
        query: (Realm) -> RealmQuery<T>
    ): Observable<List<T>> {
        return RealmResultsObservable(realmFactory, realmType, query)
    }

    /**
     * Emits the first item of every non-empty result set of [query], following its live updates.
     */
    protected fun <T : RealmObject> queryItemWithLiveUpdating(
        realmType: RealmType = defaultRealmType,
        query: (Realm) -> RealmQuery<T>
    ): Observable<T> {
        // Empty result sets are dropped, so nothing is emitted until a match exists, and nothing
        // is emitted when the item is later deleted.
        return queryListWithLiveUpdating(realmType, query).filter { it.isNotEmpty() }.map { it.first() }
    }

    /**
     * Emits the first item of every result set of [query] as an [Optional], empty when the result set is empty.
     */
    protected fun <T : RealmObject> queryOptionalItemWithLiveUpdating(
        realmType: RealmType = defaultRealmType,
        query: (Realm) -> RealmQuery<T>
    ): Observable<Optional<T>> {
        return queryListWithLiveUpdating(realmType, query).map { Optional(it.firstOrNull()) }
    }

    protected fun <T : RealmObject> queryList(
        realmType: RealmType = defaultRealmType,
        query: (Realm) -> RealmQuery<T>
    ): Single<List<T>> {
        // The query runs inside fromCallable on the IO scheduler, so the realm is opened and
        // closed on that thread. The results are detached before use closes the instance, so the
        // returned objects stay readable afterwards.
        return Single
            .fromCallable { realmFactory.createInstance(realmType).use { realm -> query(realm).findAll().detachFromRealm() } }
            .subscribeOn(schedulerProvider.io())
    }

    protected fun <T : RealmObject> queryItem(
        realmType: RealmType = defaultRealmType,
        query: (Realm) -> RealmQuery<T>
    ): Single<T> {
        // An empty result fails the Single with NoSuchElementException instead of emitting null.
        return queryList(realmType, query).map { it.firstOrNull() ?: throw NoSuchElementException() }
    }

    protected fun <T : RealmObject> queryItemAsOptional(
        realmType: RealmType = defaultRealmType,
        query: (Realm) -> RealmQuery<T>
    ): Single<Optional<T>> {
        // An empty result succeeds with Optional.empty(), so callers can tell "not found" apart
        // from a query error.
        return queryList(realmType, query).map { list -> list.firstOrNull()?.let { Optional(it) } ?: Optional.empty() }
    }

    protected fun <T> shouldUpdate(
        realmType: RealmType = defaultRealmType,
        maxAge: Duration? = null,
        includeEmpty: Boolean = true,
        query: (Realm) -> RealmQuery<T>
    ): Single<Boolean> where T : RealmObject, T : Updatable {
        // The list shouldUpdate extension makes the staleness decision on the detached results. By
        // default maxAge is null and includeEmpty is true.
        return queryList(realmType, query).map { it.shouldUpdate(maxAge, includeEmpty) }
    }

    protected fun <T> shouldUpdate(
        realmType: RealmType = defaultRealmType,
        sessionId: String,
        includeEmpty: Boolean = true,
        query: (Realm) -> RealmQuery<T>
    ): Single<Boolean> where T : RealmObject, T : SessionUpdatable {
        // sessionId has no default, which keeps this overload apart from the maxAge overload when
        // only named defaults are given.
        return queryList(realmType, query).map { it.shouldUpdate(sessionId, includeEmpty) }
    }

}
