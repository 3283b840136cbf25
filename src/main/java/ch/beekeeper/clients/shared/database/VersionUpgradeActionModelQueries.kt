/*
 * Runs the SQL for the VersionUpgradeActionModel table over one SqlDriver: a query reading every
 * row, an insert of one row and a delete of all rows. Each write notifies listeners on that table
 * name afterwards, so a live Query from selectAllVersionUpgradeActions re-runs.
 */
package ch.beekeeper.clients.shared.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class VersionUpgradeActionModelQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Reads columns 0 to 3 by position, in table order, and passes them to the mapper; the !! makes
   * a null column throw instead of reaching the mapper.
   */
  public fun <T : Any> selectAllVersionUpgradeActions(mapper: (
    major: Long,
    minor: Long,
    patch: Long,
    dateUTC: String,
  ) -> T): Query<T> = Query(2016198930, arrayOf("VersionUpgradeActionModel"), driver, "VersionUpgradeActionModel.sq",
      "selectAllVersionUpgradeActions", "SELECT VersionUpgradeActionModel.*\nFROM VersionUpgradeActionModel") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!
    )
  }

  public fun selectAllVersionUpgradeActions(): Query<VersionUpgradeActionModel> = selectAllVersionUpgradeActions { major, minor, patch, dateUTC ->
    VersionUpgradeActionModel(
      major,
      minor,
      patch,
      dateUTC
    )
  }

  public fun insertVersionUpgradeAction(
    major: Long,
    minor: Long,
    patch: Long,
    dateUTC: String,
  ) {
    driver.execute(-1367705167, """
        |INSERT INTO VersionUpgradeActionModel(major, minor, patch, dateUTC)
        |VALUES(?, ?, ?, ?)
        """.trimMargin(), 4) {
          // Bind indexes are zero-based and follow the order of the four ? placeholders.
          bindLong(0, major)
          bindLong(1, minor)
          bindLong(2, patch)
          bindString(3, dateUTC)
        }
    notifyQueries(-1367705167) { emit -> emit("VersionUpgradeActionModel") }
  }

  public fun removeAllVersionUpgradeActions() {
    // Has no WHERE clause, so every row goes; on an empty table it changes nothing but still
    // notifies.
    driver.execute(164129946, """DELETE FROM VersionUpgradeActionModel""", 0)
    notifyQueries(164129946) { emit -> emit("VersionUpgradeActionModel") }
  }
}
