/*
 * Decides when cached models need refreshing and wraps common Realm work. Transactions log their
 * failures instead of throwing. Managed objects can be copied out of Realm, an open transaction
 * can be cancelled, and query results can be iterated off the main thread.
 */
package ch.beekeeper.sdk.core.utils.extensions

import ch.beekeeper.sdk.core.database.model.SessionUpdatable
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.ThreadUtils
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import kotlin.time.Duration

fun List<Updatable>.isOutdated(maxAge: Duration? = null): Boolean =
    any { model -> model.isOutdated(maxAge = maxAge) }

/**
 * With includeEmpty true, an empty list needs an update even though isOutdated on it is false.
 */
fun List<Updatable>.shouldUpdate(maxAge: Duration? = null, includeEmpty: Boolean = true) =
    (includeEmpty && isEmpty()) || isOutdated(maxAge)


fun List<SessionUpdatable>.isOutdated(sessionId: String): Boolean =
    any { model -> model.isOutdated(sessionId = sessionId) }

fun List<SessionUpdatable>.shouldUpdate(sessionId: String, includeEmpty: Boolean = true) =
    (includeEmpty && isEmpty()) || isOutdated(sessionId = sessionId)

fun Realm.executeSafeTransaction(transaction: (realm: Realm) -> Unit) {
    // A failing transaction is rolled back by Realm and logged here, so no exception leaves this
    // function.
    runCatching {
        executeTransaction { realm: Realm? ->
            transaction(realm!!)
        }
    }.onFailure {
        Logging.exception(this::class.java.name, it)
    }
}

/**
 * Gives the same logging behaviour as the lambda overload, for callers holding a
 * Realm.Transaction.
 */
fun Realm.executeSafeTransaction(transaction: Realm.Transaction) {
    runCatching {
        executeTransaction { realm ->
            transaction.execute(realm)
        }
    }.onFailure {
        Logging.exception(this::class.java.name, it)
    }
}

/**
 * An unmanaged object has a null realm and is returned as it is.
 */
fun <T : RealmObject> T.detachFromRealm(): T = realm?.copyFromRealm(this) ?: this

fun <T : RealmObject> List<T>.detachFromRealm(): List<T> {
    if (isEmpty()) {
        return emptyList()
    }
    // Copies the whole list through the first element's Realm; if that element is unmanaged, the
    // list comes back unchanged.
    return firstOrNull()?.realm?.copyFromRealm(this) ?: this
}

fun Realm.cancelAllTransactions() {
    // Acts only inside an open transaction, and logs a failing cancel instead of throwing it.
    if (isInTransaction) {
        runCatching {
            logDebug("Cancelling Realm transactions")
            cancelTransaction()
        }.onFailure {
            Logging.exception(this::class.java.name, it)
        }
    }
}

fun <T> RealmQuery<T>.forEach(action: (T) -> Unit) {
    if (ThreadUtils.isMainThread()) {
        throw IllegalStateException("Must not be used inside on main thread")
    }
    findAll().forEach(action)
}
