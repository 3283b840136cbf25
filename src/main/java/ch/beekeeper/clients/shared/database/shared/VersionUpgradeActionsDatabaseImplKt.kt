/*
 * Extensions on the VersionUpgradeActionsDatabase class reference: one returns the version-1
 * schema object, the other builds a database instance around a given SQL driver.
 */
package ch.beekeeper.clients.shared.database.shared

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import ch.beekeeper.clients.shared.database.VersionUpgradeActionsDatabase

import kotlin.reflect.KClass

public val KClass<VersionUpgradeActionsDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = VersionUpgradeActionsDatabaseImpl.Schema

public fun KClass<VersionUpgradeActionsDatabase>.newInstance(driver: SqlDriver):
    VersionUpgradeActionsDatabase = VersionUpgradeActionsDatabaseImpl(driver)
