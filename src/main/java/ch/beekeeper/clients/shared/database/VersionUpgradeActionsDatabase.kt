/*
 * Declares the database entry point that exposes the VersionUpgradeActionModel queries and
 * transactions over one driver.
 */
package ch.beekeeper.clients.shared.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import ch.beekeeper.clients.shared.database.shared.newInstance
import ch.beekeeper.clients.shared.database.shared.schema

public interface VersionUpgradeActionsDatabase : Transacter {
  public val versionUpgradeActionModelQueries: VersionUpgradeActionModelQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = VersionUpgradeActionsDatabase::class.schema

    /**
     * Lets callers write VersionUpgradeActionsDatabase(driver); both this and Schema forward to
     * extension members in the shared package.
     */
    public operator fun invoke(driver: SqlDriver): VersionUpgradeActionsDatabase =
        VersionUpgradeActionsDatabase::class.newInstance(driver)
  }
}
