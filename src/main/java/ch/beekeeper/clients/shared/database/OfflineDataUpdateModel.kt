/*
 * Holds one offline data update record, with all six fields stored as strings.
 */
package ch.beekeeper.clients.shared.database

public data class OfflineDataUpdateModel(
  public val key: String,
  public val type: String,
  public val dataRecords: String,
  public val syncStrategy: String,
  public val state: String,
  public val userId: String,
)
