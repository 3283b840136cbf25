package ch.beekeeper.clients.shared.sdk.components.database.type.shared

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

import ch.beekeeper.clients.shared.database.SharedDatabase
import ch.beekeeper.clients.shared.sdk.components.database.DatabaseCreator
import ch.beekeeper.clients.shared.sdk.components.database.DatabaseDriverFactory
import ch.beekeeper.clients.shared.sdk.components.database.DatabaseType
import ch.beekeeper.clients.shared.sdk.components.filesystem.FileSystemManagerType
import ch.beekeeper.clients.shared.sdk.components.logging.logWarn

import kotlinx.coroutines.runBlocking

/**
 * Creates [SharedDatabase] instance from the provided [DatabaseDriverFactory].
 * Implements database recovery logic in case there is any issues with existing database file by:
 * - [SQL_QUERY_GET_DATABASE_VERSION] - try the simple query to retrieve database version
 * - if query fails: [removeDatabase] - remove current database file
 * - [DatabaseDriverFactory.createDriver] - create database driver once again, with clean database
 * - [SharedDatabase] `invoke` - create database from driver
 */
public class SharedDatabaseCreator(
    private val fileSystemManager: FileSystemManagerType,
) : DatabaseCreator<SharedDatabase> {

    companion object {
        /**
         * "PRAGMA user_version;" returns specified number which is reserved for database version.
         * We can use this query to validate database file correctness.
         */
        const val SQL_QUERY_GET_DATABASE_VERSION = "PRAGMA user_version;"
    }

    override fun createDatabase(databaseDriverFactory: DatabaseDriverFactory): SharedDatabase {
        var sharedDatabaseDriver: SqlDriver? = null
        return try {
            sharedDatabaseDriver = databaseDriverFactory.createDriver(DatabaseType.DEFAULT)
            // Runs a cheap query to prove the file can be opened and read before the schema is
            // built; an unreadable or wrongly keyed file fails here instead of on first use.
            getDatabaseVersion(sharedDatabaseDriver)
            SharedDatabase.invoke(sharedDatabaseDriver)
        } catch (error: Throwable) {
            logWarn(
                "Removing shared.db file. " +
                    "Reason: Failed to access the database file (possibly the database was unencrypted, or encrypted with a mismatching key)"
            )
            runCatching { sharedDatabaseDriver?.close() }
            // Blocks the calling thread until the file is gone, because the new driver below must
            // not open the old file.
            runBlocking { removeDatabase() }
            logWarn("Creating a new, encrypted shared.db file.")
            // Not guarded: if the fresh file also fails to open, the error reaches the caller and
            // nothing is retried.
            SharedDatabase.invoke(databaseDriverFactory.createDriver(DatabaseType.DEFAULT))
        }
    }

    private fun getDatabaseVersion(driver: SqlDriver): QueryResult<Long> {
        return driver.executeQuery(
            identifier = null,
            sql = SQL_QUERY_GET_DATABASE_VERSION,
            mapper = { cursor ->
                cursor.next()
                val version = cursor.getLong(0)!!
                QueryResult.Value(value = version)
            },
            parameters = 0,
        )
    }

    private suspend fun removeDatabase() {
        fileSystemManager.removeFileOrDirectory(path = "/shared.db")
    }

}
