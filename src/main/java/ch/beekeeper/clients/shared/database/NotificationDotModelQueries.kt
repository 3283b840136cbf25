/*
 * Runs SQL reads and writes on the NotificationDotModel table, where each row holds a user id, a
 * count and a UTC date string. Reads return Query objects that map each cursor row through a
 * caller-supplied mapper, or into NotificationDotModel by default. Writes run at once through the
 * SqlDriver and then notify listeners registered on that table, so queries being observed re-run.
 */
package ch.beekeeper.clients.shared.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class NotificationDotModelQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position 0 to 2, which assumes SELECT * yields userId, count and dateUTC
   * in that order; each !! throws if that column holds NULL.
   */
  public fun <T : Any> selectAllNotificationDots(mapper: (
    userId: String,
    count: Long,
    dateUTC: String,
  ) -> T): Query<T> = Query(25201250, arrayOf("NotificationDotModel"), driver, "NotificationDotModel.sq",
      "selectAllNotificationDots", """
  |SELECT NotificationDotModel.*
  |FROM NotificationDotModel
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun selectAllNotificationDots(): Query<NotificationDotModel> = selectAllNotificationDots {
      userId, count, dateUTC ->
    NotificationDotModel(
      userId,
      count,
      dateUTC
    )
  }

  public fun <T : Any> selectNotificationDot(userId: String, mapper: (
    userId: String,
    count: Long,
    dateUTC: String,
  ) -> T): Query<T> = SelectNotificationDotQuery(userId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun selectNotificationDot(userId: String): Query<NotificationDotModel> =
      selectNotificationDot(userId) { userId_, count, dateUTC ->
    NotificationDotModel(
      userId_,
      count,
      dateUTC
    )
  }

  public fun insertNotificationDot(
    userId: String,
    count: Long,
    dateUTC: String,
  ) {
    // The trailing 3 is the number of bound parameters, and the binder fills indices 0 to 2 in the
    // order of the placeholders.
    driver.execute(2146351565, """
    |INSERT INTO NotificationDotModel(userId, count, dateUTC)
    |VALUES(?, ?, ?)
    """.trimMargin(), 3) {
      bindString(0, userId)
      bindLong(1, count)
      bindString(2, dateUTC)
    }
    // The same identifier as the execute call is passed here. Without this notification, observed
    // queries on NotificationDotModel would keep stale results.
    notifyQueries(2146351565) { emit -> emit("NotificationDotModel") }
  }

  public fun updateNotificationDot(
    count: Long,
    dateUTC: String,
    userId: String,
  ) {
    // Values bind in the statement's order: count, dateUTC, then userId. If no row has that
    // userId, nothing changes and no row is inserted.
    driver.execute(820142525, """
    |UPDATE NotificationDotModel
    |SET count = ?, dateUTC = ?
    |WHERE userId = ?
    """.trimMargin(), 3) {
      bindLong(0, count)
      bindString(1, dateUTC)
      bindString(2, userId)
    }
    notifyQueries(820142525) { emit -> emit("NotificationDotModel") }
  }

  public fun removeAllNotificationDots() {
    driver.execute(1704577498, """DELETE FROM NotificationDotModel""", 0)
    notifyQueries(1704577498) { emit -> emit("NotificationDotModel") }
  }

  public fun removeNotificationDot(userId: String) {
    driver.execute(-1284582238, """
    |DELETE FROM NotificationDotModel
    |WHERE userId = ?
    """.trimMargin(), 1) {
      bindString(0, userId)
    }
    notifyQueries(-1284582238) { emit -> emit("NotificationDotModel") }
  }

  private inner class SelectNotificationDotQuery<out T : Any>(
    public val userId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listeners are tied to the whole table, so a write to any user's row notifies this query.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("NotificationDotModel", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("NotificationDotModel", listener = listener)
    }

    /**
     * Binds the stored userId each time the query runs; the result is empty when no row matches.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2140870954, """
    |SELECT NotificationDotModel.*
    |FROM NotificationDotModel
    |WHERE userId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, userId)
    }

    override fun toString(): String = "NotificationDotModel.sq:selectNotificationDot"
  }
}
