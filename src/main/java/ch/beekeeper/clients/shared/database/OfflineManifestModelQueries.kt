/*
 * Reads, upserts and deletes rows of the OfflineManifestModel table through an SqlDriver. A lookup
 * returns a Query bound to one endpointUrl and userId, and its listeners register under the table
 * name. Each write runs its SQL and then notifies that same table name, so live lookups re-run and
 * see the change.
 */
package ch.beekeeper.clients.shared.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class OfflineManifestModelQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Holds the two bind values so that every execute runs the same lookup again; listeners attach
   * to the whole table, not to these values.
   */
  private inner class SelectOfflineManifestQuery<out T : Any>(
    public val endpointUrl: String,
    public val userId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("OfflineManifestModel", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("OfflineManifestModel", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = 334714834,
      sql = """
      |SELECT OfflineManifestModel.*
      |FROM OfflineManifestModel
      |WHERE endpointUrl = ? AND userId = ?
      """.trimMargin(),
      mapper = mapper,
      parameters = 2
    ) {
      // Bind indexes start at zero and follow the order of the ? placeholders.
      bindString(0, endpointUrl)
      bindString(1, userId)
    }

    override fun toString(): String = "OfflineManifestModel.sq:selectOfflineManifest"
  }

  public fun selectOfflineManifest(
    endpointUrl: String,
    userId: String,
  ): Query<OfflineManifestModel> = selectOfflineManifest(endpointUrl, userId) { entityTag,
      endpointUrl_, manifestJson, updatedAt, userId_ ->
    OfflineManifestModel(
      entityTag,
      endpointUrl_,
      manifestJson,
      updatedAt,
      userId_
    )
  }

  /**
   * Reads columns 0 to 4 by position, in the SELECT * order; the !! throws if a column is null.
   */
  public fun <T : Any> selectOfflineManifest(
    endpointUrl: String,
    userId: String,
    mapper: (
      entityTag: String,
      endpointUrl: String,
      manifestJson: String,
      updatedAt: String,
      userId: String,
    ) -> T,
  ): Query<T> = SelectOfflineManifestQuery(endpointUrl, userId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * INSERT OR REPLACE replaces a row that would break a uniqueness constraint instead of failing.
   */
  public fun insertOrUpdateOfflineManifest(
    entityTag: String,
    endpointUrl: String,
    manifestJson: String,
    updatedAt: String,
    userId: String,
  ) {
    driver.execute(
      identifier = 1604818761,
      sql = """
          |INSERT OR REPLACE INTO OfflineManifestModel(entityTag, endpointUrl, manifestJson, updatedAt, userId)
          |VALUES(?, ?, ?, ?, ?)
          """.trimMargin(),
      parameters = 5
    ) {
      bindString(0, entityTag)
      bindString(1, endpointUrl)
      bindString(2, manifestJson)
      bindString(3, updatedAt)
      bindString(4, userId)
    }
    // Runs after the write, so queries listening on this table re-execute and see the new row.
    notifyQueries(1604818761) { emit -> emit("OfflineManifestModel") }
  }

  /**
   * Deletes every manifest row for the given user; finding no matching rows is not an error.
   */
  public fun removeAllOfflineManifests(userId: String) {
    driver.execute(
      identifier = -1815990438,
      sql = """
      |DELETE FROM OfflineManifestModel
      |WHERE userId = ?
      """.trimMargin(),
      parameters = 1
    ) {
      bindString(0, userId)
    }
    // Notifies even when no row was deleted, so listeners may re-run and get an unchanged result.
    notifyQueries(-1815990438) { emit -> emit("OfflineManifestModel") }
  }
}
