/*
 * Carries a count and a dateUTC text for one userId.
 */
package ch.beekeeper.clients.shared.database

data class NotificationDotModel(
  val userId: String,
  val count: Long,
  val dateUTC: String,
)
