/*
 * Declares the database entry point: one query object per table, plus transaction support
 * inherited from Transacter. The companion object gives callers SharedDatabase.Schema and
 * SharedDatabase(driver). It resolves both through the schema and newInstance extensions on the
 * class, which are imported from the shared subpackage.
 */
package ch.beekeeper.clients.shared.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import ch.beekeeper.clients.shared.database.shared.newInstance
import ch.beekeeper.clients.shared.database.shared.schema

public interface SharedDatabase : Transacter {
  public val fileMetadataModelQueries: FileMetadataModelQueries

  public val notificationDotModelQueries: NotificationDotModelQueries

  public val offlineDataUpdateModelQueries: OfflineDataUpdateModelQueries

  public val offlineManifestModelQueries: OfflineManifestModelQueries

  public val readPostModelQueries: ReadPostModelQueries

  public val timestampBasedEventModelQueries: TimestampBasedEventModelQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = SharedDatabase::class.schema

    public operator fun invoke(driver: SqlDriver): SharedDatabase =
        SharedDatabase::class.newInstance(driver)
  }
}
