/*
 * Base class for DAOs that run SQLDelight work on the IO dispatcher supplied by dispatchers.
 * Subclasses provide dbQuery, which withTransaction uses for writes. getAll and getOrNull execute
 * a query passed in by the caller.
 */
package ch.beekeeper.clients.shared.sdk.components.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.TransactionWithoutReturn

import ch.beekeeper.clients.shared.sdk.extensions.withIO
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType

abstract class BaseDAO<DatabaseType : Transacter, QueryType : TransacterImpl>(
    private val databaseInstance: DatabaseInstance<DatabaseType>,
    protected val dispatchers: DispatcherProviderType,
) {

    protected val database
        get() = databaseInstance.database

    abstract val dbQuery: QueryType

    /**
     * Runs body in one dbQuery transaction on the IO dispatcher. It returns Unit, so callers read
     * results separately.
     */
    suspend fun withTransaction(body: TransactionWithoutReturn.() -> Unit) {
        dispatchers.withIO {
            dbQuery.transaction { body.invoke(this) }
        }
    }

    suspend fun <T : Any> getAll(query: Query<out T>) = dispatchers.withIO {
        query.executeAsList()
    }

    /**
     * Yields null when no row matches, and throws if the query returns more than one row.
     */
    suspend fun <T : Any> getOrNull(query: Query<out T>) = dispatchers.withIO {
        query.executeAsOneOrNull()
    }
}
