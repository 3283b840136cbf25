/*
 * Stores and reads offline data update rows in the OfflineDataUpdateModel table through a
 * SqlDriver, with every statement filtered or tagged by userId. Reads return Query objects that
 * read cursor columns 0 to 5 by position and hand them to a mapper, and the overloads without a
 * mapper build an OfflineDataUpdateModel. Writes run one statement and then notify listeners
 * registered under the table name, so observers of either select query are told to re-run.
 */
package ch.beekeeper.clients.shared.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class OfflineDataUpdateModelQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Every column is read with !!, so a NULL in any column throws when a row is mapped, not when
   * the Query is built. SELECT * relies on the table's column order matching the mapper's
   * parameter order.
   */
  public fun <T : Any> selectAllOfflineDataUpdates(userId: String, mapper: (
    key: String,
    type: String,
    dataRecords: String,
    syncStrategy: String,
    state: String,
    userId: String,
  ) -> T): Query<T> = SelectAllOfflineDataUpdatesQuery(userId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!
    )
  }

  /**
   * Delegates to the mapper overload, and userId_ keeps the lambda parameter from shadowing the
   * function's userId.
   */
  public fun selectAllOfflineDataUpdates(userId: String): Query<OfflineDataUpdateModel> = selectAllOfflineDataUpdates(userId) { key, type, dataRecords, syncStrategy, state, userId_ ->
    OfflineDataUpdateModel(
      key,
      type,
      dataRecords,
      syncStrategy,
      state,
      userId_
    )
  }

  /**
   * Same positional mapping and null handling as selectAllOfflineDataUpdates, with an added type
   * filter.
   */
  public fun <T : Any> selectOfflineDataUpdatesByType(
    type: String,
    userId: String,
    mapper: (
      key: String,
      type: String,
      dataRecords: String,
      syncStrategy: String,
      state: String,
      userId: String,
    ) -> T,
  ): Query<T> = SelectOfflineDataUpdatesByTypeQuery(type, userId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!
    )
  }

  public fun selectOfflineDataUpdatesByType(type: String, userId: String):
      Query<OfflineDataUpdateModel> = selectOfflineDataUpdatesByType(type, userId) { key, type_, dataRecords, syncStrategy, state, userId_ ->
    OfflineDataUpdateModel(
      key,
      type_,
      dataRecords,
      syncStrategy,
      state,
      userId_
    )
  }

  public fun insertOrUpdateOfflineDataUpdate(
    key: String,
    type: String,
    dataRecords: String,
    syncStrategy: String,
    state: String,
    userId: String,
  ) {
    // Under SQLite's OR REPLACE, a row that breaks a uniqueness constraint is deleted and the new
    // one inserted, so repeated calls do not raise a conflict error.
    driver.execute(-281196143,
        """
    |INSERT OR REPLACE INTO OfflineDataUpdateModel (key, type, dataRecords, syncStrategy, state, userId)
    |VALUES (?, ?, ?, ?, ?, ?)
    """.trimMargin(), 6) {
          // Bind indices start at 0 here and follow the order of the ? placeholders in VALUES.
          bindString(0, key)
          bindString(1, type)
          bindString(2, dataRecords)
          bindString(3, syncStrategy)
          bindString(4, state)
          bindString(5, userId)
        }
    // Without this, queries already observed through addListener would keep showing stale rows
    // after the write.
    notifyQueries(-281196143) { emit ->
      emit("OfflineDataUpdateModel")
    }
  }

  /**
   * Only a row matching both key and userId is deleted; if none matches, nothing is removed, but
   * listeners are still notified.
   */
  public fun removeOfflineDataUpdateByKey(key: String, userId: String) {
    driver.execute(1202965590, """DELETE FROM OfflineDataUpdateModel WHERE key = ? AND userId = ?""", 2) {
          bindString(0, key)
          bindString(1, userId)
        }
    notifyQueries(1202965590) { emit ->
      emit("OfflineDataUpdateModel")
    }
  }

  /**
   * Clears every row of one user and leaves rows of other users untouched.
   */
  public fun removeAllOfflineDataUpdates(userId: String) {
    driver.execute(-1847379110, """DELETE FROM OfflineDataUpdateModel WHERE userId = ?""", 1) {
          bindString(0, userId)
        }
    notifyQueries(-1847379110) { emit ->
      emit("OfflineDataUpdateModel")
    }
  }

  /**
   * Holds userId so that each execute call re-runs the SELECT with the same binding, which is what
   * a listener-triggered refresh needs.
   */
  private inner class SelectAllOfflineDataUpdatesQuery<out T : Any>(
    public val userId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      // Registers under the same table name that the write methods emit, which links writes to
      // this query's refresh.
      driver.addListener("OfflineDataUpdateModel", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("OfflineDataUpdateModel", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-820250142, """SELECT * FROM OfflineDataUpdateModel WHERE userId = ?""", mapper, 1) {
      bindString(0, userId)
    }

    override fun toString(): String = "OfflineDataUpdateModel.sq:selectAllOfflineDataUpdates"
  }

  private inner class SelectOfflineDataUpdatesByTypeQuery<out T : Any>(
    public val type: String,
    public val userId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("OfflineDataUpdateModel", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("OfflineDataUpdateModel", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1561181546, """SELECT * FROM OfflineDataUpdateModel WHERE type = ? AND userId = ?""", mapper, 2) {
      bindString(0, type)
      bindString(1, userId)
    }

    override fun toString(): String = "OfflineDataUpdateModel.sq:selectOfflineDataUpdatesByType"
  }
}
