/*
 * Reads and writes rows of the ReadPostModel table through a SqlDriver, with transactions supplied
 * by TransacterImpl. Each read returns a Query whose cursor rows pass through a mapper, and the
 * overloads without a mapper build ReadPostModel objects. Each write runs one statement and then
 * notifies listeners registered under the "ReadPostModel" table name, so any live query on that
 * table can re-run. The single-row lookup uses SelectReadPostQuery, which keeps the postId and
 * attaches its listeners to that same table name on the driver.
 */
package ch.beekeeper.clients.shared.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class ReadPostModelQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Passes columns 0, 1 and 2 in that order as postId, dateUTC and viewedIn; a null in any of them
   * throws at the !! assertion.
   */
  public fun <T : Any> selectReadPost(postId: String, mapper: (
    postId: String,
    dateUTC: String,
    viewedIn: String,
  ) -> T): Query<T> = SelectReadPostQuery(postId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun selectReadPost(postId: String): Query<ReadPostModel> = selectReadPost(postId) { postId_,
      dateUTC, viewedIn ->
    ReadPostModel(
      postId_,
      dateUTC,
      viewedIn
    )
  }

  /**
   * Returns every row in whatever order the database gives, since the SQL has no ORDER BY; the
   * "ReadPostModel" table list is what its listeners are keyed on.
   */
  public fun <T : Any> selectAllReadPosts(mapper: (
    postId: String,
    dateUTC: String,
    viewedIn: String,
  ) -> T): Query<T> = Query(762_504_794, arrayOf("ReadPostModel"), driver, "ReadPostModel.sq",
      "selectAllReadPosts", """
  |SELECT ReadPostModel.*
  |FROM ReadPostModel
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun selectAllReadPosts(): Query<ReadPostModel> = selectAllReadPosts { postId, dateUTC,
      viewedIn ->
    ReadPostModel(
      postId,
      dateUTC,
      viewedIn
    )
  }

  public fun insertReadPost(
    postId: String,
    dateUTC: String,
    viewedIn: String,
  ) {
    // The 3 is the number of parameters, and bind indexes start at zero, so index 0 fills the
    // first question mark.
    driver.execute(-1_703_500_239, """
        |INSERT INTO ReadPostModel(postId, dateUTC, viewedIn)
        |VALUES(?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, postId)
          bindString(1, dateUTC)
          bindString(2, viewedIn)
        }
    // Runs after the statement, so listeners only re-query once the new row is written.
    notifyQueries(-1_703_500_239) { emit ->
      emit("ReadPostModel")
    }
  }

  public fun removeAllReadPosts() {
    driver.execute(-1_764_909_598, """DELETE FROM ReadPostModel""", 0)
    notifyQueries(-1_764_909_598) { emit ->
      emit("ReadPostModel")
    }
  }

  public fun removeReadPost(postId: String) {
    driver.execute(-326_115_076, """
        |DELETE FROM ReadPostModel
        |WHERE postId = ?
        """.trimMargin(), 1) {
          bindString(0, postId)
        }
    notifyQueries(-326_115_076) { emit ->
      emit("ReadPostModel")
    }
  }

  public fun removeReadPosts(postIds: Collection<String>) {
    // For three ids, createArguments gives (?, ?, ?), and each id is then bound at its list
    // position 0, 1 or 2.
    val postIdsIndexes = createArguments(count = postIds.size)
    // The SQL text changes with the number of ids, so no fixed identifier is passed here.
    driver.execute(null, """
        |DELETE FROM ReadPostModel
        |WHERE postId IN $postIdsIndexes
        """.trimMargin(), postIds.size) {
          postIds.forEachIndexed { index, postIds_ ->
              bindString(index, postIds_)
          }
        }
    notifyQueries(-1_519_632_649) { emit ->
      emit("ReadPostModel")
    }
  }

  /**
   * Binds the stored postId each time execute runs, and its listeners hear the ReadPostModel
   * notifications sent by the write methods above.
   */
  private inner class SelectReadPostQuery<out T : Any>(
    public val postId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("ReadPostModel", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ReadPostModel", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2_074_335_884, """
    |SELECT ReadPostModel.*
    |FROM ReadPostModel
    |WHERE postId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, postId)
    }

    override fun toString(): String = "ReadPostModel.sq:selectReadPost"
  }
}
