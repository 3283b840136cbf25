/*
 * Holds one record of a viewed post with its date and place.
 */
package ch.beekeeper.clients.shared.database

public data class ReadPostModel(
  public val postId: String,
  public val dateUTC: String,
  public val viewedIn: String,
)
