/*
 * Reads and writes rows of the TimestampBasedEventModel table through a SQLDelight driver,
 * filtered by type and userId. A read returns a Query that does not run until it is executed. Its
 * mapper turns the cursor columns into a type the caller chooses, or into a
 * TimestampBasedEventModel. Each write runs its statement and then notifies listeners under the
 * table name. The inner query class registers its listeners under that same name, so anyone
 * observing a selection hears about every insert and delete.
 */
package ch.beekeeper.clients.shared.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class TimestampBasedEventModelQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Column indexes follow the SELECT * order, so the table's columns must be type, dateUTC, userId
   * and extra in that order. A null in any of the first three throws NullPointerException.
   */
  public fun <T : Any> selectTimestampBasedEvent(
    type: String,
    userId: String,
    mapper: (
      type: String,
      dateUTC: String,
      userId: String,
      extra: String?,
    ) -> T,
  ): Query<T> = SelectTimestampBasedEventQuery(type, userId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)
    )
  }

  public fun selectTimestampBasedEvent(type: String, userId: String): Query<TimestampBasedEventModel>
      = selectTimestampBasedEvent(type, userId) { type_, dateUTC, userId_, extra ->
    TimestampBasedEventModel(
      type_,
      dateUTC,
      userId_,
      extra
    )
  }

  public fun insertOrUpdateTimestampBasedEvent(
    type: String,
    dateUTC: String,
    userId: String,
  ) {
    // The statement leaves out extra. With OR REPLACE, a row that clashes on a unique constraint
    // is deleted and inserted again, so it does not keep its earlier extra.
    driver.execute(434203615, """
        |INSERT OR REPLACE INTO TimestampBasedEventModel(type, dateUTC, userId)
        |VALUES(?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, type)
          bindString(1, dateUTC)
          bindString(2, userId)
        }
    notifyQueries(434203615) { emit -> emit("TimestampBasedEventModel") }
  }

  public fun removeTimestampBasedEventForUser(type: String, userId: String) {
    driver.execute(944140724, """
        |DELETE FROM TimestampBasedEventModel
        |WHERE type = ? AND userId = ?
        """.trimMargin(), 2) {
          bindString(0, type)
          bindString(1, userId)
        }
    notifyQueries(944140724) { emit -> emit("TimestampBasedEventModel") }
  }

  public fun removeTimestampBasedEventForAllUsers(type: String) {
    // Clears the given type for every user at once.
    driver.execute(1647995472, """
        |DELETE FROM TimestampBasedEventModel
        |WHERE type = ?
        """.trimMargin(), 1) {
          bindString(0, type)
        }
    notifyQueries(1647995472) { emit -> emit("TimestampBasedEventModel") }
  }

  private inner class SelectTimestampBasedEventQuery<out T : Any>(
    public val type: String,
    public val userId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * This listens to the whole table, so any write here notifies this query, whatever its type
     * and userId.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("TimestampBasedEventModel", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("TimestampBasedEventModel", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-424879384, """
    |SELECT TimestampBasedEventModel.*
    |FROM TimestampBasedEventModel
    |WHERE type = ? AND userId = ?
    """.trimMargin(), mapper, 2) {
      bindString(0, type)
      bindString(1, userId)
    }

    override fun toString(): String = "TimestampBasedEventModel.sq:selectTimestampBasedEvent"
  }
}
