/*
 * Reads and writes rows of the FileMetadataModel table through a SqlDriver, matched on url,
 * directoryType and userId. The select path builds a Query whose cursor columns are passed in
 * table order to a caller's mapper or to FileMetadataModel. Each write runs one statement and then
 * notifies listeners registered on the table name, so open select queries learn of the change.
 */
package ch.beekeeper.clients.shared.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class FileMetadataModelQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Cursor columns 0 to 5 follow the SELECT * column order, and each is forced non-null with !!,
   * so a null column throws NullPointerException during mapping.
   */
  public fun <T : Any> selectFileMetadata(
    url: String,
    directoryType: String,
    userId: String,
    mapper: (
      url: String,
      responseCode: Long,
      headers: String,
      filePath: String,
      directoryType: String,
      userId: String
    ) -> T
  ): Query<T> = SelectFileMetadataQuery(url, directoryType, userId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!
    )
  }

  /**
   * Uses the FileMetadataModel constructor as the mapper.
   */
  public fun selectFileMetadata(
    url: String,
    directoryType: String,
    userId: String
  ): Query<FileMetadataModel> = selectFileMetadata(url, directoryType, userId) { url_,
      responseCode, headers, filePath, directoryType_, userId_ ->
    FileMetadataModel(
      url_,
      responseCode,
      headers,
      filePath,
      directoryType_,
      userId_
    )
  }

  /**
   * Every row of the user gets the new directoryType, whatever its current one.
   */
  public fun updateDirectoryType(directoryType: String, userId: String) {
    driver.execute(1_017_586_097,
        """UPDATE FileMetadataModel SET directoryType = ? WHERE userId = ?""", 2) {
          bindString(0, directoryType)
          bindString(1, userId)
        }
    // Runs after the write so listeners on the FileMetadataModel table are notified.
    notifyQueries(1_017_586_097) { emit ->
      emit("FileMetadataModel")
    }
  }

  public fun insertFileMetadata(
    url: String,
    responseCode: Long,
    headers: String,
    filePath: String,
    directoryType: String,
    userId: String
  ) {
    // On a unique-key conflict, INSERT OR REPLACE swaps out the existing row instead of failing.
    driver.execute(-1_481_816_303,
        """INSERT OR REPLACE INTO FileMetadataModel (url, responseCode, headers, filePath, directoryType, userId)
    |VALUES (?, ?, ?, ?, ?, ?)""".trimMargin(), 6) {
          bindString(0, url)
          bindLong(1, responseCode)
          bindString(2, headers)
          bindString(3, filePath)
          bindString(4, directoryType)
          bindString(5, userId)
        }
    notifyQueries(-1_481_816_303) { emit ->
      emit("FileMetadataModel")
    }
  }

  /**
   * Only rows matching both directoryType and userId go; no match leaves the table unchanged.
   */
  public fun removeFileMetadata(directoryType: String, userId: String) {
    driver.execute(-2_117_720_996,
        """DELETE FROM FileMetadataModel WHERE directoryType = ? AND userId = ?""", 2) {
          bindString(0, directoryType)
          bindString(1, userId)
        }
    notifyQueries(-2_117_720_996) { emit ->
      emit("FileMetadataModel")
    }
  }

  /**
   * Listeners attach to the whole table, not to these three keys, so a write to any row notifies
   * them.
   */
  private inner class SelectFileMetadataQuery<out T : Any>(
    public val url: String,
    public val directoryType: String,
    public val userId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("FileMetadataModel", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("FileMetadataModel", listener = listener)
    }

    /**
     * Binds url, directoryType and userId, in that order, to the three placeholders on each run.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(409693396,
        """SELECT * FROM FileMetadataModel WHERE url = ? AND directoryType = ? AND userId = ?""",
        mapper, 3) {
      bindString(0, url)
      bindString(1, directoryType)
      bindString(2, userId)
    }

    override fun toString(): String = "FileMetadataModel.sq:selectFileMetadata"
  }
}
