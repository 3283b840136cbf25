/*
 * Builds the shared database from one SqlDriver: SharedDatabaseImpl hands that driver to one query
 * object per table. Its Schema either creates the version 6 tables in one pass or upgrades an
 * older database step by step. migrate splits the upgrade at each AfterVersion callback: it runs
 * the table changes up to that version, then the callback, then resumes. The KClass extensions at
 * the top give code holding KClass<SharedDatabase> the schema and a new instance without naming
 * the internal class.
 */
package ch.beekeeper.clients.shared.database.shared

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import ch.beekeeper.clients.shared.database.FileMetadataModelQueries
import ch.beekeeper.clients.shared.database.NotificationDotModelQueries
import ch.beekeeper.clients.shared.database.OfflineDataUpdateModelQueries
import ch.beekeeper.clients.shared.database.OfflineManifestModelQueries
import ch.beekeeper.clients.shared.database.ReadPostModelQueries
import ch.beekeeper.clients.shared.database.SharedDatabase
import ch.beekeeper.clients.shared.database.TimestampBasedEventModelQueries

import kotlin.reflect.KClass

internal val KClass<SharedDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = SharedDatabaseImpl.Schema

internal fun KClass<SharedDatabase>.newInstance(driver: SqlDriver): SharedDatabase =
    SharedDatabaseImpl(driver)

/**
 * All six query objects are built eagerly from the same driver this transacter wraps.
 */
internal class SharedDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), SharedDatabase {
  public override val fileMetadataModelQueries: FileMetadataModelQueries =
      FileMetadataModelQueries(driver)

  public override val notificationDotModelQueries: NotificationDotModelQueries =
      NotificationDotModelQueries(driver)

  public override val offlineDataUpdateModelQueries: OfflineDataUpdateModelQueries =
      OfflineDataUpdateModelQueries(driver)

  public override val offlineManifestModelQueries: OfflineManifestModelQueries =
      OfflineManifestModelQueries(driver)

  public override val readPostModelQueries: ReadPostModelQueries = ReadPostModelQueries(driver)

  public override val timestampBasedEventModelQueries: TimestampBasedEventModelQueries =
      TimestampBasedEventModelQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Raising this needs a matching step in migrateInternal and the same table shapes in create,
    // so that a fresh database and an upgraded one end up equal.
    public override val version: Long
      get() = 6

    // Builds the final shape directly, with userId in the primary keys of the per-user tables,
    // instead of replaying migrations; CREATE TABLE without IF NOT EXISTS fails if a table already
    // exists.
    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE FileMetadataModel (
          |    url TEXT NOT NULL,
          |    responseCode INTEGER NOT NULL,
          |    headers TEXT NOT NULL,  -- Store headers as a JSON string
          |    filePath TEXT NOT NULL,
          |    directoryType TEXT NOT NULL,
          |    userId TEXT NOT NULL,
          |    PRIMARY KEY (url, directoryType, userId)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE NotificationDotModel (
          |    userId TEXT NOT NULL,
          |    count INTEGER NOT NULL,
          |    dateUTC TEXT NOT NULL,
          |    PRIMARY KEY(userId)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE OfflineDataUpdateModel (
          |    key TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    dataRecords TEXT NOT NULL,  -- Store data as a JSON string
          |    syncStrategy TEXT NOT NULL, -- Store data as a JSON string
          |    state TEXT NOT NULL,
          |    userId TEXT NOT NULL,
          |    PRIMARY KEY (key, userId)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE OfflineManifestModel (
          |    entityTag TEXT NOT NULL,
          |    endpointUrl TEXT NOT NULL,
          |    manifestJson TEXT NOT NULL,
          |    updatedAt TEXT NOT NULL, -- ISO8601 timestamp
          |    userId TEXT NOT NULL,
          |    PRIMARY KEY(endpointUrl, userId)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE ReadPostModel (
          |    postId TEXT NOT NULL,
          |    dateUTC TEXT NOT NULL,
          |    viewedIn TEXT NOT NULL,
          |    PRIMARY KEY(postId)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE TimestampBasedEventModel (
          |    type TEXT NOT NULL,
          |    dateUTC TEXT NOT NULL,
          |    userId TEXT NOT NULL,
          |    metadata TEXT,
          |    PRIMARY KEY(type, userId)
          |)
          """.trimMargin(), 0)
      // The index on (directoryType, userId) lets lookups by those columns avoid a full scan of
      // FileMetadataModel.
      driver.execute(null, """CREATE INDEX index_FileMetadataModel_directoryType ON FileMetadataModel (directoryType, userId)""", 0)
      return QueryResult.Unit
    }

    // Each block runs when the range crosses its version n, meaning oldVersion <= n and newVersion
    // > n. For 2 to 4, the blocks for n = 2 and n = 3 run in source order, so tables built at step
    // 2 are then replaced at step 3.
    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      // Only databases below version 2 get ReadPostModel here; its shape matches create.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |CREATE TABLE ReadPostModel (
            |    postId TEXT NOT NULL,
            |    dateUTC TEXT NOT NULL,
            |    viewedIn TEXT NOT NULL,
            |    PRIMARY KEY(postId)
            |)
            """.trimMargin(), 0)
      }
      // Creates the first forms of these two tables, without updatedAt or userId; later steps
      // replace them.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null, """
            |CREATE TABLE OfflineManifestModel (
            |    entityTag TEXT NOT NULL,
            |    endpointUrl TEXT NOT NULL,
            |    manifestJson TEXT NOT NULL,
            |    PRIMARY KEY(endpointUrl)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE FileMetadataModel (
            |    url TEXT NOT NULL,
            |    responseCode INTEGER NOT NULL,
            |    headers TEXT NOT NULL,  -- Store headers as a JSON string
            |    filePath TEXT NOT NULL,
            |    directoryType TEXT NOT NULL,
            |    PRIMARY KEY (url, directoryType)
            |)
            """.trimMargin(), 0)
      }
      // Drop-and-create rebuilds OfflineManifestModel with updatedAt and discards its stored rows;
      // IF EXISTS keeps the drop from failing when the table is absent.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null, """DROP TABLE IF EXISTS OfflineManifestModel""", 0)
        driver.execute(null, """
            |CREATE TABLE OfflineManifestModel (
            |    entityTag TEXT NOT NULL,
            |    endpointUrl TEXT NOT NULL,
            |    manifestJson TEXT NOT NULL,
            |    updatedAt TEXT NOT NULL, -- ISO8601 timestamp
            |    PRIMARY KEY(endpointUrl)
            |)
            """.trimMargin(), 0)
      }
      // Adds OfflineDataUpdateModel keyed by key alone; step 5 rebuilds it with userId.
      if (oldVersion <= 4 && newVersion > 4) {
        driver.execute(null, """
            |CREATE TABLE OfflineDataUpdateModel (
            |    key TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    dataRecords TEXT NOT NULL,  -- Store data as a JSON string
            |    syncStrategy TEXT NOT NULL, -- Store data as a JSON string
            |    state TEXT NOT NULL,
            |    PRIMARY KEY (key)
            |)
            """.trimMargin(), 0)
      }
      // Adds userId to three tables by dropping and recreating them, so their rows are lost; after
      // this step the shapes match create.
      if (oldVersion <= 5 && newVersion > 5) {
        driver.execute(null, """DROP TABLE IF EXISTS FileMetadataModel""", 0)
        driver.execute(null, """DROP TABLE IF EXISTS OfflineManifestModel""", 0)
        driver.execute(null, """DROP TABLE IF EXISTS OfflineDataUpdateModel""", 0)
        driver.execute(null, """
            |CREATE TABLE FileMetadataModel (
            |    url TEXT NOT NULL,
            |    responseCode INTEGER NOT NULL,
            |    headers TEXT NOT NULL,  -- Store headers as a JSON string
            |    filePath TEXT NOT NULL,
            |    directoryType TEXT NOT NULL,
            |    userId TEXT NOT NULL,
            |    PRIMARY KEY (url, directoryType, userId)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE OfflineManifestModel (
            |    entityTag TEXT NOT NULL,
            |    endpointUrl TEXT NOT NULL,
            |    manifestJson TEXT NOT NULL,
            |    updatedAt TEXT NOT NULL, -- ISO8601 timestamp
            |    userId TEXT NOT NULL,
            |    PRIMARY KEY(endpointUrl, userId)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE OfflineDataUpdateModel (
            |    key TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    dataRecords TEXT NOT NULL,  -- Store data as a JSON string
            |    syncStrategy TEXT NOT NULL, -- Store data as a JSON string
            |    state TEXT NOT NULL,
            |    userId TEXT NOT NULL,
            |    PRIMARY KEY (key, userId)
            |)
            """.trimMargin(), 0)
      }
      return QueryResult.Unit
    }

    // Example: a callback at afterVersion 3, old 2, new 6. migrateInternal(2, 4) runs steps 2 and
    // 3, the callback runs, lastVersion becomes 4, and then migrateInternal(4, 6) runs steps 4 and
    // 5.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      var lastVersion = oldVersion
      // The range is fixed from oldVersion when the filter runs, so callbacks below oldVersion or
      // at newVersion and above are ignored. Sorting makes them fire in version order, whatever
      // order they were passed in.
      callbacks.filter { it.afterVersion in lastVersion..<newVersion }
          .sortedBy(AfterVersion::afterVersion)
          .forEach { callback ->
        migrateInternal(driver, lastVersion, callback.afterVersion + 1)
        // Runs on the same driver once the schema has reached afterVersion + 1.
        callback.block(driver)
        // A second callback with the same afterVersion then calls migrateInternal(4, 4), which
        // matches no step, so only its block runs.
        lastVersion = callback.afterVersion + 1
      }
      // Skipped when the last callback already brought the schema to newVersion, or when
      // oldVersion equals newVersion and there are no callbacks.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }
  }
}
