/*
 * Holds one stored manifest row: its JSON, entity tag, timestamp, endpoint and user.
 */
package ch.beekeeper.clients.shared.database

public data class OfflineManifestModel(
  public val entityTag: String,
  public val endpointUrl: String,
  public val manifestJson: String,
  public val updatedAt: String,
  public val userId: String,
)
