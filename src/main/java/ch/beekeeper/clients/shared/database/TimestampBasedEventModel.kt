/*
 * Holds one timestamped event row, whose metadata may be null.
 */
package ch.beekeeper.clients.shared.database

data class TimestampBasedEventModel(
  val type: String,
  val dateUTC: String,
  val userId: String,
  val metadata: String?,
)
