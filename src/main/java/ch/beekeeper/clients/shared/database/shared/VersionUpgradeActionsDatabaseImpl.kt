/*
 * Binds the version-upgrade query set to a SQL driver and defines its one-table schema at version
 * 1. The table must exist through Schema.create before VersionUpgradeActionModelQueries runs
 * against the same driver.
 */
package ch.beekeeper.clients.shared.database.shared

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import ch.beekeeper.clients.shared.database.VersionUpgradeActionModelQueries
import ch.beekeeper.clients.shared.database.VersionUpgradeActionsDatabase

internal class VersionUpgradeActionsDatabaseImpl(
    driver: SqlDriver
) : TransacterImpl(driver), VersionUpgradeActionsDatabase {
    override val versionUpgradeActionModelQueries: VersionUpgradeActionModelQueries =
        VersionUpgradeActionModelQueries(driver)

    public object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = 1

        // Runs one uncached CREATE TABLE with no bind parameters. With no IF NOT EXISTS, SQLite
        // fails if the table is already there.
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            driver.execute(null, """
            |CREATE TABLE VersionUpgradeActionModel (
            |    major INTEGER NOT NULL,
            |    minor INTEGER NOT NULL,
            |    patch INTEGER NOT NULL,
            |    dateUTC TEXT NOT NULL
            |)
            """.trimMargin(), 0)
            return QueryResult.Unit
        }

        // Does nothing for any version pair and invokes none of the AfterVersion callbacks.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
